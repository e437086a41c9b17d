/*
 * Holds typed references to the views of the act_play_back layout so screen code can reach them
 * without its own findViewById calls. Both inflate methods build the view tree and hand the root
 * to bind, which finds each child by ID and passes them all to the private constructor. Nineteen
 * views are required, and bind throws if any is absent. Four, clBottomBar, imgbtnMenu, llCamera
 * and llDownlaod, are stored as found and may be null. The root must be a ConstraintLayout, since
 * bind casts it.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActPlayBackBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

  /**
   * May be null: bind stores whatever the lookup returns for this ID without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clBtns;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Nullable like clBottomBar; bind never checks this lookup.
   */
  @Nullable
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Nullable; its lookup in bind has no missing-view check.
   */
  @Nullable
  public final LinearLayout llCamera;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View llDelete;

  /**
   * Nullable and distinct from llDownload below; each is looked up under its own ID.
   */
  @Nullable
  public final LinearLayout llDownlaod;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Typed as TextureView; the surface_view lookup is cast to this type, so a different class under
   * that ID fails with ClassCastException.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTextureOverlay;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActPlayBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFull,
      @Nullable ConstraintLayout clBottomBar, @NonNull ConstraintLayout clBtns,
      @NonNull ConstraintLayout clVideo, @Nullable ImageButton imgbtnMenu, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull ImageView ivNext, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPrevious, @Nullable LinearLayout llCamera,
      @NonNull View llDelete, @Nullable LinearLayout llDownlaod, @NonNull LinearLayout llDownload,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvVideo,
      @NonNull TextureView surfaceView, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvDownload, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewTextureOverlay) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.clBottomBar = clBottomBar;
    this.clBtns = clBtns;
    this.clVideo = clVideo;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.llCamera = llCamera;
    this.llDelete = llDelete;
    this.llDownlaod = llDownlaod;
    this.llDownload = llDownload;
    this.progressBar = progressBar;
    this.rvVideo = rvVideo;
    this.surfaceView = surfaceView;
    this.topBar = topBar;
    this.tvDownload = tvDownload;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTextureOverlay = viewTextureOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was inflated or passed to bind, so placing it on screen shows all
    // the bound children.
    return rootView;
  }

  @NonNull
  public static ActPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment is
    // left false here and done by hand below, so the view passed to bind is always the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.act_play_back, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlayBackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still names the
      // missing view; for example, a missing iv_back exits with id equal to R.id.iv_back.
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar;
      // Optional: the result is kept even if null and no break is taken, so the next assignment
      // simply overwrites id.
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.imgbtn_menu;
      ImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_delete;
      View llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_downlaod;
      LinearLayout llDownlaod = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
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

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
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

      id = R.id.view_texture_overlay;
      View viewTextureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTextureOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActPlayBackBinding((ConstraintLayout) rootView, btnFull, clBottomBar, clBtns,
          clVideo, imgbtnMenu, ivBack, ivImg, ivNext, ivPause, ivPlay, ivPrevious, llCamera,
          llDelete, llDownlaod, llDownload, progressBar, rvVideo, surfaceView, topBar, tvDownload,
          tvTime, tvTitle, viewTextureOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
