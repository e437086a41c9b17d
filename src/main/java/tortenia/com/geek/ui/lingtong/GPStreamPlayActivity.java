/*
 * Shows a live video stream from a connected camera and sends the camera's record, capture, mode,
 * audio and lens commands, in portrait or in fullscreen landscape. Camera replies arrive through
 * mGPWrapperHandler and go to ParseGPCamStatus. The first GetStatus reply picks an RTSP or HTTP
 * URL and calls playStreaming, which sends SetMode. The SetMode ack sends RestartStreaming and
 * starts PlayVLCRunnable, which retries ffmpegWrapper playback and starts a thread that sends
 * GetStatus every 500 ms. Each later status reply refreshes the recording, audio, battery, SD card
 * and lens views, and many flags are static, so all instances share them and they outlive any one
 * instance.
 */
package tortenia.com.geek.ui.lingtong;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tortenia.ffmpegLib.ffmpegWrapper;

import tortenia.com.GPCamDemo.LanguageUtils;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.SettingActivity;
import tortenia.com.GPCamDemo.databinding.ActivityGpStreamPlayBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.GPCamLib.GPXMLParse;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.geek.ui.GPRecordPhotoFileActivity;
import tortenia.com.geek.ui.GPRecordVideoFileActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.utils.StringUtils;
import tortenia.com.utils.TimeUtil;
import tortenia.com.viidure.camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class GPStreamPlayActivity extends AppActivity {

    // 切换到另外一个模式的状态，可安全切换
    private static boolean _ChangeToAnotherModeDone = true;
    /**
     * While false, the next SetMode ack sends RestartStreaming and starts playback. playStreaming
     * clears it, and so does a mode resend in the GetStatus reply.
     */
    private static boolean _bSetModeDone = false;
    /**
     * Set true by the RestartStreaming ack (CmdID 4) and cleared by playStreaming and by the first
     * SetMode ack.
     */
    private static boolean _bSetRestartStreamingDone = false;
    /**
     * Mirrors bit 1 of status byte 1 through AnimateAudio. The audio buttons flip it locally
     * before they send the new value.
     */
    private static boolean _bCurrentAudio = true;

    /**
     * Parsed menu categories, kept static so they survive activity recreation. onDestroy clears
     * them so the next instance parses again, and ReadXml fills them only while the list is null.
     */
    private static ArrayList<GPXMLParse.GPXMLCategory> m_xmlGategory;
    /**
     * Camera mode as tracked here: 0 is video and 1 is photo, the values settingMode sends. Each
     * GetStatus reply overwrites it with status byte 0, unless a SetMode was just resent.
     */
    private static int _CurrentMode = 0;
    /**
     * The lens code is 0 or 1 once set. The starting value 7 is neither, so the first
     * handleCameraSwitch turns it to 0 and sends mode 7.
     */
    private static int _FrontMode = 7;
    /**
     * _Recording and _Capturing hold the last command sent or the state the status reply reported.
     * stopStreaming reads them to decide which command to send again before playback stops.
     */
    private static boolean _Recording = false;
    private static boolean _Capturing = false;
    /**
     * Created lazily by ReadDefaultMenu or ReadXml. ShowResource returns at once while it is null.
     */
    private GPXMLParse m_GPXMLParse;
    /**
     * Status polling thread. Both stopGetStatusTask and the runnable itself set it back to null,
     * so a later startGetStatusTask can create a new one.
     */
    private static Thread GetGPCamStatusThread;
    /**
     * Public static flag, set from bit 7 of status byte 2 when the stream URL is first built.
     */
    public static boolean m_bRtsp = true;

    /**
     * Shared run flag for both worker threads: PlayVLCRunnable loops and GetGPCamStatusRunnable
     * polls only while it is true.
     */
    private static boolean _bRunVLC = false;
    /**
     * True while the UI shows recording, as set by AnimateRecord from each status reply. The click
     * handlers read it because the same record command both starts and stops recording.
     */
    private static boolean isAnimating = false;
    /**
     * Value from the latest AnimateRecord call, read later inside its posted UI block.
     */
    boolean bEnableRecord;

    private boolean isFullscreen;
    private ActivityGpStreamPlayBinding mBinding;
    private static ArrayList<BatteryRes> m_BatteryList;
    /**
     * Time of the last accepted click. Rejected clicks leave it unchanged.
     */
    private long mLastClickTime;
    /**
     * Retry budget for scheduleReloadStreamPlay. The stop paths and the confirmed-play paths reset
     * it to 12.
     */
    private int mRetryPlay = 12;
    /**
     * Set in onStop so the next onStart restarts the stream. The very first onStart leaves
     * playback to the first status reply.
     */
    private boolean isRunOnStop = false;
    /**
     * Set by the GetSetPIP ack. Once it is true, handleCameraSwitch sends GetSetPIP(1) instead of
     * a mode change.
     */
    private boolean isPIPEnable = false;

    /**
     * Thresholds compared with the firmware version that ReadXml packs into one int, one byte per
     * dotted segment.
     */
    private int FW_Old_Number = 16777216;
    private int FW_SupportPWlength = 33554432;
    /**
     * Last remaining-seconds value shown while recording. It is reset to 0 when the status reply
     * says recording is off.
     */
    int lastSecRemain = 0;
    /**
     * Null until the first GetStatus reply picks RTSP or HTTP from status byte 2. After that it
     * stays fixed for this instance.
     */
    private String mUrlStream = null;

    @Override
    public Object setLayout() {
        // The view-binding root is returned to the base class as this screen's layout.
        mBinding = ActivityGpStreamPlayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Keeps the display on while streaming; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        createDirectory();
        // Registers the reply handler before any command is sent, so the acks to the commands
        // below reach ParseGPCamStatus.
        CamWrapper.getComWrapperInstance().SetViewHandler(mGPWrapperHandler, 0);
        CamWrapper.getComWrapperInstance().setVendorTime();
        // Order of startup requests: status first, because its reply builds the stream URL. Then
        // the Menu.xml parameter file, whose ack triggers ReadDefaultMenu. Then a PIP query, whose
        // ack enables PIP switching.
        CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
        CamWrapper.getComWrapperInstance().SetGPCamSendGetParameterFile("Menu.xml");
        CamWrapper.getComWrapperInstance().GPCamSendGetSetPIP(0);

        // GLSurfaceView needs the client version set before setRenderer. The ffmpegWrapper
        // singleton serves as the renderer.
        mBinding.surfaceView.setEGLContextClientVersion(2);
        mBinding.surfaceView.setRenderer(ffmpegWrapper.getInstance());
        mBinding.surfaceView.setKeepScreenOn(true);
    }

    /**
     * Creates the CamWrapper folders that are set and swallows any exception from that. The
     * download path is set afterwards either way.
     */
    private void createDirectory() {
        try {
            if (!TextUtils.isEmpty(CamWrapper.CamDefaultFolderName)) {
                FileUtils.createOrExistsDir(CamWrapper.CamDefaultFolderName);
            }
            if (!TextUtils.isEmpty(CamWrapper.saveFileToDevicePath)) {
                FileUtils.createOrExistsDir(CamWrapper.saveFileToDevicePath);
            }
            Log.e(TAG, "saveFileToDevicePath:  isExist: " + FileUtils.isFileExists(CamWrapper.saveFileToDevicePath) + " ---> " +
                    CamWrapper.saveFileToDevicePath);
        } catch (Exception ignored) {

        }

        CamWrapper.getComWrapperInstance().SetGPCamSetDownloadPath(CamWrapper.CamDefaultFolderName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume ...");
        // GLSurfaceView must be forwarded resume and pause so its render thread follows the
        // activity.
        mBinding.surfaceView.onResume();
        Log.e(TAG, "onResume ... SetViewHandler");
        // Re-registers the handler that onPause set to null.
        CamWrapper.getComWrapperInstance().SetViewHandler(mGPWrapperHandler, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause ...");
        mBinding.surfaceView.onPause();
        // Detaches this screen from camera replies while it is paused; onResume attaches it again.
        CamWrapper.getComWrapperInstance().SetViewHandler(null, 0);
    }

    @Override
    protected int getInsetsTypesToHide() {
        // Hides navigation bars on API 30 and above; on older versions 0 means no inset types.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? WindowInsets.Type.navigationBars() : 0;
    }

    @Override
    protected void initListener() {
        // Only requests an orientation; the layout change itself happens in
        // onConfigurationChanged.
        mBinding.btFull.setOnClickListener(v -> {
            toggleFullscreen(!isFullscreen);
        });

        mBinding.llDevFile.setOnClickListener(v -> {
            // Rejects quick repeat clicks, and rejects clicks while recording is shown. Otherwise
            // it stops the stream and opens a file list after a delay: 1800 ms for the
            // Z18/Z19/Z20/X19/X20 firmware tags, 1000 ms for others.
            if (isFastClick()) return;
            if (isAnimating) {
                toast(getString(R.string.main_view_posterior_loading));
                return;
            }
            showDialog();
            // In the shown code only handleZ19X20CameraFile makes llDevFile2 visible, so only
            // those devices are reset to video mode here.
            if (mBinding.llDevFile2.getVisibility() == View.VISIBLE) {
                settingMode(0);
            }
            stopStreaming();
            postDelayed(() -> {
                hideDialog();
                Intent intent = new Intent();
                intent.setClass(this, isDevTypeZ19X20() ? GPRecordVideoFileActivity.class : GPRecordFileActivity.class);
                startActivity(intent);
            }, isDevTypeZ19X20() ? 1800 : 1000);
        });

        mBinding.llDevFile2.setOnClickListener(v -> {
            if (isFastClick()) return;
            if (isAnimating) {
                Toast.makeText(this, getString(R.string.main_view_posterior_loading), Toast.LENGTH_LONG).show();
                return;
            }
            // Switches the camera to photo mode before stopping the stream, then opens the photo
            // list 1500 ms later.
            settingMode(1);
            showDialog();
            stopStreaming();
            postDelayed(() -> {
                hideDialog();
                Intent intent = new Intent();
                intent.setClass(this, GPRecordPhotoFileActivity.class);
                startActivity(intent);
            }, 1500);
        });

        mBinding.llDevSetting.setOnClickListener(v -> {
            // Does nothing until the last record or capture command has been acknowledged. While
            // recording, the record command is sent to stop it and settings open 2000 ms later.
            // Otherwise the stream stops and settings open at once.
            if (!_ChangeToAnotherModeDone) return;
            if (isFastClick()) return;
            if (isAnimating) {
                settingRecordCapture();
                showDialog();
                postDelayed(() -> {
                    hideDialog();
                    stopStreaming();
                    startActivity(SettingActivity.class);
                }, 2000);
            } else {
                stopStreaming();
                startActivity(SettingActivity.class);
            }
        });

        mBinding.ivCameraSwitch.setOnClickListener(v -> handleCameraSwitch());
        mBinding.ivCameraSwitchLand.setOnClickListener(v -> handleCameraSwitch());

        // The new value goes out right away, but the next status reply may overwrite it through
        // AnimateAudio.
        mBinding.ivAudio.setOnClickListener(v -> {
            _bCurrentAudio = !_bCurrentAudio;
            Log.e(TAG, "ivAudio: " + _bCurrentAudio);
            CamWrapper.getComWrapperInstance().GPCamSendAudioOnOff(_bCurrentAudio);
        });
        mBinding.ivAudioLand.setOnClickListener(v -> {
            _bCurrentAudio = !_bCurrentAudio;
            Log.e(TAG, "ivAudioLand: " + _bCurrentAudio);
            CamWrapper.getComWrapperInstance().GPCamSendAudioOnOff(_bCurrentAudio);
        });

        mBinding.ivModeVideo.setOnClickListener(v -> handleCameraRecording());
        mBinding.ivModeVideoLand.setOnClickListener(v -> handleCameraRecording());

        mBinding.ivModePic.setOnClickListener(v -> handleCameraSnapshot());
        mBinding.ivModePicLand.setOnClickListener(v -> handleCameraSnapshot());
        // In landscape the overlay menu toggles on its own tap, or on a tap on the video area
        // while fullscreen.
        mBinding.clMenuLand.setOnClickListener(v -> mBinding.clMenuLand.setVisibility(mBinding.clMenuLand.getVisibility() == View.VISIBLE ? View.GONE :
                View.VISIBLE));
        mBinding.clSurfaceViewParent.setOnClickListener(v -> {
            if (isFullscreen) {
                mBinding.clMenuLand.setVisibility(mBinding.clMenuLand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * With PIP available the camera gets GetSetPIP(1). Otherwise _FrontMode flips between 0 and 1
     * and the matching mode is sent, 7 for 0 and 8 for 1.
     */
    private void handleCameraSwitch() {
        Log.e(TAG, "调用切换摄像头指令");
        if (isPIPEnable) {
            CamWrapper.getComWrapperInstance().GPCamSendGetSetPIP(1);
        } else {
            _FrontMode = _FrontMode == 0 ? 1 : 0;
            CamWrapper.getComWrapperInstance().GPCamSendSetMode(_FrontMode == 0 ? 7 : 8);
            setRecordeMode(_FrontMode == 0);
        }
    }

    /**
     * Rejects a click that comes under 1200 ms after the last accepted one. Clicks at 0 and 900
     * ms: the second is rejected, and a third at 1300 ms passes because the stored time stayed at
     * 0. A gap of zero or less, as after a clock change, counts as a new click.
     */
    private boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - mLastClickTime;
        if (0 < timeD && timeD < 1200) {
            return true;
        }
        mLastClickTime = curTime;
        return false;
    }

    private void resetRetryCount() {
        mRetryPlay = 12;
    }

    /**
     * In photo mode the camera is switched to video first, so the record command acts in video
     * mode.
     */
    private void handleCameraRecording() {
        if (isFastClick()) return;
        if (_CurrentMode == 0) {
            settingRecordCapture();
        } else {
            settingMode(0);
            settingRecordCapture();
        }
    }

    /**
     * While recording in video mode, the record command stops the recording, and 1200 ms later the
     * camera switches to photo mode and captures. Otherwise it switches to photo mode only when
     * needed and captures at once.
     */
    private void handleCameraSnapshot() {
        if (isFastClick()) return;
        if (_CurrentMode == 0 && isAnimating) {
            settingRecordCapture();
            postDelayed(() -> {
                settingMode(1);
                settingRecordCapture();
            }, 1200);
        } else {
            if (_CurrentMode != 1) {
                settingMode(1);
            }
            settingRecordCapture();
        }
    }

    /**
     * Sends one command chosen by _CurrentMode and marks a mode change as pending. The record or
     * capture ack sets _ChangeToAnotherModeDone back to true after 800 ms. A mode other than 0 or
     * 1 sends nothing.
     */
    private void settingRecordCapture() {
        if (_CurrentMode == 0) {
            // One record command both starts and stops recording, so isAnimating decides whether
            // the start or the end toast is shown.
            if (!isAnimating) {
                toast(getString(R.string.main_view_posterior_start));
            } else {
                toast(getString(R.string.main_view_posterior_end));
            }
            _ChangeToAnotherModeDone = false;
            // _Recording becomes true even when this command ends a recording. The next status
            // reply sets it again from bit 0 of byte 1.
            _Recording = true;
            _Capturing = false;
            CamWrapper.getComWrapperInstance().GPCamSendRecordCmd();
        } else if (_CurrentMode == 1) {
            _ChangeToAnotherModeDone = false;
            _Recording = false;
            _Capturing = true;
            toast(getString(R.string.Capture));
            CamWrapper.getComWrapperInstance().GPCamSendCapturePicture();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart ...");
        // Runs only after an earlier onStop: restarts playback with a fresh retry budget and
        // schedules one reload 500 ms later.
        if (isRunOnStop) {
            isRunOnStop = false;
            resetRetryCount();
            playStreaming();
            scheduleReloadStreamPlay(500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop...");
        // Cancels the pending reload and stops playback and status polling while the screen is
        // hidden.
        isRunOnStop = true;
        mRetryPlay = 12;
        removeCallbacks(mReloadStreamTask);
        stopStreaming();
    }

    /**
     * Sends SetMode 0 or 1. Any other value sends nothing but is still stored in _CurrentMode.
     */
    private void settingMode(int mode) {
        switch (mode) {
            case 0:
                CamWrapper.getComWrapperInstance().GPCamSendSetMode(0);
                break;
            case 1:
                CamWrapper.getComWrapperInstance().GPCamSendSetMode(1);
                break;
        }
        _CurrentMode = mode;
    }

    /**
     * 在主线程检查播放状态，未播放时重新初始化并播放码流
     */
    public boolean initStreaming() {
        // The check and restart are posted to the main thread, but the return value is read on the
        // caller's thread right away. It therefore reports the status from before the posted block
        // runs. The surface is paused around naInitAndPlay, which gets mUrlStream.
        post(() -> {
            if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
                hideDialog();
                mBinding.loadingView.setVisibility(View.GONE);
                removeCallbacks(mReloadStreamTask);
                mRetryPlay = 12;
                return;
            }
            mBinding.surfaceView.onPause();
            ffmpegWrapper.naSetStreaming(true);
            ffmpegWrapper.naInitAndPlay(mUrlStream, "");
            mBinding.surfaceView.onResume();
        });
        return ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal();
    }

    /**
     * When already playing, this only shows the controls and cancels retries. Otherwise it shows
     * the loader, clears both SetMode flags and sends SetMode for _CurrentMode. The SetMode ack in
     * ParseGPCamStatus then restarts the camera stream and calls playVLC.
     */
    private void playStreaming() {
        Log.e(TAG, "playStreaming : " + mUrlStream);
        if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
            Log.e(TAG, "playStreaming  E_PlayerStatus_Playing  return ----------- ");
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.clBottomTab.setVisibility(View.VISIBLE);

            removeCallbacks(mReloadStreamTask);
            mRetryPlay = 12;
            return;
        }
        mBinding.loadingView.setVisibility(View.VISIBLE);
        _bSetModeDone = false;
        _bSetRestartStreamingDone = false;
        Log.e(TAG, "playStreaming  GPCamSendSetMode ----------- ");
        CamWrapper.getComWrapperInstance().GPCamSendSetMode(_CurrentMode);
    }

    /**
     * Sets the run flag and starts the polling thread, unless GetGPCamStatusThread already holds
     * one.
     */
    private void startGetStatusTask() {
        _bRunVLC = true;
        if (GetGPCamStatusThread == null) {
            GetGPCamStatusThread = new Thread(new GetGPCamStatusRunnable());
            GetGPCamStatusThread.start();
        }
    }

    /**
     * Clearing _bRunVLC is what ends the polling loop after its current 500 ms sleep, and it also
     * ends PlayVLCRunnable's loop. SystemClock.sleep ignores interrupts.
     */
    private void stopGetStatusTask() {
        _bRunVLC = false;
        if (GetGPCamStatusThread != null) {
            GetGPCamStatusThread.interrupt();
            GetGPCamStatusThread = null;
        }
    }

    /**
     * Identity of the current play thread. It is volatile because worker threads check it in their
     * loop while the main thread replaces it.
     */
    private volatile Thread mPlayVLCThread = null;

    class PlayVLCRunnable implements Runnable {
        /**
         * Counts down from 5, and the loop breaks once it is below 0, so there are up to six
         * initStreaming attempts about a second apart.
         */
        private int i32RepeatCount = 5;

        @Override
        public void run() {
            _bRunVLC = true;
            startGetStatusTask();
            // Status polling is already started when this 300 ms pause comes before the first
            // attempt.
            SystemClock.sleep(300);
            // The loop ends when the run flag drops, when another thread becomes mPlayVLCThread,
            // when the attempts run out, or when initStreaming reports playing.
            while (_bRunVLC && mPlayVLCThread == Thread.currentThread()) {
                if (i32RepeatCount < 0) {
                    break;
                }
                Log.e(TAG, " PlayVLCRunnable : initStreaming");
                if (initStreaming()) {
                    Log.e(TAG, " PlayVLCRunnable : initStreaming --> playing true");
                    break;
                }
                SystemClock.sleep(1000);
                i32RepeatCount--;
            }

            // Only the current play thread clears the field, so that a later playVLC can start a new one.
            if (mPlayVLCThread == Thread.currentThread()) {
                // If playback still is not running when the loop ends, status polling is stopped
                // too.
                mPlayVLCThread = null;
                if (ffmpegWrapper.naStatus() != ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
                    Log.e(TAG, " = stopGetStatusTask");
                    stopGetStatusTask();
                }
            }
        }
    }


    /**
     * Starts a play thread only when none is current. A reset request in ParseGPCamStatus can
     * replace the current one.
     */
    private void playVLC() {
        if (mPlayVLCThread == null) {
            mPlayVLCThread = new Thread(new PlayVLCRunnable());
            mPlayVLCThread.start();
        }
    }

    /**
     * Resets the retry budget and stops polling. If a capture or recording is marked active, it
     * sends that command again before stopping ffmpeg playback.
     */
    private void stopStreaming() {
        Log.e(TAG, "stopStreaming");
        mRetryPlay = 12;
        stopGetStatusTask();
        if (_Capturing) {
            CamWrapper.getComWrapperInstance().GPCamSendCapturePicture();
        }
        if (_Recording) {
            CamWrapper.getComWrapperInstance().GPCamSendRecordCmd();
        }
        ffmpegWrapper.naStop();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the bars, hides the landscape menu and sizes the video to 16:9 of the
        // screen width: a width of 1080 px gives (int)(1080 × 0.5625) = 607 px of height.
        // Landscape hides the bars, lets the video fill its parent and sets the fullscreen flag.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e(TAG, "onConfigurationChanged: 竖向");
            isFullscreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.clBottomTab.setVisibility(View.VISIBLE);
            mBinding.clMenuLand.setVisibility(View.GONE);
            // 计算16:9比例的新高度
            int newWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int newHeight = (int) (getResources().getDisplayMetrics().widthPixels * (9f / 16f));
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(newWidth, newHeight);
            mBinding.surfaceView.setLayoutParams(params);
        } else {
            Log.e(TAG, "onConfigurationChanged: 横向");
            isFullscreen = true;
            mBinding.titleBar.setVisibility(View.GONE);
            mBinding.clBottomTab.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.surfaceView.setLayoutParams(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Decrements before the test: from 12 the first call leaves 11 and posts the reload, and once
     * the count reaches 0 the dialog is hidden instead. Removing the task first keeps at most one
     * reload pending.
     */
    private void scheduleReloadStreamPlay(int delayTime) {
        removeCallbacks(mReloadStreamTask);
        if (--mRetryPlay > 0) {
            postDelayed(mReloadStreamTask, delayTime);
        } else {
            hideDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by a tap. Its action goes through onBackPressed, so
     * fullscreen exits first.
     */
    private void showStreamPlayDialog() {
        new MessageDialog.Builder(this).setMessage(getString(R.string.act_main_recorder_open_stream_error_content))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> onBackPressed())
                .show();
    }

    /**
     * Shows REC plus the duration from CameraManager, or just REC when showdesc is false.
     */
    void updateRecordTime(boolean showdesc) {
        String desc = "REC " + TimeUtil.getTimeDesc(CameraManager.getCameraRecDuration());
        mBinding.tvRecordTime.setText(showdesc ? desc : "REC");
    }

    /**
     * Kept in a field so the same instance can be both posted and removed.
     */
    private final Runnable mReloadStreamTask = this::reloadStreamPlay;

    private void reloadStreamPlay() {
        Log.e(TAG, "reloadStreamPlay ------------------");
        // No restart while the activity is being destroyed.
        if (isDestroying()) return;
        playStreaming();
    }

    /**
     * Reposts itself every second while CameraManager reports recording, and removing itself first
     * keeps a single copy pending. It stops once recording ends.
     */
    private final Runnable m_RecorderTask = new Runnable() {
        @Override
        public void run() {
            if (CameraManager.isCameraRecording()) {
                Log.e(TAG, "requestCameraRecDuration ----- ");
                removeCallbacks(m_RecorderTask);
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * Stores the flag and requests the orientation. onConfigurationChanged sets isFullscreen again
     * when the rotation takes effect.
     */
    private void toggleFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, Back returns to portrait instead of leaving the screen.
        if (isFullscreen) {
            toggleFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getSystemUiHideFlags() {
        // Hides the navigation bar in sticky immersive mode, so a swipe shows it only for a short
        // time.
        return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }


    @Override
    protected boolean hideNavigationInLandscape() {
        return false;
    }

    @Override
    protected boolean shouldExitImmersiveOnPortrait() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Disconnects the camera and drops the static menu list, so a new instance reads the menu
        // again.
        super.onDestroy();
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        if (m_xmlGategory != null) {
            m_xmlGategory.clear();
            m_xmlGategory = null;
        }
    }

    /**
     * Hides the dialog, then sets isAnimating and both record icons on the UI thread.
     */
    private void AnimateRecord(boolean bEnable) {
        bEnableRecord = bEnable;
        hideDialog();
        runOnUiThread(() -> {
            if (bEnableRecord) {
                if (!isAnimating) {
                    isAnimating = !isAnimating;
                }
                mBinding.ivModeVideo.setImageResource(R.mipmap.ic_record_video_open);
                mBinding.ivModeVideoLand.setImageResource(R.mipmap.ic_record_video_open);
            } else {
                isAnimating = false;
                mBinding.ivModeVideo.setImageResource(R.mipmap.ic_record_video_close);
                mBinding.ivModeVideoLand.setImageResource(R.mipmap.ic_record_video_close);
            }
        });

    }

    /**
     * A true argument means audio off: the closed icon shows and _bCurrentAudio becomes false. A
     * status reply with bit 1 of byte 1 clear leads here with true.
     */
    private void AnimateAudio(boolean bEnable) {
        runOnUiThread(() -> {
            if (bEnable) {
                _bCurrentAudio = false;
                mBinding.ivAudio.setImageResource(R.mipmap.ic_audio_close);
                mBinding.ivAudioLand.setImageResource(R.mipmap.ic_audio_close);
            } else {
                mBinding.ivAudio.setImageResource(R.mipmap.ic_audio_open);
                mBinding.ivAudioLand.setImageResource(R.mipmap.ic_audio_open);
                _bCurrentAudio = true;
            }
        });
    }

    /**
     * Loads the menu list from Menu.xml when it is missing or empty, then walks every setting for
     * the record or capture resolution ID. It looks up the value at ValuesIndex, and an index past
     * the end falls to the unknown-resolution string. A setting ID that Long.decode cannot parse
     * throws out of this method.
     */
    private void ShowResource(int ValuesIndex, boolean RecordMode) {
        if (m_GPXMLParse == null)
            return;
        if (m_xmlGategory == null || m_xmlGategory.isEmpty()) {
            String strXMLPath;
            strXMLPath = String.format(CamWrapper.CamDefaultFolderName + "/Menu.xml");
            ArrayList<GPXMLParse.GPXMLCategory> m_xmlGategoryTemp;
            m_xmlGategoryTemp = m_GPXMLParse.GetGPXMLInfo(strXMLPath);

            if (m_xmlGategory == null) {
                m_xmlGategory = new ArrayList<>();
            }
            // The list object stays the same and is only cleared and refilled.
            m_xmlGategory.clear();
            m_xmlGategory.addAll(m_xmlGategoryTemp);
        }
        if (m_xmlGategory != null) {
            m_xmlGategory.size();
        }
        if (m_xmlGategory != null && m_xmlGategory.size() > 0) {
            for (int idx_category = 0; idx_category < m_xmlGategory.size(); idx_category++) {
                for (int idx_setting = 0; idx_setting < m_xmlGategory.get(idx_category).aryListGPXMLSettings.size(); idx_setting++) {
                    if (RecordMode) {
                        if (Long.decode(m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).strXMLSettingID).longValue() == GPXMLParse.RecordResolution_Setting_ID) {
                            if (ValuesIndex >= m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).aryListGPXMLValues.size()) {
                                getResources().getString(R.string.Record_resolution_unknown);
                            } else {
                                String strReValue = m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).aryListGPXMLValues.get(ValuesIndex).strXMLValueName;
                            }
                        }
                    } else {
                        if (Long.decode(m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).strXMLSettingID).longValue() == GPXMLParse.CaptureResolution_Setting_ID) {
                            if (ValuesIndex >= m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).aryListGPXMLValues.size()) {
                                getResources().getString(R.string.Capture_resolution_unknown);
                            } else {
                                String strReValue = m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).aryListGPXMLValues.get(ValuesIndex).strXMLValueName;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On the Z18/Z19/Z20/X19/X20 firmware tags it only hides the record status and mode label.
     * Otherwise, in video mode, the dot toggles whenever the formatted time differs from the shown
     * text, so it blinks as the time advances. The text itself updates only while _Recording is
     * true.
     */
    private void ShowTime(int SecRemain, boolean RecordMode) {
        Log.d(TAG, "ShowTime: " + "SecRemain: " + SecRemain + ";  RecordMode: " + RecordMode + "    _Recording： " + _Recording);
        if (isDevTypeZ19X20()) {
            if (mBinding.llRecordStatus.getVisibility() == View.VISIBLE) {
                mBinding.llRecordStatus.setVisibility(View.GONE);
                mBinding.tvCurrentMode.setVisibility(View.GONE);
            }
            return;
        }

        if (RecordMode) {
            String str = "REC " + TimeUtil.getTimeDesc(SecRemain);
            if (!mBinding.tvRecordTime.getText().equals(str)) {
                mBinding.ivRecordDots.setVisibility(mBinding.ivRecordDots.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
            if (_Recording) {
                mBinding.tvRecordTime.setText(str);
                lastSecRemain = SecRemain;
            } else {
                lastSecRemain = 0;
                mBinding.ivRecordDots.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Holds one drawable ID. Indexes 0–4 are levels 1–5 and index 5 is the charging icon.
     */
    private static class BatteryRes {
        int BatterResIndex;
    }

    /**
     * Video mode shows the audio buttons and photo mode hides them. The mode label is shown except
     * on the Z18/Z19/Z20/X19/X20 firmware tags.
     */
    private void updateUIAccording2ParseData(boolean recordMode) {
        runOnUiThread(() -> {
            if (recordMode) {
                mBinding.tvCurrentMode.setText(R.string.video_mode);
                mBinding.ivAudio.setVisibility(View.VISIBLE);
                mBinding.ivAudioLand.setVisibility(View.VISIBLE);
                if (!isDevTypeZ19X20()) {
                    mBinding.tvCurrentMode.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.tvCurrentMode.setText(R.string.photo_mode);
                mBinding.ivAudio.setVisibility(View.INVISIBLE);
                mBinding.ivAudioLand.setVisibility(View.INVISIBLE);
                if (!isDevTypeZ19X20()) {
                    mBinding.tvCurrentMode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 记录当前为前置(0)或后置(1)摄像头
     */
    private void setRecordeMode(boolean isFronts) {
        _FrontMode = isFronts ? 0 : 1;
    }

    /**
     * The icon list is built once and shared statically. A charger forces index 5, the charging
     * icon, and so does any level outside 0–5. Level 3 without a charger shows ic_battery_level_4.
     */
    private void ShowBattery(byte BatteryLevel, boolean bPlugIn) {
        if (m_BatteryList == null) {
            m_BatteryList = new ArrayList<>();
            BatteryRes BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_level_1;
            m_BatteryList.add(BatteryItem);

            BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_level_2;
            m_BatteryList.add(BatteryItem);

            BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_level_3;
            m_BatteryList.add(BatteryItem);

            BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_level_4;
            m_BatteryList.add(BatteryItem);

            BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_level_5;
            m_BatteryList.add(BatteryItem);

            BatteryItem = new BatteryRes();
            BatteryItem.BatterResIndex = R.drawable.ic_battery_charge;
            m_BatteryList.add(BatteryItem);
        }

        if (bPlugIn)
            BatteryLevel = 5;

        if (BatteryLevel > 5 || BatteryLevel < 0)
            BatteryLevel = 5;

        BatteryRes BatteryIndex = m_BatteryList.get(BatteryLevel);

        post(() -> {
            mBinding.ivBatteryStatus.setVisibility(View.VISIBLE);
            mBinding.ivBatteryStatus.setBackgroundResource(BatteryIndex.BatterResIndex);
        });
    }

    /**
     * Runs on the main thread through mGPWrapperHandler, one reply per call. CmdType 2 is an ack
     * and 3 a not-ack, CmdMode selects the command group, and CmdID the command within group 0.
     * Data is the payload, read at fixed byte offsets.
     */
    private void ParseGPCamStatus(Bundle bundle) {
        int i32CMDIndex = bundle.getInt("CmdIndex");
        int i32CmdType = bundle.getInt("CmdType");
        int i32Mode = bundle.getInt("CmdMode");
        int i32CMDID = bundle.getInt("CmdID");
        int i32DataSize = bundle.getInt("DataSize");
        byte[] pbyData = bundle.getByteArray("Data");
        Log.e(TAG, "ParseGPCamStatus:  main:  " + ThreadUtils.isMainThread());
        Log.e(TAG, "i32CMDIndex = " + i32CMDIndex + ", i32CmdType = " + i32CmdType + " -->  " + (i32CmdType == 2 ? "成功" : "失败") + "  , i32Mode = " + i32Mode + ", i32CMDID = " + i32CMDID + ", i32DataSize = " + i32DataSize + "; pbyData:  " + StringUtils.byteArrayToHex(pbyData));
        switch (i32CmdType) {
            case 2: { // Ack
                switch (i32Mode) {
                    case 1: {
                        Log.e(TAG, "GPSOCK_MODE_Record ... ");
                        // After a record ack the mode change counts as done 800 ms later, which
                        // unlocks the settings button.
                        postDelayed(() -> _ChangeToAnotherModeDone = true, 800);
                    }
                    break;
                    case 2: {
                        Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                        // After a capture ack the same 800 ms delay applies, then the dialog is
                        // hidden and a success toast is shown.
                        postDelayed(() -> {
                            _ChangeToAnotherModeDone = true;
                            hideDialog();
                            ToastUtils.showShort(R.string.pic_success);
                        }, 800);
                    }
                    break;
                    case 3: {
                        Log.e(TAG, "GPSOCK_MODE_Playback ... ");
                    }
                    break;
                    case 255: {
                        Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    }
                    break;
                    case 0: { // General
                        switch (i32CMDID) {
                            case 0: { // SetMode
                                Log.e(TAG, "_bSetModeDone = true");
                                // Only the first SetMode ack after playStreaming or a mode resend
                                // restarts the camera stream and starts playback. Later acks just
                                // keep the flag true.
                                if (!_bSetModeDone) {
                                    _bSetRestartStreamingDone = false;
                                    CamWrapper.getComWrapperInstance().GPCamSendRestartStreaming();
                                    playVLC();
                                }
                                _bSetModeDone = true;
                            }
                            break;
                            case 1: { // GetStatus
                                // The status payload is read by bit. Byte 0 is the mode. Byte 1
                                // holds recording or capturing in bit 0, audio in bit 1, the rear
                                // lens in bit 2 and a playback reset in bit 7. Byte 2 holds the
                                // stream type in bit 7 and the battery level in its low 7 bits.
                                // Byte 3 holds the charger in bit 0 and the delete permission in
                                // bit 7.
                                byte byMode = pbyData[0];
                                // 模式不一致时已重新发送设置模式，本次不更新当前模式
                                boolean bModeResent = false;
                                // Modes 0 and 1 update the UI. Any other reported mode that
                                // differs from _CurrentMode makes the app resend its own mode and
                                // skip the overwrite of _CurrentMode below.
                                switch (byMode & 0xff) {
                                    case 0: {
                                        _CurrentMode = 0;

                                        byte byMode1 = pbyData[1];
                                        if ((byMode1 & 0x1) == 0) {
                                            _Recording = false;
                                            Log.d(TAG, "ParseGPCamStatus: record end: linear_record_status");
                                            mBinding.llRecordStatus.setVisibility(View.GONE);
                                            Log.d(TAG, "ParseGPCamStatus: record end");
                                            AnimateRecord(false);
                                        } else {
                                            _Recording = true;
                                            Log.d(TAG, "_Recording = true: linear_record_status");
                                            mBinding.llRecordStatus.setVisibility(View.VISIBLE);
                                            Log.d(TAG, "ParseGPCamStatus: record start");
                                            AnimateRecord(true);
                                        }
                                        byMode1 = pbyData[1];
                                        if (((byMode1 & 0xff) >> 1 & 0x1) == 0) {
                                            AnimateAudio(true);
                                        } else {
                                            AnimateAudio(false);
                                        }
                                        // Byte 4 is the index of the record resolution among the
                                        // menu values.
                                        ShowResource(pbyData[4] & 0xff, true);
                                        // Bytes 5–8 form a little-endian count of seconds: 0x2C,
                                        // 0x01, 0, 0 gives 44 + 1 × 256 = 300.
                                        ShowTime((pbyData[5] & 0xff) + ((pbyData[6] & 0xff) << 8) + ((pbyData[7] & 0xff) << 16) + ((pbyData[8] & 0xff) << 24), true);
                                        updateUIAccording2ParseData(true);
                                    }
                                    break;
                                    case 1: {
                                        _CurrentMode = 1;
                                        mBinding.llRecordStatus.setVisibility(View.GONE);
                                        AnimateRecord(false);
                                        byte byMode1 = pbyData[1];
                                        if ((byMode1 & 0x1) == 0)
                                            _Capturing = false;
                                        else
                                            _Capturing = true;
                                        AnimateAudio(false);
                                        // Byte 9 is the index of the capture resolution. Photo
                                        // mode also forces the audio icon to on and recording to
                                        // off.
                                        ShowResource(pbyData[9] & 0xff, false);
                                        _Recording = false;
                                        updateUIAccording2ParseData(false);
                                    }
                                    break;
                                    default:
                                        if ((byMode & 0xff) != _CurrentMode) {
                                            _bSetModeDone = false;
                                            Log.e(TAG, "GetDeviceStatus SendSetMode = " + _CurrentMode);
                                            CamWrapper.getComWrapperInstance().GPCamSendSetMode(_CurrentMode);
                                            bModeResent = true;
                                        }
                                        break;
                                }

                                byte byMode1 = pbyData[1];
                                boolean PreRearCam = (((byMode1 & 0xff) >> 2 & 0x1) == 1);
                                // The rear lens is used only when bit 2 is set and COMMAND_URL
                                // differs from the literal compared here; otherwise the front lens
                                // is assumed.
                                if (PreRearCam && !CamWrapper.COMMAND_URL.equals("192.168.10.1")) {
                                    Log.d(TAG, "ParseGPCamStatus:后置摄像头 ");
                                    _FrontMode = 1;
                                    setRecordeMode(false);
                                } else {
                                    Log.d(TAG, "ParseGPCamStatus:前置摄像头 ");
                                    _FrontMode = 0;
                                    setRecordeMode(true);
                                }

                                boolean bResetVLC = (((byMode1 & 0xff) >> 7 & 0x1) == 1);
                                // Bit 7 of byte 1 asks for a playback reset. This handler runs on
                                // the main thread, which the 200 ms sleep blocks.
                                if (bResetVLC) {
                                    Log.e(TAG, "_bRunVLC = false; -----------");
                                    _bRunVLC = false;
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // A new play thread always starts. An older play thread
                                    // sees it is no longer mPlayVLCThread and exits without
                                    // touching the field or the polling thread.
                                    _bRunVLC = true;
                                    mPlayVLCThread = new Thread(new PlayVLCRunnable());
                                    mPlayVLCThread.start();
                                    Log.d(TAG, "Reset VLC.");
                                    runOnUiThread(() -> toast(R.string.Reset_VLC));
                                }
                                // Only a reply that finds no URL builds one. With bit 7 of byte 2
                                // set, RTSP is chosen: the default template is filled with
                                // COMMAND_URL and a file-mapping check is sent. With the bit
                                // clear, HTTP on port 8080 is used. Either way playStreaming then
                                // starts the SetMode handshake.
                                if (mUrlStream == null) {
                                    boolean bStreamingType = 1 == (pbyData[2] & 0xff) >> 7;
                                    if (bStreamingType) {
                                        CamWrapper.RTSP_STREAMING_URL = CamWrapper.RTSP_STREAMING_URL_DEFAULT;
                                        mUrlStream = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                                        Log.e(TAG, "urlToStream: " + mUrlStream);
                                        Log.e(TAG, "CamWrapper.RTSP_STREAMING_URL: " + CamWrapper.RTSP_STREAMING_URL);
                                        Log.e(TAG, "CamWrapper.COMMAND_URL: " + CamWrapper.COMMAND_URL);

                                        CamWrapper.getComWrapperInstance().GPCamSetFileNameMapping("A=MOVI,mov;J=PICT,jpg;L=LOCK,mov;S=SOSO,mov;V=MOVI,avi;K=LOCK,avi;O=SOSO,avi");
                                        m_bRtsp = true;//true: mov; false:avi;
                                        CamWrapper.getComWrapperInstance().GPCamCheckFileMapping();
                                    } else {
                                        mUrlStream = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);
                                        CamWrapper.getComWrapperInstance().GPCamSetFileNameMapping("A=MOVI,avi;P=PARK,avi;J=PICT,jpg;L=LOCK,avi;S=SOSO,avi");
                                        m_bRtsp = false;
                                    }
                                    playStreaming();
                                }
                                byte byMode2 = pbyData[2];
                                // Strips bit 7 from byte 2 to get the level: 0x83 is 131, and 131
                                // − 1 × 128 = 3. Bit 0 of byte 3 marks the charger.
                                ShowBattery((byte) ((byMode2 & 0xff) - ((byMode2 & 0xff) >> 7) * 128), (pbyData[3] & 0x1) != 0);
                                // Byte 0 sets the mode here unless a SetMode was just resent, so a
                                // mode just resent is not replaced by the camera's differing one.
                                if (!bModeResent) {
                                    _CurrentMode = pbyData[0] & 0xff;
                                }
                                // Payloads longer than 15 bytes carry the SD state at byte 15. A
                                // value of 1 hides the warning, 0 asks for a card, and any other
                                // value reports a card fault.
                                if (pbyData.length > 15) {
                                    byte isSDCardStatus = pbyData[15];
                                    mBinding.tvSDStatus.setVisibility(isSDCardStatus == 1 ? View.GONE : View.VISIBLE);
                                    mBinding.tvSDStatus.setText(isSDCardStatus == 0 ? getString(R.string.please_insert_the_memory_card) : getString(R.string.memory_card_abnormality));
                                }
                                // Payloads longer than 27 bytes add three fields. Byte 25 is the
                                // camera type; the switch buttons show above 1. Byte 26 picks the
                                // lens label: 1, 2 and 3 are left, right and back, anything else
                                // front. Byte 27 is stored in GPRecordFileActivity.sDevType.
                                // Shorter payloads hide the label and store −1.
                                if (pbyData.length > 27) {
                                    byte cameraType = pbyData[25];
                                    mBinding.ivCameraSwitch.setVisibility(cameraType > 1 ? View.VISIBLE : View.INVISIBLE);
                                    mBinding.ivCameraSwitchLand.setVisibility(cameraType > 1 ? View.VISIBLE : View.INVISIBLE);
                                    byte front_back_status = pbyData[26];
                                    byte devType = pbyData[27];
                                    GPRecordFileActivity.sDevType = devType;
                                    mBinding.tvLocation.setVisibility(View.VISIBLE);
                                    String location;
                                    if (front_back_status == 1) {
                                        location = getString(R.string.act_folder_files_item_camera_flag_left);
                                    } else if (front_back_status == 2) {
                                        location = getString(R.string.act_folder_files_item_camera_flag_right);
                                    } else if (front_back_status == 3) {
                                        location = getString(R.string.act_folder_files_item_camera_flag_back);
                                    } else {
                                        location = getString(R.string.act_folder_files_item_camera_flag_front);
                                    }
                                    mBinding.tvLocation.setText(location);
                                } else {
                                    mBinding.tvLocation.setVisibility(View.GONE);
                                    GPRecordFileActivity.sDevType = -1;
                                }
                                // Bit 7 of byte 3 sets GPRecordFileActivity.sCanDeleteSDFile.
                                GPRecordFileActivity.sCanDeleteSDFile = 1 == (pbyData[3] & 0xff) >> 7;
                            }
                            break;
                            case 4: // RestartStreaming
                                _bSetRestartStreamingDone = true;
                                break;
                            case 6:
                                Log.e(TAG, "Ack GPSOCK_General_CMD_GetInformation");
                                break;
                            case 7: // CheckFileMapping
                                // Registers the same mapping string as the HTTP branch, replacing
                                // the one set in the RTSP branch.
                                CamWrapper.getComWrapperInstance().GPCamSetFileNameMapping("A=MOVI,avi;P=PARK,avi;J=PICT,jpg;L=LOCK,avi;S=SOSO,avi");
                                Log.e(TAG, "Ack CheckMapping");
                                break;
                            case 2: { // GetParameterFile
                                // The parameter-file ack triggers reading the menu files.
                                ReadDefaultMenu();
                            }
                            break;
                            case 8: // GetSetPIP
                                isPIPEnable = true;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case 3: { // NotAck
                // The error code is a little-endian 16-bit value from bytes 0 and 1: 0xFE, 0xFF
                // gives 65534, logged as Error_InvalidCommand.
                int i32Err = (pbyData[0] & 0xFF) + ((pbyData[1] & 0xFF) << 8);
                // A failed record or capture still releases the mode-change lock, so the settings
                // button works again.
                if (_Recording || _Capturing) {
                    _ChangeToAnotherModeDone = true;
                }
                switch (i32Err) {
                    case 65534: {
                        Log.e(TAG, "Error_InvalidCommand ... ");
                    }
                    break;
                    case 65532: {
                        Log.e(TAG, "Error_ModeError ... ");
                    }
                    break;
                    case 65531: {
                        Log.e(TAG, "Error_NoStorage ... ");
                        if (_Recording || _Capturing)
                            runOnUiThread(() -> ToastUtils.showShort(getString(R.string.No_File)));
                    }
                    break;
                    case 65530: {
                        Log.e(TAG, "Error_WriteFail ... ");
                    }
                    break;
                    case 65529: {
                        Log.e(TAG, "Error_GetFileListFail ... ");
                    }
                    break;
                    case 65528: {
                        Log.e(TAG, "Error_GetThumbnailFail ... ");
                    }
                    break;
                    case 65527: {
                        Log.e(TAG, "Error_FullStorage ... ");
                        toast(R.string.tcp_info_camera_tf_card_full_remind);
                    }
                    break;
                    case 65535: {
                        Log.e(TAG, "Error_ServerIsBusy ... ");
                    }
                    break;
                    case 65473: {
                        Log.e(TAG, "Error_SocketClosed ... ");
                        // Error_SocketClosed finishes at once, while Error_LostConnection below
                        // shows a toast first.
                        finish();
                    }
                    break;
                    case 65533: {
                        Log.e(TAG, "Error_RequestTimeOut ... ");
                    }
                    break;
                    case 65472: {
                        Log.e(TAG, "Error_LostConnection ...");

                        post(() -> {
                            toast(cn.com.syretix.gotrack.R.string.device_disconnected);
                            finish();
                        });
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Looks for five model tags (Z18, Z19, Z20, X19, X20) anywhere in the uppercased
     * GPXMLParse.VERSION. A null or empty VERSION gives false.
     */
    private boolean isDevTypeZ19X20() {
        return !TextUtils.isEmpty(GPXMLParse.VERSION) && (GPXMLParse.VERSION.toUpperCase().contains("Z19") ||
                GPXMLParse.VERSION.toUpperCase().contains("Z18") || GPXMLParse.VERSION.toUpperCase().contains("Z20") ||
                GPXMLParse.VERSION.toUpperCase().contains("X20") || GPXMLParse.VERSION.toUpperCase().contains("X19"));
    }


    /**
     * 优先读取Menu.xml，不可用时使用工作目录的Default_Menu.xml
     */
    private boolean ReadDefaultMenu() {
        // Copies the bundled default menu into the device folder on every call, overwriting the
        // file. Menu.xml is used only when no list is loaded yet and it parses to a non-empty
        // list. Otherwise bIsDefault is set and Default_Menu.xml goes to ReadXml, which changes
        // nothing when a list already exists. Returns true only on the Menu.xml path.
        copyDefaultXml();
        String strXMLPath = String.format(CamWrapper.CamDefaultFolderName + "/Menu.xml");
        if (m_GPXMLParse == null)
            m_GPXMLParse = new GPXMLParse();
        m_GPXMLParse.GetCategories();
        if (m_xmlGategory == null && !m_GPXMLParse.GetGPXMLInfo(strXMLPath).isEmpty()) {
            CamWrapper.bIsDefault = false;
            ReadXml(strXMLPath);
            handleZ19X20CameraFile();
            return true;
        }

        CamWrapper.bIsDefault = true;
        strXMLPath = String.format(CamWrapper.CamDefaultFolderName + "/Default_Menu.xml");
        ReadXml(strXMLPath);
        handleZ19X20CameraFile();
        return false;
    }

    /**
     * Picks the Chinese asset when the system language ends with zh and copies it into
     * Default_Menu.xml in 1 KB chunks. An IOException is only logged.
     */
    private void copyDefaultXml() {
        File DefaultXML = new File(CamWrapper.CamDefaultFolderName + "/", "Default_Menu.xml");
        AssetManager am = getAssets();
        try {
            InputStream is;
            if (isChina()) {
                Log.e(TAG, "== isChina ==");
                is = am.open("Default_Menu_Zn.xml");
            } else {
                Log.e(TAG, "== Others ==");
                is = am.open("Default_Menu.xml");
            }

            FileOutputStream os = new FileOutputStream(DefaultXML);
            byte[] buffer = new byte[1024];
            int count;
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            is.close();
            os.close();
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
    }

    private boolean isChina() {
        Locale locale = LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Fills the static list only while it is null, then sets two CamWrapper flags from the
     * firmware version found in the menu. An empty version string marks files as new.
     */
    private void ReadXml(String strXMLPath) {
        if (m_GPXMLParse == null)
            m_GPXMLParse = new GPXMLParse();
        if (m_xmlGategory == null) {
            ArrayList<GPXMLParse.GPXMLCategory> m_xmlGategoryTemp;
            m_xmlGategoryTemp = m_GPXMLParse.GetGPXMLInfo(strXMLPath);
            m_xmlGategory = new ArrayList<>();
            m_xmlGategory.addAll(m_xmlGategoryTemp);
            String str = getFirmwareVersion();
            if (str.length() == 0) {
                CamWrapper.getComWrapperInstance().setIsNewFile(true);
            } else {
                // The version must split on V into exactly two parts, so XV2.1 gives X and 2.1.
                // Any other count leaves both flags unchanged.
                String[] strArray = str.split("V");
                if (2 == strArray.length) {
                    try {
                        // 将版本号各段按每段8位拼接为32位整数
                        String[] strArray1 = strArray[1].split("\\.");
                        // Segments shift by 24, 16, 8 and 0, and the loop stops after four. For
                        // 2.1: (2 << 24) | (1 << 16) = 33619968, which is at least
                        // FW_SupportPWlength and above FW_Old_Number, so both flags turn on. A
                        // non-numeric segment throws into the empty catch before either flag is
                        // touched.
                        int NumberOfBoard = 24;
                        int BoardNumber32 = 0;
                        for (int i = 0; i < strArray1.length; i++) {
                            BoardNumber32 |= (Integer.valueOf(strArray1[i]) << NumberOfBoard);
                            NumberOfBoard -= 8;
                            if (NumberOfBoard < 0)
                                break;
                        }
                        CamWrapper.getComWrapperInstance().setIsSupportPWlength(false);
                        if (BoardNumber32 >= FW_SupportPWlength) {
                            CamWrapper.getComWrapperInstance().setIsSupportPWlength(true);
                        }

                        if (BoardNumber32 <= FW_Old_Number) {
                            CamWrapper.getComWrapperInstance().setIsNewFile(false);
                        } else {
                            CamWrapper.getComWrapperInstance().setIsNewFile(true);
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }

    /**
     * Scans every setting and keeps the value at Version_Value_Index of the last one whose ID is
     * Version_Setting_ID. Returns an empty string when the list is missing or has no such setting.
     * IDs go through Long.decode, so hex IDs with a 0x prefix parse too.
     */
    private String getFirmwareVersion() {
        String strRVersion = "";
        if (m_xmlGategory != null && m_xmlGategory.size() > 0) {
            for (int idx_category = 0; idx_category < m_xmlGategory.size(); idx_category++) {
                for (int idx_setting = 0; idx_setting < m_xmlGategory.get(idx_category).aryListGPXMLSettings.size(); idx_setting++) {
                    if (Long.decode(m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).strXMLSettingID).longValue() == GPXMLParse.Version_Setting_ID) {
                        strRVersion = m_xmlGategory.get(idx_category).aryListGPXMLSettings.get(idx_setting).aryListGPXMLValues.get(GPXMLParse.Version_Value_Index).strXMLValueName.toString();
                    }
                }
            }
        }
        return strRVersion;
    }

    /**
     * Z19、X20设备处理
     */
    private void handleZ19X20CameraFile() {
        // For these firmware tags it shows the second file entry and relabels the first as the
        // video list, posted to the main thread.
        if (isDevTypeZ19X20()) {
            post(() -> {
                mBinding.llDevFile2.setVisibility(View.VISIBLE);
                mBinding.tvFileName1.setText(R.string.main_file_video);
            });
        }
    }

    /**
     * Created during field initialisation, so the no-argument constructor binds it to the main
     * thread's looper. Message 0 carries a status Bundle for ParseGPCamStatus; message 1 is only
     * logged.
     */
    private Handler mGPWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msgRMsg) {
            super.handleMessage(msgRMsg);
            switch (msgRMsg.what) {
                case 1:
                    Log.e(TAG, "m_FromWrapperHandler:   GPCALLBACKTYPE_CAMDATA");
                    break;
                case 0:
                    //解析GPCAMSTATUS
                    Bundle bundleStatus = msgRMsg.getData();
                    ParseGPCamStatus(bundleStatus);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends GetStatus every 500 ms while _bRunVLC stays true, and each reply arrives through
     * mGPWrapperHandler. On exit it sets the static thread field back to null.
     */
    class GetGPCamStatusRunnable implements Runnable {
        @Override
        public void run() {
            while (_bRunVLC) {
                Log.e(TAG, "GPCamSendGetStatus --- ");
                CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                SystemClock.sleep(500);
            }
            Log.e(TAG, "GPCamSendGetStatus stop --->  " + _bRunVLC);
            GetGPCamStatusThread = null;
        }
    }

}
