/*
 * Binds the activity_file_video_view layout, rooted at a ConstraintLayout, to eighteen typed
 * child-view references. These include a GLSurfaceView, a FrameLayout and a LinearLayout under
 * vlc_ IDs, one ImageButton and several ImageViews. Callers get an instance from either inflate
 * overload, which inflates without attaching and then delegates to bind, or by calling bind on a
 * root that is already inflated. bind checks each ID in sequence and stops at the first absent
 * one, so a built object always holds eighteen non-null views. The references are final, and the
 * class adds no behaviour beyond returning them.
 */
package tortenia.com.GPCamDemo.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivityFileVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnFull is declared as an ImageView, not a Button, so the view under btn_full must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnFull;

  /**
   * The only ImageButton in this binding. Its type is enforced by the assignment in bind, which
   * throws ClassCastException on a mismatch.
   */
  @NonNull
  public final ImageButton imgbtnPlaypause;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleRefresh;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPrevious2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vlcContainer;

  @NonNull
  public final FrameLayout vlcOverlay;

  /**
   * Only the reference is kept here. Setting a renderer on this surface is left to the code that
   * holds the binding.
   */
  @NonNull
  public final GLSurfaceView vlcSurface;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind, because many of the parameters share a type and a swap would still compile.
   */
  private ActivityFileVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFull, @NonNull ImageButton imgbtnPlaypause, @NonNull ImageView ivBack,
      @NonNull ImageView ivBleRefresh, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivPrevious2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llDownload,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvDownload, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout vlcContainer, @NonNull FrameLayout vlcOverlay,
      @NonNull GLSurfaceView vlcSurface) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.imgbtnPlaypause = imgbtnPlaypause;
    this.ivBack = ivBack;
    this.ivBleRefresh = ivBleRefresh;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivPrevious2 = ivPrevious2;
    this.linearLayout = linearLayout;
    this.llCamera = llCamera;
    this.llDownload = llDownload;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.tvDownload = tvDownload;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vlcContainer = vlcContainer;
    this.vlcOverlay = vlcOverlay;
    this.vlcSurface = vlcSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout root. The parent, when given, is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_file_video_view, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileVideoViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.imgbtn_playpause;
      ImageButton imgbtnPlaypause = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPlaypause == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble_refresh;
      ImageView ivBleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivBleRefresh == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_previous2;
      ImageView ivPrevious2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // This ID is tvTime, in camel case unlike most IDs here. The constant must match the layout
      // ID exactly, or bind fails and names tvTime.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vlc_container;
      LinearLayout vlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (vlcContainer == null) {
        break missingId;
      }

      id = R.id.vlc_overlay;
      FrameLayout vlcOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vlcOverlay == null) {
        break missingId;
      }

      // Last check. Example: if every earlier view is present but this one is absent, id is
      // R.id.vlc_surface when the break runs, and the message names vlc_surface.
      id = R.id.vlc_surface;
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      // All eighteen lookups succeeded. The ConstraintLayout cast throws ClassCastException for
      // any other root type.
      return new ActivityFileVideoViewBinding((ConstraintLayout) rootView, btnFull,
          imgbtnPlaypause, ivBack, ivBleRefresh, ivNext, ivPrevious, ivPrevious2, linearLayout,
          llCamera, llDownload, recyclerView, relativeLayout, tvDownload, tvTime, tvTitle,
          vlcContainer, vlcOverlay, vlcSurface);
    }
    // id is overwritten before each lookup, so it names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
