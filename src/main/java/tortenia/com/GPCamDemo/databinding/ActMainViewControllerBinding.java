/*
 * Wraps the act_main_view_controller layout, whose root is a LinearLayout, and exposes its views
 * as typed final fields. inflate builds the tree and calls bind, which finds each child by id and
 * passes them all to the private constructor. Unlike a binding with optional views, every field
 * here is @NonNull: each lookup is checked, and bind throws on the first one that is absent. The
 * fields include a GLSurfaceView and two ShapeTextView instances from the com.hjq.shape library
 * besides standard widgets.
 */
package tortenia.com.GPCamDemo.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

public final class ActMainViewControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnFull2;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final ImageView imgbtnAudio2;

  @NonNull
  public final ImageView imgbtnMode2;

  @NonNull
  public final ImageView imgbtnRecordMode2;

  @NonNull
  public final ImageView imgviewBatteryStatus;

  @NonNull
  public final ImageView imgviewBatteryStatus2;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgviewRecordStatus;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivModePic;

  @NonNull
  public final ImageView ivModeVideo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearRecordStatus;

  @NonNull
  public final LinearLayout llDevFile;

  @NonNull
  public final LinearLayout llDevFile2;

  /**
   * Also a plain View despite sitting among LinearLayout fields; treat it only as a View.
   */
  @NonNull
  public final View llDevLine;

  @NonNull
  public final LinearLayout llDevSetting;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvFileName1;

  @NonNull
  public final TextView tvFileName2;

  /**
   * Declared as ShapeTextView, so the layout must use that class for this id, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final ShapeTextView tvSDStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvtime;

  /**
   * A GLSurfaceView bound like any other view; this binding does not configure a renderer or start
   * it.
   */
  @NonNull
  public final GLSurfaceView vlcSurface;

  /**
   * Private, so an instance exists only once bind has found every view; there is no null check
   * here.
   */
  private ActMainViewControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFull,
      @NonNull ImageView btnFull2, @NonNull ImageView btnPic, @NonNull ImageView imgbtnAudio2,
      @NonNull ImageView imgbtnMode2, @NonNull ImageView imgbtnRecordMode2,
      @NonNull ImageView imgviewBatteryStatus, @NonNull ImageView imgviewBatteryStatus2,
      @NonNull View imgviewRecordStatus, @NonNull ImageView ivAudio, @NonNull ImageView ivBack,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivModePic,
      @NonNull ImageView ivModeVideo, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearRecordStatus, @NonNull LinearLayout llDevFile,
      @NonNull LinearLayout llDevFile2, @NonNull View llDevLine, @NonNull LinearLayout llDevSetting,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvFileName1, @NonNull TextView tvFileName2,
      @NonNull ShapeTextView tvLocation, @NonNull ShapeTextView tvSDStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvtime, @NonNull GLSurfaceView vlcSurface) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnFull2 = btnFull2;
    this.btnPic = btnPic;
    this.imgbtnAudio2 = imgbtnAudio2;
    this.imgbtnMode2 = imgbtnMode2;
    this.imgbtnRecordMode2 = imgbtnRecordMode2;
    this.imgviewBatteryStatus = imgviewBatteryStatus;
    this.imgviewBatteryStatus2 = imgviewBatteryStatus2;
    this.imgviewRecordStatus = imgviewRecordStatus;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivModePic = ivModePic;
    this.ivModeVideo = ivModeVideo;
    this.linearLayout2 = linearLayout2;
    this.linearRecordStatus = linearRecordStatus;
    this.llDevFile = llDevFile;
    this.llDevFile2 = llDevFile2;
    this.llDevLine = llDevLine;
    this.llDevSetting = llDevSetting;
    this.rlBar = rlBar;
    this.tvFileName1 = tvFileName1;
    this.tvFileName2 = tvFileName2;
    this.tvLocation = tvLocation;
    this.tvSDStatus = tvSDStatus;
    this.tvTitle = tvTitle;
    this.tvtime = tvtime;
    this.vlcSurface = vlcSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so parent only provides layout parameters; attaching, if
    // requested, is done by hand below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_main_view_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActMainViewControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup in this block is followed by a null check, so a missing view with any of these
    // ids breaks out to the throw with id holding the failing identifier.
    missingId: {
      id = R.id.btn_full;
      // findChildViewById searches below rootView, not rootView itself; the generic result is cast
      // to ImageView on assignment, so a view with this id but another class throws
      // ClassCastException instead.
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_full2;
      ImageView btnFull2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFull2 == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      ImageView btnPic = ViewBindings.findChildViewById(rootView, id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.imgbtn_audio2;
      ImageView imgbtnAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnAudio2 == null) {
        break missingId;
      }

      id = R.id.imgbtn_mode2;
      ImageView imgbtnMode2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMode2 == null) {
        break missingId;
      }

      id = R.id.imgbtn_record_mode2;
      ImageView imgbtnRecordMode2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecordMode2 == null) {
        break missingId;
      }

      id = R.id.imgview_battery_status;
      ImageView imgviewBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgviewBatteryStatus == null) {
        break missingId;
      }

      id = R.id.imgview_battery_status2;
      ImageView imgviewBatteryStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (imgviewBatteryStatus2 == null) {
        break missingId;
      }

      id = R.id.imgview_record_status;
      View imgviewRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgviewRecordStatus == null) {
        break missingId;
      }

      // The ids mix underscore and camelCase forms, and each R.id constant must match the layout
      // exactly; renaming one in the layout stops this file from compiling.
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_record_status;
      LinearLayout linearRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearRecordStatus == null) {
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

      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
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

      id = R.id.tvSDStatus;
      ShapeTextView tvSDStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSDStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvtime;
      TextView tvtime = ViewBindings.findChildViewById(rootView, id);
      if (tvtime == null) {
        break missingId;
      }

      // Last lookup; if only vlc_surface is absent, every earlier lookup succeeds, the break
      // happens here with id equal to R.id.vlc_surface, and the message names that id.
      id = R.id.vlc_surface;
      GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlcSurface == null) {
        break missingId;
      }

      // All views are known to be non-null here; the cast to LinearLayout is the only remaining
      // way for bind to fail.
      return new ActMainViewControllerBinding((LinearLayout) rootView, btnFull, btnFull2, btnPic,
          imgbtnAudio2, imgbtnMode2, imgbtnRecordMode2, imgviewBatteryStatus, imgviewBatteryStatus2,
          imgviewRecordStatus, ivAudio, ivBack, ivCameraSwitch, ivModePic, ivModeVideo, linearLayout2,
          linearRecordStatus, llDevFile, llDevFile2, llDevLine, llDevSetting, rlBar, tvFileName1,
          tvFileName2, tvLocation, tvSDStatus, tvTitle, tvtime, vlcSurface);
    }
    // The message carries the full resource name, in package:type/entry form, of the first missing
    // id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
