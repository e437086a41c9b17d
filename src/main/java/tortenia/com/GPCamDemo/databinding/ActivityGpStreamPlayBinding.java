/*
 * Binds the 28 views of the activity_gp_stream_play layout to public final fields under a
 * LinearLayout root. inflate creates the tree from that layout and hands it to bind. bind alone
 * looks the views up, one id after another, and calls the private constructor only when all of
 * them are present; otherwise it throws a NullPointerException that names the first absent id.
 * Several views come in pairs, such as ivAudio and ivAudioLand, and both members of each pair are
 * required in the same tree. The instance only holds references and does not touch view state.
 */
package tortenia.com.GPCamDemo.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

/**
 * Fields are fixed at construction and point at the live views of one inflated tree. Binding the
 * same tree twice gives two instances that share those views.
 */
public final class ActivityGpStreamPlayBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot. bind casts the incoming view to LinearLayout, so another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btFull;

  @NonNull
  public final ConstraintLayout clBottomTab;

  @NonNull
  public final ConstraintLayout clMenuLand;

  @NonNull
  public final ConstraintLayout clSurfaceViewParent;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Required alongside ivAudio, like every other field. bind fails if the tree provides only one
   * of the two, so the layout must declare both ids.
   */
  @NonNull
  public final ImageView ivAudioLand;

  @NonNull
  public final ImageView ivBatteryStatus;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCameraSwitchLand;

  @NonNull
  public final ImageView ivModePic;

  @NonNull
  public final ImageView ivModePicLand;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final ImageView ivModeVideoLand;

  /**
   * Typed as a plain View despite its prefix, so image methods need a cast.
   */
  @NonNull
  public final View ivRecordDots;

  @NonNull
  public final LinearLayout llDevFile;

  @NonNull
  public final LinearLayout llDevFile2;

  @NonNull
  public final View llDevLine;

  @NonNull
  public final LinearLayout llDevSetting;

  @NonNull
  public final LinearLayout llRecordStatus;

  /**
   * Looked up like the rest; the binding sets no animation on it and does not start or stop it.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentMode;

  @NonNull
  public final TextView tvFileName1;

  @NonNull
  public final TextView tvFileName2;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final ShapeTextView tvSDStatus;

  /**
   * Private, so instances exist only through bind, which passes non-null views in field
   * declaration order, 28 of them after the root.
   */
  private ActivityGpStreamPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btFull,
      @NonNull ConstraintLayout clBottomTab, @NonNull ConstraintLayout clMenuLand,
      @NonNull ConstraintLayout clSurfaceViewParent, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioLand, @NonNull ImageView ivBatteryStatus,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraSwitchLand,
      @NonNull ImageView ivModePic, @NonNull ImageView ivModePicLand,
      @NonNull ImageView ivModeVideo, @NonNull ImageView ivModeVideoLand,
      @NonNull View ivRecordDots, @NonNull LinearLayout llDevFile, @NonNull LinearLayout llDevFile2,
      @NonNull View llDevLine, @NonNull LinearLayout llDevSetting,
      @NonNull LinearLayout llRecordStatus, @NonNull LottieAnimationView loadingView,
      @NonNull GLSurfaceView surfaceView, @NonNull TitleBar titleBar,
      @NonNull TextView tvCurrentMode, @NonNull TextView tvFileName1,
      @NonNull TextView tvFileName2, @NonNull ShapeTextView tvLocation,
      @NonNull TextView tvRecordTime, @NonNull ShapeTextView tvSDStatus) {
    this.rootView = rootView;
    this.btFull = btFull;
    this.clBottomTab = clBottomTab;
    this.clMenuLand = clMenuLand;
    this.clSurfaceViewParent = clSurfaceViewParent;
    this.ivAudio = ivAudio;
    this.ivAudioLand = ivAudioLand;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchLand = ivCameraSwitchLand;
    this.ivModePic = ivModePic;
    this.ivModePicLand = ivModePicLand;
    this.ivModeVideo = ivModeVideo;
    this.ivModeVideoLand = ivModeVideoLand;
    this.ivRecordDots = ivRecordDots;
    this.llDevFile = llDevFile;
    this.llDevFile2 = llDevFile2;
    this.llDevLine = llDevLine;
    this.llDevSetting = llDevSetting;
    this.llRecordStatus = llRecordStatus;
    this.loadingView = loadingView;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvCurrentMode = tvCurrentMode;
    this.tvFileName1 = tvFileName1;
    this.tvFileName2 = tvFileName2;
    this.tvLocation = tvLocation;
    this.tvRecordTime = tvRecordTime;
    this.tvSDStatus = tvSDStatus;
  }

  /**
   * Returns the LinearLayout given to bind, narrower than the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout attributes produce no LayoutParams until
   * the caller adds it to a container.
   */
  @NonNull
  public static ActivityGpStreamPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpStreamPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Every resource variant of activity_gp_stream_play must carry all 28 ids, because
    // whichever variant is picked goes through the same bind.
    View root = inflater.inflate(R.layout.activity_gp_stream_play, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but only a LinearLayout that contains all 28 ids yields a binding. Any other
   * view ends in NullPointerException for a missing id or in ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityGpStreamPlayBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing view's id available after the break. For
      // example, if btFull and clBottomTab are found but clMenuLand is not, the message later
      // names clMenuLand.
      id = R.id.btFull;
      ImageView btFull = ViewBindings.findChildViewById(rootView, id);
      if (btFull == null) {
        break missingId;
      }

      id = R.id.clBottomTab;
      ConstraintLayout clBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTab == null) {
        break missingId;
      }

      id = R.id.clMenuLand;
      ConstraintLayout clMenuLand = ViewBindings.findChildViewById(rootView, id);
      if (clMenuLand == null) {
        break missingId;
      }

      id = R.id.clSurfaceViewParent;
      ConstraintLayout clSurfaceViewParent = ViewBindings.findChildViewById(rootView, id);
      if (clSurfaceViewParent == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioLand;
      ImageView ivAudioLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLand == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.ivCameraSwitchLand;
      ImageView ivCameraSwitchLand = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitchLand == null) {
        break missingId;
      }

      id = R.id.ivModePic;
      ImageView ivModePic = ViewBindings.findChildViewById(rootView, id);
      if (ivModePic == null) {
        break missingId;
      }

      id = R.id.ivModePicLand;
      ImageView ivModePicLand = ViewBindings.findChildViewById(rootView, id);
      if (ivModePicLand == null) {
        break missingId;
      }

      id = R.id.ivModeVideo;
      ImageView ivModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideo == null) {
        break missingId;
      }

      id = R.id.ivModeVideoLand;
      ImageView ivModeVideoLand = ViewBindings.findChildViewById(rootView, id);
      if (ivModeVideoLand == null) {
        break missingId;
      }

      id = R.id.ivRecordDots;
      View ivRecordDots = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDots == null) {
        break missingId;
      }

      id = R.id.llDevFile;
      LinearLayout llDevFile = ViewBindings.findChildViewById(rootView, id);
      if (llDevFile == null) {
        break missingId;
      }

      id = R.id.llDevFile2;
      LinearLayout llDevFile2 = ViewBindings.findChildViewById(rootView, id);
      if (llDevFile2 == null) {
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

      id = R.id.llRecordStatus;
      LinearLayout llRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRecordStatus == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.tvFileName1;
      TextView tvFileName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName1 == null) {
        break missingId;
      }

      id = R.id.tvFileName2;
      TextView tvFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName2 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ShapeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvSDStatus;
      ShapeTextView tvSDStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSDStatus == null) {
        break missingId;
      }

      // Reached only after all 28 lookups returned non-null. The cast is the last check and fails
      // for a view that is not a LinearLayout even when every id was found.
      return new ActivityGpStreamPlayBinding((LinearLayout) rootView, btFull, clBottomTab,
          clMenuLand, clSurfaceViewParent, ivAudio, ivAudioLand, ivBatteryStatus, ivCameraSwitch,
          ivCameraSwitchLand, ivModePic, ivModePicLand, ivModeVideo, ivModeVideoLand, ivRecordDots,
          llDevFile, llDevFile2, llDevLine, llDevSetting, llRecordStatus, loadingView, surfaceView,
          titleBar, tvCurrentMode, tvFileName1, tvFileName2, tvLocation, tvRecordTime, tvSDStatus);
    }
    // getResourceName expands the integer into its package:type/entry form, so a missing
    // tvSDStatus yields a message ending in id/tvSDStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the check order is reported. If loadingView and tvRecordTime
    // are both absent, only loadingView appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
