/*
 * Wraps the views of the act_l9_palyer layout in one object, so callers get typed references to
 * them instead of calling findViewById themselves. Callers start with either inflate overload or
 * with bind on a view that is already inflated; inflate always ends in bind. bind looks up each
 * required child view by id, in a fixed order, and stops at the first one it cannot find. It
 * builds the binding only when every lookup succeeds, so each public field is set and non-null for
 * the life of the object.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

/**
 * Holds 38 final references: the root ConstraintLayout plus 37 child views. None of them can be
 * reassigned after construction.
 */
public final class ActL9PalyerBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnFull2;

  @NonNull
  public final ImageView btnPic;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ImageButton imgbtnAudio;

  /**
   * Declared as ImageView, not ImageButton like imgbtnAudio, so code that uses it must stick to
   * the ImageView API. The same split holds for imgbtnMode2 and imgbtnRecordMode2.
   */
  @NonNull
  public final ImageView imgbtnAudio2;

  @NonNull
  public final ImageButton imgbtnDisconnect;

  @NonNull
  public final ImageButton imgbtnFile;

  @NonNull
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageButton imgbtnMode;

  @NonNull
  public final ImageView imgbtnMode2;

  @NonNull
  public final ImageButton imgbtnPIP;

  @NonNull
  public final ImageButton imgbtnRecordMode;

  @NonNull
  public final ImageView imgbtnRecordMode2;

  @NonNull
  public final ImageButton imgbtnRecordorcapture;

  /**
   * Declared as ImageButton even though its name starts with imgview, as are
   * imgviewMultiShotStatus and imgviewRecordStatus; the declared type is what the cast in bind
   * checks against.
   */
  @NonNull
  public final ImageButton imgviewAudioStatus;

  @NonNull
  public final ImageView imgviewBatteryStatus;

  @NonNull
  public final ImageView imgviewBatteryStatus2;

  @NonNull
  public final ImageButton imgviewMultiShotStatus;

  @NonNull
  public final ImageButton imgviewRecordStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearRecordStatus;

  @NonNull
  public final LinearLayout llFileList;

  @NonNull
  public final LinearLayout llMiddleBtns;

  @NonNull
  public final LinearLayout llRecord1;

  /**
   * A SurfaceView. The local-play binding uses a TextureView for a field of the same name, so code
   * shared between the two screens cannot treat these fields as one type.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvMainViewVideo;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvRecordText2;

  @NonNull
  public final TextView tvResStatus;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvtime;

  @NonNull
  public final LinearLayout vlcContainer;

  @NonNull
  public final FrameLayout vlcOverlay;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter. The parameter order must match the argument list of the new call in bind
   * exactly; many parameters share a type, so swapping two of them would still compile.
   */
  private ActL9PalyerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFull,
      @NonNull ImageView btnFull2, @NonNull ImageView btnPic, @NonNull ConstraintLayout clVideo,
      @NonNull ImageButton imgbtnAudio, @NonNull ImageView imgbtnAudio2,
      @NonNull ImageButton imgbtnDisconnect, @NonNull ImageButton imgbtnFile,
      @NonNull ImageButton imgbtnMenu, @NonNull ImageButton imgbtnMode,
      @NonNull ImageView imgbtnMode2, @NonNull ImageButton imgbtnPIP,
      @NonNull ImageButton imgbtnRecordMode, @NonNull ImageView imgbtnRecordMode2,
      @NonNull ImageButton imgbtnRecordorcapture, @NonNull ImageButton imgviewAudioStatus,
      @NonNull ImageView imgviewBatteryStatus, @NonNull ImageView imgviewBatteryStatus2,
      @NonNull ImageButton imgviewMultiShotStatus, @NonNull ImageButton imgviewRecordStatus,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearRecordStatus, @NonNull LinearLayout llFileList,
      @NonNull LinearLayout llMiddleBtns, @NonNull LinearLayout llRecord1,
      @NonNull SurfaceView surfaceView, @NonNull RelativeLayout topBar,
      @NonNull TextView tvMainViewVideo, @NonNull TextView tvRecordText,
      @NonNull TextView tvRecordText2, @NonNull TextView tvResStatus,
      @NonNull TextView tvTimeRemain, @NonNull TextView tvTitle, @NonNull TextView tvtime,
      @NonNull LinearLayout vlcContainer, @NonNull FrameLayout vlcOverlay) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnFull2 = btnFull2;
    this.btnPic = btnPic;
    this.clVideo = clVideo;
    this.imgbtnAudio = imgbtnAudio;
    this.imgbtnAudio2 = imgbtnAudio2;
    this.imgbtnDisconnect = imgbtnDisconnect;
    this.imgbtnFile = imgbtnFile;
    this.imgbtnMenu = imgbtnMenu;
    this.imgbtnMode = imgbtnMode;
    this.imgbtnMode2 = imgbtnMode2;
    this.imgbtnPIP = imgbtnPIP;
    this.imgbtnRecordMode = imgbtnRecordMode;
    this.imgbtnRecordMode2 = imgbtnRecordMode2;
    this.imgbtnRecordorcapture = imgbtnRecordorcapture;
    this.imgviewAudioStatus = imgviewAudioStatus;
    this.imgviewBatteryStatus = imgviewBatteryStatus;
    this.imgviewBatteryStatus2 = imgviewBatteryStatus2;
    this.imgviewMultiShotStatus = imgviewMultiShotStatus;
    this.imgviewRecordStatus = imgviewRecordStatus;
    this.ivBack = ivBack;
    this.linearLayout2 = linearLayout2;
    this.linearRecordStatus = linearRecordStatus;
    this.llFileList = llFileList;
    this.llMiddleBtns = llMiddleBtns;
    this.llRecord1 = llRecord1;
    this.surfaceView = surfaceView;
    this.topBar = topBar;
    this.tvMainViewVideo = tvMainViewVideo;
    this.tvRecordText = tvRecordText;
    this.tvRecordText2 = tvRecordText2;
    this.tvResStatus = tvResStatus;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTitle = tvTitle;
    this.tvtime = tvtime;
    this.vlcContainer = vlcContainer;
    this.vlcOverlay = vlcOverlay;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the same object that inflate built. That is the
   * view a caller would pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params from the XML then have
   * no parent to resolve against until the caller adds the root somewhere.
   */
  @NonNull
  public static ActL9PalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActL9PalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attachToParent set to true returns
    // the parent, not the layout root, and bind needs the layout root. The parent is still passed
    // so the root gets layout params that fit it. The view is then added by hand on the next line.
    View root = inflater.inflate(R.layout.act_l9_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id. In that case the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids. The root itself must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after all the lookups
   * have passed.
   */
  @NonNull
  public static ActL9PalyerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out with id still set to
    // the view it was looking for. For example, if btn_full is found but btn_full2 is not, id
    // holds R.id.btn_full2 when control leaves the block.
    missingId: {
      id = R.id.btn_full;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. The generic return is cast to the declared local type, so a view of another type
      // under this id throws ClassCastException.
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      // Each step sets id before its lookup. Without that, a failure would report the id of the
      // previous view, which was found.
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

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.imgbtn_audio;
      ImageButton imgbtnAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnAudio == null) {
        break missingId;
      }

      id = R.id.imgbtn_audio2;
      ImageView imgbtnAudio2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnAudio2 == null) {
        break missingId;
      }

      id = R.id.imgbtn_disconnect;
      ImageButton imgbtnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnDisconnect == null) {
        break missingId;
      }

      id = R.id.imgbtn_file;
      ImageButton imgbtnFile = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnFile == null) {
        break missingId;
      }

      id = R.id.imgbtn_menu;
      ImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMenu == null) {
        break missingId;
      }

      id = R.id.imgbtn_mode;
      ImageButton imgbtnMode = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMode == null) {
        break missingId;
      }

      id = R.id.imgbtn_mode2;
      ImageView imgbtnMode2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMode2 == null) {
        break missingId;
      }

      id = R.id.imgbtn_PIP;
      ImageButton imgbtnPIP = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPIP == null) {
        break missingId;
      }

      id = R.id.imgbtn_record_mode;
      ImageButton imgbtnRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecordMode == null) {
        break missingId;
      }

      id = R.id.imgbtn_record_mode2;
      ImageView imgbtnRecordMode2 = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecordMode2 == null) {
        break missingId;
      }

      id = R.id.imgbtn_recordorcapture;
      ImageButton imgbtnRecordorcapture = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRecordorcapture == null) {
        break missingId;
      }

      id = R.id.imgview_audio_status;
      ImageButton imgviewAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgviewAudioStatus == null) {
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

      id = R.id.imgview_multi_shot_status;
      ImageButton imgviewMultiShotStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgviewMultiShotStatus == null) {
        break missingId;
      }

      id = R.id.imgview_record_status;
      ImageButton imgviewRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgviewRecordStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_file_list;
      LinearLayout llFileList = ViewBindings.findChildViewById(rootView, id);
      if (llFileList == null) {
        break missingId;
      }

      id = R.id.ll_middle_btns;
      LinearLayout llMiddleBtns = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleBtns == null) {
        break missingId;
      }

      id = R.id.ll_record_1;
      LinearLayout llRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (llRecord1 == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_main_view_video;
      TextView tvMainViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMainViewVideo == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tv_record_text2;
      TextView tvRecordText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText2 == null) {
        break missingId;
      }

      id = R.id.tv_res_status;
      TextView tvResStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_remain;
      TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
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

      id = R.id.vlc_container;
      LinearLayout vlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (vlcContainer == null) {
        break missingId;
      }

      id = R.id.vlc_overlay;
      FrameLayout vlcOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vlcOverlay == null) {
        break missingId;
      }

      // Reached only when all 37 lookups return non-null. The order of the arguments here must
      // line up with the parameter list of the private constructor.
      return new ActL9PalyerBinding((ConstraintLayout) rootView, btnFull, btnFull2, btnPic,
          clVideo, imgbtnAudio, imgbtnAudio2, imgbtnDisconnect, imgbtnFile, imgbtnMenu, imgbtnMode,
          imgbtnMode2, imgbtnPIP, imgbtnRecordMode, imgbtnRecordMode2, imgbtnRecordorcapture,
          imgviewAudioStatus, imgviewBatteryStatus, imgviewBatteryStatus2, imgviewMultiShotStatus,
          imgviewRecordStatus, ivBack, linearLayout2, linearRecordStatus, llFileList, llMiddleBtns,
          llRecord1, surfaceView, topBar, tvMainViewVideo, tvRecordText, tvRecordText2, tvResStatus,
          tvTimeRemain, tvTitle, tvtime, vlcContainer, vlcOverlay);
    }
    // Only reached through a break, so id is the first required view found missing.
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // variable can share the name missingId with the label, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a binding
    // with absent required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
