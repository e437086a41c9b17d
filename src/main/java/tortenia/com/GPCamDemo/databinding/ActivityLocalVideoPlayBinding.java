/*
 * Ties the views of the local video playback layout to typed fields. Either inflate overload
 * inflates the layout detached, adds it to a parent only on request, and passes the root to bind.
 * bind looks up every required view by id in a fixed order and builds the instance only when all
 * eleven are found, so every public field is non-null afterwards. A missing view ends binding with
 * a NullPointerException naming that view's resource. A root of another type ends it with a
 * ClassCastException.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.R;

/**
 * Holds the views of activity_local_video_play. surfaceView, loadingView and ivPlayStatus sit in the
 * flVideo FrameLayout, since the activity gives surfaceView FrameLayout parameters.
 */
public final class ActivityLocalVideoPlayBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and reached only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPre;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSwitchFull;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final SeekBar playSeekBar;

  /**
   * Its type is TextureView, not SurfaceView.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityLocalVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPre,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivSwitchFull,
      @NonNull LottieAnimationView loadingView, @NonNull SeekBar playSeekBar,
      @NonNull TextureView surfaceView, @NonNull TitleBar titleBar,
      @NonNull TextView tvProgressTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSwitchFull = ivSwitchFull;
    this.loadingView = loadingView;
    this.playSeekBar = playSeekBar;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvProgressTime = tvProgressTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same LinearLayout the binding was built on, the view to hand to setContentView or
   * to return from a setLayout hook.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams can be generated for the root, so layout_* attributes on the
   * layout's root element are dropped until something adds it to a container.
   */
  @NonNull
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent is used only to build the
   * root's LayoutParams and nothing is added to it.
   */
  @NonNull
  public static ActivityLocalVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; attach happens below only on request.
    View root = inflater.inflate(R.layout.activity_local_video_play, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches only the views below
   * rootView and never rootView itself, so rootView must be the layout's root or a view containing
   * the whole layout.
   */
  @NonNull
  public static ActivityLocalVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so on break id holds exactly the view that was
    // not found, and the lookups after it never run. For example, if ivPlayPre is absent, flVideo
    // and ivPlayNext are found, id becomes R.id.ivPlayPre, and the exception names that resource.
    missingId: {
      // flVideo is checked first; the order of these lookups decides which missing view gets
      // reported when several are absent.
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPre;
      ImageView ivPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPre == null) {
        break missingId;
      }

      id = R.id.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ivSwitchFull;
      ImageView ivSwitchFull = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFull == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playSeekBar;
      SeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if activity_local_video_play's root is not a LinearLayout.
      return new ActivityLocalVideoPlayBinding((LinearLayout) rootView, flVideo, ivPlayNext,
          ivPlayPre, ivPlayStatus, ivSwitchFull, loadingView, playSeekBar, surfaceView, titleBar,
          tvProgressTime, tvTotalTime);
    }
    // getResourceName gives the full name in package:id/entry form, ending for example in
    // ":id/ivPlayPre". It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
