/*
 * Wraps one inflated activity_files_vlc_player_image layout and holds its fifteen named child
 * views in final fields, so callers reach them without repeated lookups. Callers start with either
 * inflate overload, which inflates the layout and passes its root to bind, or they call bind
 * directly on a view tree they already have. bind resolves each required id in a fixed order and
 * throws at the first one it cannot find, so every field of a returned binding points at a real
 * view in that tree. Nothing changes after construction: the private constructor sets each field
 * once.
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
 * Only bind creates instances, because the constructor is private, so each binding stays tied to
 * the single view tree it was built from.
 */
public final class ActivityFilesVlcPlayerImageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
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
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llControlView;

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
   * Only stores references; bind has already checked every argument for null, so no check is
   * repeated here.
   */
  private ActivityFilesVlcPlayerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFull, @NonNull ImageButton imgbtnPlaypause, @NonNull ImageView ivBack,
      @NonNull ImageView ivBleRefresh, @NonNull ImageView ivImage, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull LinearLayout llControlView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull LinearLayout vlcContainer,
      @NonNull FrameLayout vlcOverlay, @NonNull GLSurfaceView vlcSurface) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.imgbtnPlaypause = imgbtnPlaypause;
    this.ivBack = ivBack;
    this.ivBleRefresh = ivBleRefresh;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llControlView = llControlView;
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
    // Returns the same view object bind received, so changes made through it show in the live
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityFilesVlcPlayerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesVlcPlayerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's own root, which bind needs; a
    // non-null parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_files_vlc_player_image, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesVlcPlayerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id still naming
    // the failed view; only the first absent view is reported, e.g. if both iv_next and tv_title
    // are absent the message names iv_next.
    missingId: {
      id = R.id.btn_full;
      // findChildViewById looks among the views beneath rootView, not at rootView itself.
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.ll_control_view;
      LinearLayout llControlView = ViewBindings.findChildViewById(rootView, id);
      if (llControlView == null) {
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

      // Reached only after all fifteen lookups succeed.
      return new ActivityFilesVlcPlayerImageBinding((ConstraintLayout) rootView, btnFull,
          imgbtnPlaypause, ivBack, ivBleRefresh, ivImage, ivNext, ivPrevious, llControlView,
          recyclerView, relativeLayout, tvTime, tvTitle, vlcContainer, vlcOverlay, vlcSurface);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name, which
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
