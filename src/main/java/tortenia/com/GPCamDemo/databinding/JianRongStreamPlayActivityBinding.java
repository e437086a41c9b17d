/*
 * Collects the ten required views of the jian_rong_stream_play_activity layout under a
 * LinearLayout root: a TitleBar, a FrameLayout container, a ConstraintLayout panel, four
 * ImageButtons, two LinearLayout rows and a plain View. inflate always funnels into bind, which
 * resolves the ten ids one after another and constructs the holder only once all of them are
 * found. A missing id ends binding with an exception that names it, so layout edits that drop or
 * rename one of these ids surface at bind time.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.R;

public final class JianRongStreamPlayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevFile;

  /**
   * Typed as a plain View, unlike the two LinearLayout fields beside it, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View llDevLine;

  @NonNull
  public final LinearLayout llDevSetting;

  @NonNull
  public final ImageButton previewActionPhoto;

  @NonNull
  public final ImageButton previewActionVideo;

  /**
   * Kept as its own field next to the four buttons. Each lookup searches the tree below the root,
   * so the buttons are found whether or not they sit inside this panel.
   */
  @NonNull
  public final ConstraintLayout previewActionView;

  @NonNull
  public final FrameLayout previewPreviewerContainer;

  @NonNull
  public final ImageButton previewSelectPhoto;

  @NonNull
  public final ImageButton previewSelectVideo;

  @NonNull
  public final TitleBar titleBar;

  private JianRongStreamPlayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevFile, @NonNull View llDevLine,
      @NonNull LinearLayout llDevSetting, @NonNull ImageButton previewActionPhoto,
      @NonNull ImageButton previewActionVideo, @NonNull ConstraintLayout previewActionView,
      @NonNull FrameLayout previewPreviewerContainer, @NonNull ImageButton previewSelectPhoto,
      @NonNull ImageButton previewSelectVideo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llDevFile = llDevFile;
    this.llDevLine = llDevLine;
    this.llDevSetting = llDevSetting;
    this.previewActionPhoto = previewActionPhoto;
    this.previewActionVideo = previewActionVideo;
    this.previewActionView = previewActionView;
    this.previewPreviewerContainer = previewPreviewerContainer;
    this.previewSelectPhoto = previewSelectPhoto;
    this.previewSelectVideo = previewSelectVideo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JianRongStreamPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JianRongStreamPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind receives the
    // LinearLayout root itself, which the cast in bind relies on. With a true flag, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.jian_rong_stream_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JianRongStreamPlayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message. The lookups run from llDevFile to titleBar, so
    // with several ids missing the exception names the earliest one in this sequence.
    missingId: {
      id = R.id.llDevFile;
      LinearLayout llDevFile = ViewBindings.findChildViewById(rootView, id);
      if (llDevFile == null) {
        break missingId;
      }

      id = R.id.llDevLine;
      View llDevLine = ViewBindings.findChildViewById(rootView, id);
      if (llDevLine == null) {
        break missingId;
      }

      id = R.id.llDevSetting;
      LinearLayout llDevSetting = ViewBindings.findChildViewById(rootView, id);
      if (llDevSetting == null) {
        break missingId;
      }

      id = R.id.preview_action_photo;
      ImageButton previewActionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewActionPhoto == null) {
        break missingId;
      }

      id = R.id.preview_action_video;
      ImageButton previewActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewActionVideo == null) {
        break missingId;
      }

      id = R.id.preview_action_view;
      ConstraintLayout previewActionView = ViewBindings.findChildViewById(rootView, id);
      if (previewActionView == null) {
        break missingId;
      }

      id = R.id.preview_previewer_container;
      FrameLayout previewPreviewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewPreviewerContainer == null) {
        break missingId;
      }

      id = R.id.preview_select_photo;
      ImageButton previewSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewSelectPhoto == null) {
        break missingId;
      }

      id = R.id.preview_select_video;
      ImageButton previewSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewSelectVideo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A tree that contains all ten ids under
      // another root type fails here with ClassCastException instead of the missing-view error.
      return new JianRongStreamPlayActivityBinding((LinearLayout) rootView, llDevFile, llDevLine,
          llDevSetting, previewActionPhoto, previewActionVideo, previewActionView,
          previewPreviewerContainer, previewSelectPhoto, previewSelectVideo, titleBar);
    }
    // Reached only through a break, with id set to the failing lookup. For example, if
    // preview_select_video is absent, the first eight lookups succeed and the message names
    // preview_select_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
