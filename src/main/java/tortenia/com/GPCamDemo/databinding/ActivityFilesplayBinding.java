/*
 * Wraps one inflated activity_filesplay layout and exposes seventeen view fields, sixteen found by
 * id beneath the root and one, topView, that is the root itself. Either inflate overload inflates
 * the layout and passes its root to bind, or bind is called directly on an existing tree. bind
 * finds the required views in a fixed order and throws at the first absent id, so every field of a
 * returned binding refers to a view in that tree. The private constructor sets each field once and
 * nothing changes afterwards.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.MyTextView;

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * Instances come only from bind because the constructor is private; each binding belongs to one
 * view tree.
 */
public final class ActivityFilesplayBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object stored in topView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeTop;

  @NonNull
  public final Button back;

  @NonNull
  public final Button done;

  @NonNull
  public final FrameLayout frPlay;

  @NonNull
  public final ImageView imPic;

  @NonNull
  public final ImageView imVideo;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final IjkVideoView mVideoView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout shixLLButtom;

  /**
   * Not looked up by id: bind fills it with the root view, so topView and getRoot() refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final MyTextView tvHead;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvVideo;

  /**
   * Stores references only; bind has already ensured that every argument is non-null.
   */
  private ActivityFilesplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeTop, @NonNull Button back, @NonNull Button done,
      @NonNull FrameLayout frPlay, @NonNull ImageView imPic, @NonNull ImageView imVideo,
      @NonNull ImageView ivBattery, @NonNull LinearLayout llPic, @NonNull LinearLayout llVideo,
      @NonNull IjkVideoView mVideoView, @NonNull SeekBar progress,
      @NonNull LinearLayout shixLLButtom, @NonNull RelativeLayout topView,
      @NonNull TextView tvElectricity, @NonNull MyTextView tvHead, @NonNull TextView tvPic,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.RelativeTop = RelativeTop;
    this.back = back;
    this.done = done;
    this.frPlay = frPlay;
    this.imPic = imPic;
    this.imVideo = imVideo;
    this.ivBattery = ivBattery;
    this.llPic = llPic;
    this.llVideo = llVideo;
    this.mVideoView = mVideoView;
    this.progress = progress;
    this.shixLLButtom = shixLLButtom;
    this.topView = topView;
    this.tvElectricity = tvElectricity;
    this.tvHead = tvHead;
    this.tvPic = tvPic;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, so it is the same object as topView.
    return rootView;
  }

  @NonNull
  public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no parent layout params; placing it
    // is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind needs;
    // parent, if given, only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_filesplay, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the missing view;
    // only the first absent one in this order is reported, e.g. with both back and tv_pic absent
    // the message names back.
    missingId: {
      id = R.id.Relative_top;
      // findChildViewById searches the views below rootView, never rootView itself.
      RelativeLayout RelativeTop = ViewBindings.findChildViewById(rootView, id);
      if (RelativeTop == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fr_play;
      FrameLayout frPlay = ViewBindings.findChildViewById(rootView, id);
      if (frPlay == null) {
        break missingId;
      }

      id = R.id.im_pic;
      ImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      id = R.id.im_video;
      ImageView imVideo = ViewBindings.findChildViewById(rootView, id);
      if (imVideo == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      IjkVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shix_LL_buttom;
      LinearLayout shixLLButtom = ViewBindings.findChildViewById(rootView, id);
      if (shixLLButtom == null) {
        break missingId;
      }

      // The root serves as topView directly; this cast throws a ClassCastException before the
      // remaining lookups run if the root is not a RelativeLayout.
      RelativeLayout topView = (RelativeLayout) rootView;

      id = R.id.tv_Electricity;
      TextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_head;
      MyTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as topView.
      return new ActivityFilesplayBinding((RelativeLayout) rootView, RelativeTop, back, done,
          frPlay, imPic, imVideo, ivBattery, llPic, llVideo, mVideoView, progress, shixLLButtom,
          topView, tvElectricity, tvHead, tvPic, tvVideo);
    }
    // getResourceName turns the failing integer id into its full resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
