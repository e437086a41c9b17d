/*
 * Wraps the act_main_record layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.act_main_record and passes its root to bind. bind can also be called on a tree that is
 * already inflated: it looks up each child by id and hands all of them to the private constructor
 * at once. Views marked @NonNull are checked during bind, which throws if one is absent, while the
 * @Nullable ones are stored as found and may be null. An instance holds nothing beyond these
 * references and the root.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActMainRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot to meet the ViewBinding contract; it is a
   * ConstraintLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @Nullable
  public final ConstraintLayout clBottomBar;

  @Nullable
  public final ConstraintLayout clFileList;

  @NonNull
  public final ConstraintLayout clRecordDuration;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final ConstraintLayout clStop;

  @NonNull
  public final ConstraintLayout clSwitchCameraMode;

  @Nullable
  public final ConstraintLayout clVideo;

  /**
   * Typed as a plain View rather than ImageView, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View imgbtnAudio;

  @Nullable
  public final ImageView imgbtnFile;

  @NonNull
  public final ImageView imgbtnMode;

  @NonNull
  public final ImageView imgbtnRecordMode;

  @NonNull
  public final ImageView imgbtnStart;

  @NonNull
  public final ImageView imgbtnStop;

  @Nullable
  public final ImageView ivBack;

  @Nullable
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMirror;

  @Nullable
  public final LinearLayout llMiddleBtns;

  @NonNull
  public final LinearLayout llSwitchCamera;

  @NonNull
  public final TextureView textureView;

  @Nullable
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMainViewVideo;

  @NonNull
  public final TextView tvRecordDurationText;

  @NonNull
  public final TextView tvRecordText;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final View viewRecordDurationIcon;

  @NonNull
  public final View viewTextureOverlay;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * constructor itself checks nothing.
   */
  private ActMainRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFull,
      @Nullable ConstraintLayout clBottomBar, @Nullable ConstraintLayout clFileList,
      @NonNull ConstraintLayout clRecordDuration, @NonNull ConstraintLayout clStart,
      @NonNull ConstraintLayout clStop, @NonNull ConstraintLayout clSwitchCameraMode,
      @Nullable ConstraintLayout clVideo, @NonNull View imgbtnAudio, @Nullable ImageView imgbtnFile,
      @NonNull ImageView imgbtnMode, @NonNull ImageView imgbtnRecordMode,
      @NonNull ImageView imgbtnStart, @NonNull ImageView imgbtnStop, @Nullable ImageView ivBack,
      @Nullable ImageView ivMenu, @NonNull ImageView ivMirror, @Nullable LinearLayout llMiddleBtns,
      @NonNull LinearLayout llSwitchCamera, @NonNull TextureView textureView,
      @Nullable RelativeLayout topBar, @NonNull TextView tvMainViewVideo,
      @NonNull TextView tvRecordDurationText, @NonNull TextView tvRecordText,
      @Nullable TextView tvTitle, @NonNull View viewRecordDurationIcon,
      @NonNull View viewTextureOverlay) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.clBottomBar = clBottomBar;
    this.clFileList = clFileList;
    this.clRecordDuration = clRecordDuration;
    this.clStart = clStart;
    this.clStop = clStop;
    this.clSwitchCameraMode = clSwitchCameraMode;
    this.clVideo = clVideo;
    this.imgbtnAudio = imgbtnAudio;
    this.imgbtnFile = imgbtnFile;
    this.imgbtnMode = imgbtnMode;
    this.imgbtnRecordMode = imgbtnRecordMode;
    this.imgbtnStart = imgbtnStart;
    this.imgbtnStop = imgbtnStop;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivMirror = ivMirror;
    this.llMiddleBtns = llMiddleBtns;
    this.llSwitchCamera = llSwitchCamera;
    this.textureView = textureView;
    this.topBar = topBar;
    this.tvMainViewVideo = tvMainViewVideo;
    this.tvRecordDurationText = tvRecordDurationText;
    this.tvRecordText = tvRecordText;
    this.tvTitle = tvTitle;
    this.viewRecordDurationIcon = viewRecordDurationIcon;
    this.viewTextureOverlay = viewTextureOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout parameters to
    // the inflated root, and any attach happens by hand on the next lines. Calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.act_main_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActMainRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed required lookup jump straight past the constructor call to
    // the throw below, while id still holds the identifier that failed.
    missingId: {
      id = R.id.btn_full;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type on assignment. A view with this id but a different
      // class therefore throws ClassCastException rather than reporting a missing view.
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      // No null check: a missing optional view leaves null in the field and does not stop binding.
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_file_list;
      ConstraintLayout clFileList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_record_duration;
      ConstraintLayout clRecordDuration = ViewBindings.findChildViewById(rootView, id);
      // Required lookups run in field order and stop at the first miss, so only that one is
      // reported. For example, with btn_full present but cl_record_duration absent, id equals
      // R.id.cl_record_duration at the break, and the message names that id.
      if (clRecordDuration == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.cl_stop;
      ConstraintLayout clStop = ViewBindings.findChildViewById(rootView, id);
      if (clStop == null) {
        break missingId;
      }

      id = R.id.cl_switch_camera_mode;
      ConstraintLayout clSwitchCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchCameraMode == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgbtn_audio;
      View imgbtnAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnAudio == null) {
        break missingId;
      }

      id = R.id.imgbtn_file;
      ImageView imgbtnFile = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgbtn_mode;
      ImageView imgbtnMode = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMode == null) {
        break missingId;
      }

      id = R.id.imgbtn_record_mode;
      ImageView imgbtnRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecordMode == null) {
        break missingId;
      }

      id = R.id.imgbtn_start;
      ImageView imgbtnStart = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnStart == null) {
        break missingId;
      }

      id = R.id.imgbtn_stop;
      ImageView imgbtnStop = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnStop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_mirror;
      ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.ll_middle_btns;
      LinearLayout llMiddleBtns = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_switch_camera;
      LinearLayout llSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_main_view_video;
      TextView tvMainViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_record_duration_text;
      TextView tvRecordDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDurationText == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_record_duration_icon;
      View viewRecordDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordDurationIcon == null) {
        break missingId;
      }

      id = R.id.view_texture_overlay;
      View viewTextureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewTextureOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every required child was found.
      return new ActMainRecordBinding((ConstraintLayout) rootView, btnFull, clBottomBar, clFileList,
          clRecordDuration, clStart, clStop, clSwitchCameraMode, clVideo, imgbtnAudio, imgbtnFile,
          imgbtnMode, imgbtnRecordMode, imgbtnStart, imgbtnStop, ivBack, ivMenu, ivMirror,
          llMiddleBtns, llSwitchCamera, textureView, topBar, tvMainViewVideo, tvRecordDurationText,
          tvRecordText, tvTitle, viewRecordDurationIcon, viewTextureOverlay);
    }
    // getResourceName returns the full name of the failing id in package:type/entry form, for
    // example ending in id/cl_record_duration. This local shares the label's name without conflict
    // because labels and variables are separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
