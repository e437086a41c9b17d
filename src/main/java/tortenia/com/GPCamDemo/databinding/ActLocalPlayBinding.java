/*
 * Binds the act_local_play layout to typed fields in the same way as the L9 player binding: both
 * inflate overloads lead to bind, and bind builds the object only after its checks pass. In this
 * layout the menu button and the image pager may be absent. Their fields are @Nullable, and their
 * lookups never trigger the missing-view exception, so callers must null-check both. Every other
 * field is required and non-null.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tortenia.com.GPCamDemo.R;

public final class ActLocalPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ConstraintLayout clBtns;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Null when the layout in use has no imgbtn_menu. Check before setting listeners on it.
   */
  @Nullable
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A TextureView despite its name, so callers attach to its SurfaceTexture rather than to a
   * SurfaceHolder.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null when the layout has no vp_img, just like imgbtnMenu.
   */
  @Nullable
  public final ViewPager2 vpImg;

  private ActLocalPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFull,
      @NonNull ConstraintLayout clBtns, @NonNull ConstraintLayout clVideo,
      @Nullable ImageButton imgbtnMenu, @NonNull ImageView ivBack, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull TextureView surfaceView,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @Nullable ViewPager2 vpImg) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.clBtns = clBtns;
    this.clVideo = clVideo;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBack = ivBack;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.surfaceView = surfaceView;
    this.topBar = topBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so the layout root comes back rather than the
    // parent. When attachToParent is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.act_local_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLocalPlayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    // The menu button and the image pager are optional and may be null.
    int id;
    missingId: {
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.cl_btns;
      ConstraintLayout clBtns = ViewBindings.findChildViewById(rootView, id);
      if (clBtns == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      // Looked up with the constant directly and without assigning id, since a null result is
      // accepted and never reported. This leaves id unchanged for the next required check, which
      // sets its own value anyway.
      ImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, R.id.imgbtn_menu);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Optional like imgbtnMenu; a null here still lets the binding be built.
      ViewPager2 vpImg = ViewBindings.findChildViewById(rootView, R.id.vp_img);

      return new ActLocalPlayBinding((ConstraintLayout) rootView, btnFull, clBtns, clVideo,
          imgbtnMenu, ivBack, ivPause, ivPlay, surfaceView, topBar, tvTime, tvTitle, vpImg);
    }
    // Only the ten required lookups can reach this line, so the name always belongs to one of
    // them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
