/*
 * Wraps one inflated activity_files_vlc_player_video layout and keeps fourteen named child views
 * as final fields for direct access. An inflate overload inflates the layout and forwards the root
 * to bind, or callers hand bind an existing tree. bind checks each required id in a set order and
 * throws on the first absent one, so a returned binding never holds a null view. All fields are
 * assigned once in the private constructor and never change.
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

/**
 * The constructor is private, so instances come only from bind and each wraps exactly one view
 * tree.
 */
public final class ActivityFilesVlcPlayerVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to ConstraintLayout, so a layout whose top
   * view is another type throws a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vlcContainer;

  @NonNull
  public final FrameLayout vlcOverlay;

  @NonNull
  public final GLSurfaceView vlcSurface;

  /**
   * Plain assignment; null checks on every argument were already done in bind.
   */
  private ActivityFilesVlcPlayerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFull, @NonNull ImageButton imgbtnPlaypause, @NonNull ImageView ivBack,
      @NonNull ImageView ivBleRefresh, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivPrevious2, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvTime, @NonNull TextView tvTitle,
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
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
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
  public static ActivityFilesVlcPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without parent layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesVlcPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; that root
    // is what bind must receive, and attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_files_vlc_player_video, parent, false);
    // When attachToParent is true, parent may not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesVlcPlayerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id is stored, so if a view is absent the break leaves id set to that
    // view's id; with iv_previous2 and vlc_surface both absent, only iv_previous2 is named because
    // it is checked first.
    missingId: {
      id = R.id.btn_full;
      // The lookup searches the children of rootView, so the root view itself cannot match any of
      // these ids.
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

      id = R.id.vlc_surface;
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      // Runs only after every one of the fourteen lookups found its view.
      return new ActivityFilesVlcPlayerVideoBinding((ConstraintLayout) rootView, btnFull,
          imgbtnPlaypause, ivBack, ivBleRefresh, ivNext, ivPrevious, ivPrevious2, recyclerView,
          relativeLayout, tvTime, tvTitle, vlcContainer, vlcOverlay, vlcSurface);
    }
    // Converts the integer id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
