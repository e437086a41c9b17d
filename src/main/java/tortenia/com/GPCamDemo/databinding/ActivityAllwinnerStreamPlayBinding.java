/*
 * Gives typed, non-null access to the 24 views of the activity_allwinner_stream_play layout, whose
 * root must be a LinearLayout. Both inflate methods load that layout and pass the tree to bind,
 * and bind can also wrap a tree that was inflated elsewhere, so every instance comes out of bind.
 * bind looks up each id in a fixed order and then either builds an instance or throws. The
 * constructor only stores what bind found, so a holder of an instance can use each public field
 * without null checks. The binding only reads views and never changes their state.
 */
package tortenia.com.GPCamDemo.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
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

/**
 * Every field is final and set once by the constructor, and it refers to the view object found in
 * the tree, so changes made through a field show up on screen directly.
 */
public final class ActivityAllwinnerStreamPlayBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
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
  public final ImageView ivFreezeOverlay;

  @NonNull
  public final ImageView ivModePic;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final PressAlphaImageView ivVideoPhotoAction;

  @NonNull
  public final LinearLayout llDevFile;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View llDevLine;

  @NonNull
  public final LinearLayout llDevSetting;

  @NonNull
  public final LinearLayout llRecordingStatus;

  @NonNull
  public final GLSurfaceView surfaceView;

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
  public final TextClock tvTimeClock;

  @NonNull
  public final View viewRecordDot;

  private ActivityAllwinnerStreamPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFull, @NonNull ConstraintLayout clBottomTab,
      @NonNull ConstraintLayout clCameraVideoPhoto, @NonNull ConstraintLayout clDrivingVideoPhoto,
      @NonNull ConstraintLayout clVideoRoot, @NonNull ImageView ivAudio,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivFreezeOverlay,
      @NonNull ImageView ivModePic, @NonNull ImageView ivModeVideo,
      @NonNull PressAlphaImageView ivVideoPhotoAction, @NonNull LinearLayout llDevFile,
      @NonNull View llDevLine, @NonNull LinearLayout llDevSetting,
      @NonNull LinearLayout llRecordingStatus, @NonNull GLSurfaceView surfaceView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentMode,
      @NonNull ShapeTextView tvPhotoMenu, @NonNull ShapeTextView tvRecordMenu,
      @NonNull ShapeTextView tvSDStatus, @NonNull TextView tvTime, @NonNull TextClock tvTimeClock,
      @NonNull View viewRecordDot) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.clBottomTab = clBottomTab;
    this.clCameraVideoPhoto = clCameraVideoPhoto;
    this.clDrivingVideoPhoto = clDrivingVideoPhoto;
    this.clVideoRoot = clVideoRoot;
    this.ivAudio = ivAudio;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivFreezeOverlay = ivFreezeOverlay;
    this.ivModePic = ivModePic;
    this.ivModeVideo = ivModeVideo;
    this.ivVideoPhotoAction = ivVideoPhotoAction;
    this.llDevFile = llDevFile;
    this.llDevLine = llDevLine;
    this.llDevSetting = llDevSetting;
    this.llRecordingStatus = llRecordingStatus;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvCurrentMode = tvCurrentMode;
    this.tvPhotoMenu = tvPhotoMenu;
    this.tvRecordMenu = tvRecordMenu;
    this.tvSDStatus = tvSDStatus;
    this.tvTime = tvTime;
    this.tvTimeClock = tvTimeClock;
    this.viewRecordDot = viewRecordDot;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's layout attributes, and
   * nothing is attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityAllwinnerStreamPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllwinnerStreamPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that the root's layout attributes resolve against it, but attachToRoot
    // stays false. When attachToRoot is true, inflate returns the parent, not the inflated root,
    // so attaching is done below instead and root stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_allwinner_stream_play, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a LinearLayout tree with the same ids. A tree
   * that lacks any of the 24 ids gets no partial binding; it ends in the NullPointerException
   * below.
   */
  @NonNull
  public static ActivityAllwinnerStreamPlayBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a lookup fails it still holds that view's id
      // after the block. For example, if btn_full is found but clBottomTab is not, id equals
      // R.id.clBottomTab when the break happens.
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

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

      id = R.id.ivFreezeOverlay;
      ImageView ivFreezeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezeOverlay == null) {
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

      id = R.id.ll_recording_status;
      LinearLayout llRecordingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingStatus == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      GLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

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

      id = R.id.tvTimeClock;
      TextClock tvTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeClock == null) {
        break missingId;
      }

      id = R.id.viewRecordDot;
      View viewRecordDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordDot == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast still throws ClassCastException if
      // bind was given a view that is not a LinearLayout, even when that view holds every id.
      return new ActivityAllwinnerStreamPlayBinding((LinearLayout) rootView, btnFull, clBottomTab,
          clCameraVideoPhoto, clDrivingVideoPhoto, clVideoRoot, ivAudio, ivCameraSwitch,
          ivFreezeOverlay, ivModePic, ivModeVideo, ivVideoPhotoAction, llDevFile, llDevLine,
          llDevSetting, llRecordingStatus, surfaceView, titleBar, tvCurrentMode, tvPhotoMenu,
          tvRecordMenu, tvSDStatus, tvTime, tvTimeClock, viewRecordDot);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so a missing
    // clBottomTab produces a message ending in id/clBottomTab.
    String missingId = rootView.getResources().getResourceName(id);
    // Because ids are checked in a fixed order, only the first missing one is reported even when
    // several are absent. If both btn_full and tvTime are missing, only btn_full is named, and
    // tvTime shows up in a later failure once btn_full is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
