/*
 * Binds the activity_stream_play layout to twenty-two typed fields, covering the video surface,
 * the mode and recording indicators, the menus and the bottom tab views. The inflate overloads
 * create the tree and pass it to bind. bind looks up every child by id in a fixed order, stops at
 * the first one that is missing, and otherwise passes them all to the private constructor in the
 * same order. Every field is final and set once, so a binding always refers to the tree it was
 * built from. Callers reach views through the fields, and getRoot gives the tree to put on screen.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.PressAlphaImageView;

public final class ActivityStreamPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ConstraintLayout clBottomTab;

  @NonNull
  public final ConstraintLayout clCameraVideoPhoto;

  @NonNull
  public final ConstraintLayout clDrivingVideoPhoto;

  @NonNull
  public final ConstraintLayout clVideoRoot;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivModePic;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final PressAlphaImageView ivVideoPhotoAction;

  @NonNull
  public final LinearLayout llDevFile;

  /**
   * The field is declared as a plain View, so the layout can use any view type for llDevLine and
   * the assignment in bind never fails a type check.
   */
  @NonNull
  public final View llDevLine;

  @NonNull
  public final LinearLayout llDevSetting;

  @NonNull
  public final LinearLayout llRecordingStatus;

  /**
   * The TextureView is bound like any other child; this class does nothing else with its surface.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentMode;

  @NonNull
  public final ShapeTextView tvPhotoMenu;

  @NonNull
  public final ShapeTextView tvRecordMenu;

  @NonNull
  public final ShapeTextView tvSDStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewRecordDot;

  /**
   * All parameters are matched by position, and several share a type (four ConstraintLayouts, four
   * ImageViews, three ShapeTextViews, three LinearLayouts). Swapping two arguments of the same
   * type would still compile but would put the wrong view in a field.
   */
  private ActivityStreamPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFull,
      @NonNull ConstraintLayout clBottomTab, @NonNull ConstraintLayout clCameraVideoPhoto,
      @NonNull ConstraintLayout clDrivingVideoPhoto, @NonNull ConstraintLayout clVideoRoot,
      @NonNull ImageView ivAudio, @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivModePic,
      @NonNull ImageView ivModeVideo, @NonNull PressAlphaImageView ivVideoPhotoAction,
      @NonNull LinearLayout llDevFile, @NonNull View llDevLine, @NonNull LinearLayout llDevSetting,
      @NonNull LinearLayout llRecordingStatus, @NonNull TextureView textureView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentMode,
      @NonNull ShapeTextView tvPhotoMenu, @NonNull ShapeTextView tvRecordMenu,
      @NonNull ShapeTextView tvSDStatus, @NonNull TextView tvTime, @NonNull View viewRecordDot) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.clBottomTab = clBottomTab;
    this.clCameraVideoPhoto = clCameraVideoPhoto;
    this.clDrivingVideoPhoto = clDrivingVideoPhoto;
    this.clVideoRoot = clVideoRoot;
    this.ivAudio = ivAudio;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivModePic = ivModePic;
    this.ivModeVideo = ivModeVideo;
    this.ivVideoPhotoAction = ivVideoPhotoAction;
    this.llDevFile = llDevFile;
    this.llDevLine = llDevLine;
    this.llDevSetting = llDevSetting;
    this.llRecordingStatus = llRecordingStatus;
    this.textureView = textureView;
    this.titleBar = titleBar;
    this.tvCurrentMode = tvCurrentMode;
    this.tvPhotoMenu = tvPhotoMenu;
    this.tvRecordMenu = tvRecordMenu;
    this.tvSDStatus = tvSDStatus;
    this.tvTime = tvTime;
    this.viewRecordDot = viewRecordDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the same code path serves both the
    // standalone overload (null parent) and one that embeds the root into a container.
    View root = inflater.inflate(R.layout.activity_stream_play, parent, false);
    // attachToParent true with a null parent fails here, so callers that attach must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamPlayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The lookup order below decides which id is reported when several are missing: btn_full is
      // checked first and viewRecordDot last.
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      // Each lookup's result is assigned to a typed local, so a view with this id but a different
      // class throws ClassCastException instead of breaking to the missing-id error.
      id = R.id.clBottomTab;
      ConstraintLayout clBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTab == null) {
        break missingId;
      }

      id = R.id.clCameraVideoPhoto;
      ConstraintLayout clCameraVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clCameraVideoPhoto == null) {
        break missingId;
      }

      id = R.id.clDrivingVideoPhoto;
      ConstraintLayout clDrivingVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clDrivingVideoPhoto == null) {
        break missingId;
      }

      id = R.id.clVideoRoot;
      ConstraintLayout clVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clVideoRoot == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ivModePic;
      ImageView ivModePic = ViewBindings.findChildViewById(rootView, id);
      if (ivModePic == null) {
        break missingId;
      }

      id = R.id.ivModeVideo;
      ImageView ivModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoPhotoAction;
      PressAlphaImageView ivVideoPhotoAction = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPhotoAction == null) {
        break missingId;
      }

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

      // This id is the snake_case ll_recording_status, while the field is llRecordingStatus;
      // renaming the id in the layout means changing this line too.
      id = R.id.ll_recording_status;
      LinearLayout llRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingStatus == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The lookup works the same for third-party view classes such as TitleBar and ShapeTextView;
      // the layout must declare exactly these classes or subclasses of them.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentMode;
      TextView tvCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMode == null) {
        break missingId;
      }

      id = R.id.tvPhotoMenu;
      ShapeTextView tvPhotoMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoMenu == null) {
        break missingId;
      }

      id = R.id.tvRecordMenu;
      ShapeTextView tvRecordMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMenu == null) {
        break missingId;
      }

      id = R.id.tvSDStatus;
      ShapeTextView tvSDStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSDStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewRecordDot;
      View viewRecordDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordDot == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so for a root that is not a
      // LinearLayout a missing-child error still appears first.
      return new ActivityStreamPlayBinding((LinearLayout) rootView, btnFull, clBottomTab,
          clCameraVideoPhoto, clDrivingVideoPhoto, clVideoRoot, ivAudio, ivCameraSwitch, ivModePic,
          ivModeVideo, ivVideoPhotoAction, llDevFile, llDevLine, llDevSetting, llRecordingStatus,
          textureView, titleBar, tvCurrentMode, tvPhotoMenu, tvRecordMenu, tvSDStatus, tvTime,
          viewRecordDot);
    }
    // id still holds the id that failed, and getResourceName turns it into package:id/name, for
    // example a name ending in id/tvSDStatus when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
