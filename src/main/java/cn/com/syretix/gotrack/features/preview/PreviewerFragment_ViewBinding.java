/*
 * Wires a preview fragment to its inflated layout by looking up each view by resource id, storing
 * it in the fragment's fields, and attaching click handlers that call the fragment's action
 * methods. It also reads five status strings from the view's resources. The constructor does all
 * binding in one pass. unbind() reverses it: it nulls the fragment's view fields and detaches
 * every listener, and it may run only once per binding. Each clickable view is also held in a
 * private field here, so listeners can be detached independently of the fragment's own fields.
 */
package cn.com.syretix.gotrack.features.preview;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;

import tv.danmaku.ijk.media.widget.IjkVideoView;

/**
 * One instance belongs to one fragment and one layout; the fragment is expected to keep it and
 * call unbind() when its views go away.
 */
public class PreviewerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as the "already cleared"
   * marker.
   */
  private PreviewerFragment target;

  /**
   * This field and the fifteen below it each hold a view that received a click listener, so
   * unbind() can remove that listener after the fragment's fields are already nulled.
   */
  private View viewPreviewSound;

  private View viewPreviewResolution;

  private View viewPreviewQuality;

  private View viewVideoWb;

  private View viewVideoResolution;

  private View viewVideoStretch;

  private View viewPhotoWb;

  private View viewPhotoResolution;

  private View viewPhotoBurst;

  private View viewPhotoTimelapse;

  private View viewPhotoStretch;

  private View viewVideoAction;

  private View viewPhotoAction;

  private View viewSelectVideo;

  private View viewSelectPhoto;

  /**
   * Has no matching fragment field; the stretch switch is bound only for its click handler, so
   * this is the sole reference to it.
   */
  private View viewVideoStretchSwitch;

  /**
   * The target parameter is final because each anonymous listener captures it and calls its
   * methods directly. Every lookup is "required": if an id is absent from source, or a view has
   * the wrong type, binding fails at that point with an error naming the field or method in the
   * description string.
   */
  public PreviewerFragment_ViewBinding(final PreviewerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check, so mVideoView is guaranteed to be an
    // IjkVideoView once the constructor returns.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.mHudView = Utils.findRequiredViewAsType(source, R.id.hud_view, "field 'mHudView'", TableLayout.class);
    // Panels bound as plain View need no cast; only their visibility or layout is available to the
    // fragment through these fields.
    target.mTopView = Utils.findRequiredView(source, R.id.previewer_top_control_panel, "field 'mTopView'");
    target.mVideoBottomView = Utils.findRequiredView(source, R.id.previewer_video_control_panel, "field 'mVideoBottomView'");
    target.mPhotoBottomView = Utils.findRequiredView(source, R.id.previewer_photo_control_panel, "field 'mPhotoBottomView'");
    target.mBatteryImageView = Utils.findRequiredViewAsType(source, R.id.previewer_battery_image_view, "field 'mBatteryImageView'", ImageView.class);
    // Clickable views use a two-step pattern: a generic lookup whose description mentions both the
    // field and the handler, then castView to check the type. This way a failure message
    // identifies whichever binding broke.
    view = Utils.findRequiredView(source, R.id.preview_sound_button, "field 'mPreviewSoundButton' and method 'togglePreviewSound'");
    target.mPreviewSoundButton = Utils.castView(view, R.id.preview_sound_button, "field 'mPreviewSoundButton'", ImageButton.class);
    // Saved before the listener is attached so unbind() can later clear exactly this view's
    // listener.
    viewPreviewSound = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself. A
    // fast double tap therefore triggers togglePreviewSound once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePreviewSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_resolution_button, "field 'mPreviewResolutionButton' and method 'changePreviewResolution'");
    target.mPreviewResolutionButton = Utils.castView(view, R.id.preview_resolution_button, "field 'mPreviewResolutionButton'", ImageButton.class);
    viewPreviewResolution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePreviewResolution();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_quality_button, "field 'mPreviewQualityButton' and method 'changePreviewQuality'");
    target.mPreviewQualityButton = Utils.castView(view, R.id.preview_quality_button, "field 'mPreviewQualityButton'", ImageButton.class);
    viewPreviewQuality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePreviewQuality();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_video_wb_button, "field 'mVideoWbButton' and method 'changeVideoFilter'");
    target.mVideoWbButton = Utils.castView(view, R.id.previewer_video_wb_button, "field 'mVideoWbButton'", ImageButton.class);
    viewVideoWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVideoFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_video_resolution_button, "field 'mVideoResolutionButton' and method 'changeVideoResolution'");
    target.mVideoResolutionButton = Utils.castView(view, R.id.previewer_video_resolution_button, "field 'mVideoResolutionButton'", ImageButton.class);
    viewVideoResolution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVideoResolution();
      }
    });
    // The first of three views that all call stretchVideoView: this button, the photo stretch
    // button below, and the stretch switch near the end. Any of them gives the same result.
    view = Utils.findRequiredView(source, R.id.previewer_video_stretch_button, "field 'mVideoStretchButton' and method 'stretchVideoView'");
    target.mVideoStretchButton = Utils.castView(view, R.id.previewer_video_stretch_button, "field 'mVideoStretchButton'", ImageButton.class);
    viewVideoStretch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stretchVideoView();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_photo_wb_button, "field 'mPhotoWbButton' and method 'changePhotoFilter'");
    target.mPhotoWbButton = Utils.castView(view, R.id.previewer_photo_wb_button, "field 'mPhotoWbButton'", ImageButton.class);
    viewPhotoWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhotoFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_photo_resolution_button, "field 'mPhotoResolutionButton' and method 'changePhotoResolution'");
    target.mPhotoResolutionButton = Utils.castView(view, R.id.previewer_photo_resolution_button, "field 'mPhotoResolutionButton'", ImageButton.class);
    viewPhotoResolution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhotoResolution();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_photo_burst_button, "field 'mPhotoBurstButton' and method 'changePhotoBurst'");
    target.mPhotoBurstButton = Utils.castView(view, R.id.previewer_photo_burst_button, "field 'mPhotoBurstButton'", ImageButton.class);
    viewPhotoBurst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhotoBurst();
      }
    });
    view = Utils.findRequiredView(source, R.id.previewer_photo_timelapse_button, "field 'mPhotoTimelapseButton' and method 'changePhotoTimelapse'");
    target.mPhotoTimelapseButton = Utils.castView(view, R.id.previewer_photo_timelapse_button, "field 'mPhotoTimelapseButton'", ImageButton.class);
    viewPhotoTimelapse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhotoTimelapse();
      }
    });
    // The photo panel's stretch button shares the video panel's handler, so stretching behaves the
    // same in both modes.
    view = Utils.findRequiredView(source, R.id.previewer_photo_stretch_button, "field 'mPhotoStretchButton' and method 'stretchVideoView'");
    target.mPhotoStretchButton = Utils.castView(view, R.id.previewer_photo_stretch_button, "field 'mPhotoStretchButton'", ImageButton.class);
    viewPhotoStretch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stretchVideoView();
      }
    });
    // mActionView gets no listener; the two action buttons below are clickable, but their
    // container is not.
    target.mActionView = Utils.findRequiredView(source, R.id.preview_action_view, "field 'mActionView'");
    // The record button calls recordVideo and the photo button calls takePhoto. Both are
    // debounced, so a quick double tap starts one action rather than two.
    view = Utils.findRequiredView(source, R.id.preview_action_video, "field 'mVideoButton' and method 'recordVideo'");
    target.mVideoButton = Utils.castView(view, R.id.preview_action_video, "field 'mVideoButton'", ImageButton.class);
    viewVideoAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_action_photo, "field 'mPhotoButton' and method 'takePhoto'");
    target.mPhotoButton = Utils.castView(view, R.id.preview_action_photo, "field 'mPhotoButton'", ImageButton.class);
    viewPhotoAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
    // The two mode selectors call selectVideoMode and selectPhotoMode. Which bottom panel appears
    // is left entirely to the fragment.
    view = Utils.findRequiredView(source, R.id.preview_select_video, "field 'mSelectVideoButton' and method 'selectVideoMode'");
    target.mSelectVideoButton = Utils.castView(view, R.id.preview_select_video, "field 'mSelectVideoButton'", ImageButton.class);
    viewSelectVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectVideoMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_select_photo, "field 'mSelectPhotoButton' and method 'selectPhotoMode'");
    target.mSelectPhotoButton = Utils.castView(view, R.id.preview_select_photo, "field 'mSelectPhotoButton'", ImageButton.class);
    viewSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPhotoMode();
      }
    });
    // These four views are display-only. They are stored on the fragment but have no click
    // handling, so unbind() only nulls them.
    target.mRecordingImageView = Utils.findRequiredViewAsType(source, R.id.recording_image_view, "field 'mRecordingImageView'", ImageView.class);
    target.mFlashView = Utils.findRequiredView(source, R.id.flash_view, "field 'mFlashView'");
    target.mCountdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown_text_view, "field 'mCountdownTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.previewer_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The description mentions only the method because no field receives this view. A missing id
    // still fails, with a message pointing at stretchVideoView.
    view = Utils.findRequiredView(source, R.id.previewer_video_stretch_switch, "method 'stretchVideoView'");
    viewVideoStretchSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stretchVideoView();
      }
    });
    // Strings are resolved once, from the context of source, at binding time; the fragment reads
    // these fields instead of looking them up again. A configuration change therefore takes effect
    // only when a new binding is created.
    Resources res = source.getContext().getResources();
    // These five string fields are not cleared by unbind(); they stay set on the fragment after
    // unbinding.
    target.strDeviceDisconnected = res.getString(R.string.device_disconnected);
    target.strDeviceIsBusy = res.getString(R.string.device_is_busy);
    target.strDeviceInsufficientStorage = res.getString(R.string.device_insufficient_storage);
    target.strNoCardInserted = res.getString(R.string.no_card_inserted);
    target.strCardNotFormatted = res.getString(R.string.card_not_formatted);
  }

  /**
   * Detaches everything attached by the constructor. A second call throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    PreviewerFragment target = this.target;
    // Detects a repeated unbind(), because the field is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry reports "already
    // cleared" rather than running twice.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment itself
    // lives on. Any code in the fragment that touches these fields after unbind() will see null.
    target.mVideoView = null;
    target.mHudView = null;
    target.mTopView = null;
    target.mVideoBottomView = null;
    target.mPhotoBottomView = null;
    target.mBatteryImageView = null;
    target.mPreviewSoundButton = null;
    target.mPreviewResolutionButton = null;
    target.mPreviewQualityButton = null;
    target.mVideoWbButton = null;
    target.mVideoResolutionButton = null;
    target.mVideoStretchButton = null;
    target.mPhotoWbButton = null;
    target.mPhotoResolutionButton = null;
    target.mPhotoBurstButton = null;
    target.mPhotoTimelapseButton = null;
    target.mPhotoStretchButton = null;
    target.mActionView = null;
    target.mVideoButton = null;
    target.mPhotoButton = null;
    target.mSelectVideoButton = null;
    target.mSelectPhotoButton = null;
    target.mRecordingImageView = null;
    target.mFlashView = null;
    target.mCountdownTextView = null;
    target.mProgressBar = null;

    // Each listener captured the fragment, so removing it breaks the view→listener→fragment chain.
    // Without this step a surviving view would keep the unbound fragment reachable, and a click
    // could still call into it.
    viewPreviewSound.setOnClickListener(null);
    viewPreviewSound = null;
    viewPreviewResolution.setOnClickListener(null);
    viewPreviewResolution = null;
    viewPreviewQuality.setOnClickListener(null);
    viewPreviewQuality = null;
    viewVideoWb.setOnClickListener(null);
    viewVideoWb = null;
    viewVideoResolution.setOnClickListener(null);
    viewVideoResolution = null;
    viewVideoStretch.setOnClickListener(null);
    viewVideoStretch = null;
    viewPhotoWb.setOnClickListener(null);
    viewPhotoWb = null;
    viewPhotoResolution.setOnClickListener(null);
    viewPhotoResolution = null;
    viewPhotoBurst.setOnClickListener(null);
    viewPhotoBurst = null;
    viewPhotoTimelapse.setOnClickListener(null);
    viewPhotoTimelapse = null;
    viewPhotoStretch.setOnClickListener(null);
    viewPhotoStretch = null;
    viewVideoAction.setOnClickListener(null);
    viewVideoAction = null;
    viewPhotoAction.setOnClickListener(null);
    viewPhotoAction = null;
    viewSelectVideo.setOnClickListener(null);
    viewSelectVideo = null;
    viewSelectPhoto.setOnClickListener(null);
    viewSelectPhoto = null;
    // The stretch switch is cleared only through this class's own field, because the fragment
    // never held it.
    viewVideoStretchSwitch.setOnClickListener(null);
    viewVideoStretchSwitch = null;
  }
}
