/*
 * Shows the camera's live RTSP stream through an FFmpeg-backed GL renderer and drives the
 * connected camera: photo and record modes, snapshots, recording, lens switching, and opening its
 * file and settings pages. Each camera request goes through CameraManager with three callback
 * outcomes (successed, succeedButZero and failed), and most results are posted back to the UI
 * thread before views change. Starting the stream is a polling loop: playStreaming starts the
 * player and schedules mReloadStreamTask, which calls playStreaming again until the player reports
 * Playing or mRetryPlay runs out. Lifecycle methods, mode switches and the periodic tasks share
 * three pieces of state: the retry counter, the fullscreen flag and the last shown recording
 * state. A four-minute task restarts a playing stream behind a frozen frame, and a one-second task
 * refreshes the recording timer.
 */
package tortenia.com.geek.ui.allwinner;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortenia.ffmpegLib.ffmpegWrapper;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.ActivityAllwinnerStreamPlayBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.utils.TimeUtil;
import tortenia.com.viidure.AllwinnerBaseActivity;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.utils.LogEntry;

/**
 * Implements CameraStatusListener so the camera manager can report recording changes through
 * onCameraRecUpdated. It is registered in initView and unregistered in onDestroy.
 */
public class AllwinnerStreamPlayActivity extends AllwinnerBaseActivity implements CameraManager.CameraStatusListener {
    private ActivityAllwinnerStreamPlayBinding mBinding;

    /**
     * Remaining stream start attempts. scheduleReloadStreamPlay decrements it before testing, so
     * after a reset to 12 at most 11 reloads are queued: 12→11 posts, and so on down to 1→0, which
     * stops and hides the dialog. It is reset when the stream is found playing, when it is
     * stopped, and when a mode switch or restart begins.
     */
    private int mRetryPlay = 12;
    /**
     * onCameraRecUpdated compares against this, so the controls are rebuilt only when the reported
     * state differs from what setupCameraRecorderStatus last showed.
     */
    private boolean currentPageRecording = false;//当前页面记录的录像状态
    /**
     * Lets onStart tell a return from the background, which needs a loading dialog and a fresh
     * retry budget, apart from the first start.
     */
    private boolean isRunOnStop = false;//记录是否执行过onStop

    /**
     * Set by getCameraInfo from the firmware version. playStreaming shows tvTimeClock only when
     * this is true and the player is already playing.
     */
    private boolean mShowTimeClock=false;


    @Override
    public Object setLayout() {
        mBinding = ActivityAllwinnerStreamPlayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // 设置屏幕常亮标志
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered before any camera request so recording updates reach onCameraRecUpdated. It
        // is matched by unregisterCameraStatus in onDestroy.
        CameraManager.registerCameraStatus(this);
        // This dialog stays up until playStreaming sees the player playing or
        // scheduleReloadStreamPlay runs out of retries.
        showDialog();
        // GLSurfaceView needs the GLES version before setRenderer. The ffmpegWrapper singleton
        // then draws the decoded frames.
        mBinding.surfaceView.setEGLContextClientVersion(2);
        mBinding.surfaceView.setRenderer(ffmpegWrapper.getInstance());
        mBinding.surfaceView.setKeepScreenOn(true);
        // Keeps the GL context across onPause so the renderer need not rebuild it when the
        // activity returns.
        mBinding.surfaceView.setPreserveEGLContextOnPause(true);
        ffmpegWrapper.naSetStreaming(true);
        // Decoder options for low latency: no reorder queue, no buffering, non-reference frames
        // skipped, and a single thread.
        ffmpegWrapper.naSetDecodeOptions("flags=low_delay;fflags=nobuffer;reorder_queue_size=0;max_delay=0;skip_frame=nonref;threads=1");
        ffmpegWrapper.naSetBufferingTime(0);
        // Device info is read first so mShowTimeClock is set before any stream start.
        // getCameraMode then asks the camera for its mode and rebuilds the controls.
        getCameraInfo();
        getCameraMode();
        ffmpegWrapper.getInstance().SetViewHandler(mPlayStatusHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView must be told when the activity resumes and pauses so its render thread
        // starts and stops with it.
        mBinding.surfaceView.onResume();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause ...");
        super.onPause();
        mBinding.surfaceView.onPause();
    }

    @Override
    protected void initListener() {
        // Only flips the requested state. The orientation request in toggleFullscreen leads to
        // onConfigurationChanged, which lays out the views.
        mBinding.btnFull.setOnClickListener(view -> toggleFullscreen(!isFullscreen));
        mBinding.tvPhotoMenu.setOnClickListener(view -> {
            // All three controls stay disabled until the switch ends. The success callback below
            // re-enables them, and the failure paths inside handleSwitchSnapshotMode do so there.
            mBinding.tvPhotoMenu.setEnabled(false);
            mBinding.tvRecordMenu.setEnabled(false);
            mBinding.ivVideoPhotoAction.setEnabled(false);
            handleSwitchSnapshotMode(() -> {
                mBinding.tvPhotoMenu.setSelected(true);
                mBinding.tvRecordMenu.setSelected(false);
                mBinding.tvPhotoMenu.setEnabled(true);
                mBinding.tvRecordMenu.setEnabled(true);
                mBinding.ivVideoPhotoAction.setEnabled(true);
            });
        });
        mBinding.tvRecordMenu.setOnClickListener(view -> {
            mBinding.tvPhotoMenu.setEnabled(false);
            mBinding.tvRecordMenu.setEnabled(false);
            mBinding.ivVideoPhotoAction.setEnabled(false);
            handleSwitchRecordMode(() -> {
                mBinding.tvRecordMenu.setSelected(true);
                mBinding.tvPhotoMenu.setSelected(false);
                mBinding.tvPhotoMenu.setEnabled(true);
                mBinding.tvRecordMenu.setEnabled(true);
                mBinding.ivVideoPhotoAction.setEnabled(true);
            });
        });

        mBinding.llDevFile.setOnClickListener(view -> {
            // navigateToRecordFileWithRetry hides this dialog once the camera accepts, or after
            // its single retry also fails.
            showDialog();
            navigateToRecordFileWithRetry(false);
        });

        mBinding.llDevSetting.setOnClickListener(v -> {
            showDialog();
            // The camera is asked to enter its settings page first. The settings screen opens on
            // either success outcome, while a failure only drops the dialog.
            CameraManager.step2SettingPage(new CameraManager.CameraCallback() {
                @Override
                public void successed(int status) {
                    hideDialog();
                    startActivity(AllwinnerSettingActivity.class);
                }

                @Override
                public void succeedButZero(int status) {
                    hideDialog();
                    startActivity(AllwinnerSettingActivity.class);
                }

                @Override
                public void failed(String reason) {
                    hideDialog();
                }
            });
        });

        mBinding.ivVideoPhotoAction.setOnClickListener(v -> {
            // Blocks repeat taps for 4.5 s, which spans the 2 s pause a mode switch inserts before
            // its callback runs.
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 4500);
            // The action follows the camera's current mode: record mode toggles recording, and any
            // other mode takes a photo. Each handler switches mode first when needed.
            if (CameraManager.iscCameraRecordMode()) {
                handleCameraRecording();
            } else {
                handleCameraSnapshot();

            }

        });
        mBinding.ivCameraSwitch.setOnClickListener(view -> switchCameraWithRetry(false));
        mBinding.ivAudio.setOnClickListener(view -> {
        });
        mBinding.ivModeVideo.setOnClickListener(v -> {
            // Blocks repeat taps for 2 s. handleCameraRecording switches to record mode first if
            // the camera is not already there.
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 2000);
            handleCameraRecording();
        });

        mBinding.ivModePic.setOnClickListener(v -> {
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 2000);
            handleCameraSnapshot();
        });
    }


    /**
     * 导航到录像文件页面，自动进行一次重试
     *
     * @param isRetry 是否是重试请求，避免无限递归
     */
    private void navigateToRecordFileWithRetry(boolean isRetry) {
        Log.e(TAG, "navigateToRecordFileWithRetry: isRetry -->  " + isRetry);
        // Asks the camera to enter its folder page. The file screen opens only on full success.
        CameraManager.step2FolderPage(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                // Posted because the callback may arrive off the UI thread. The dialog being
                // hidden was shown by the llDevFile click.
                post(() -> {
                    hideDialog();
                    startActivity(AllwinnerRecordFileActivity.class);
                });
            }

            @Override
            public void succeedButZero(int status) {
                // isRetry limits this to one retry, posted 4 s later on llDevFile. A second
                // non-success hides the dialog and shows the fail toast.
                if (!isRetry) {
                    mBinding.llDevFile.postDelayed(() -> navigateToRecordFileWithRetry(true), 4000);
                } else {
                    hideDialog();
                    toast(R.string.fail);
                }
            }

            @Override
            public void failed(String reason) {
                if (!isRetry) {
                    mBinding.llDevFile.postDelayed(() -> navigateToRecordFileWithRetry(true), 4000);
                } else {
                    hideDialog();
                    toast(R.string.fail);
                }
            }
        });
    }

    /**
     * 切换摄像头，支持重试机制
     *
     * @param isRetry 是否是重试请求
     */
    private void switchCameraWithRetry(boolean isRetry) {
        // Each attempt shows the dialog. On success it stays up until the reloaded stream is seen
        // playing or the retries run out.
        showDialog();
        CameraManager.switchCamera(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                post(() -> {
                    // Rebuilds the controls for the new lens, then restarts the stream through the
                    // retry loop after 2 s.
                    setupCameraRecorderStatus();
                    scheduleReloadStreamPlay(2000);
                });
            }

            @Override
            public void succeedButZero(int status) {
                // One retry after 1 s. A second failure of either kind hides the dialog and
                // reports that the switch failed.
                if (!isRetry) {
                    postDelayed(() -> switchCameraWithRetry(true), 1000);
                } else {
                    hideDialog();
                    toast(R.string.switch_failed);
                }
            }

            @Override
            public void failed(String reason) {
                if (!isRetry) {
                    postDelayed(() -> switchCameraWithRetry(true), 1000);
                } else {
                    hideDialog();
                    toast(R.string.switch_failed);
                }
            }
        });
    }


    /**
     * 处理切换到录像模式的业务逻辑
     *
     * @param callback 切换成功后的回调在正常切换和底层返回98代表已经是录像模式
     */
    private void handleSwitchRecordMode(Runnable callback) {
        // Already in record mode: the callback runs at once without a camera request, so callers
        // need not check the mode first.
        if (CameraManager.iscCameraRecordMode()) {
            if (callback != null) {
                callback.run();
            }
            return;
        }

        // A mode switch restarts the stream, so the retry budget goes back to 12 before the reload
        // is scheduled.
        resetRetryCount();
        showDialog();
        CameraManager.turnCamera2RecodeMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                post(() -> {
                    setupCameraRecorderStatus();
                    // Stops the stream and restarts it 2 s later. stopStreaming also resets the
                    // counter, so the scheduled reload leaves 11 attempts.
                    stopStreaming();
                    scheduleReloadStreamPlay(2000);
                    // The caller's callback waits 2 s, the same delay as the first reload, before
                    // the dialog is dropped and the menu selection is set.
                    postDelayed(() -> {
                        hideDialog();
                        if (callback != null) {
                            callback.run();
                        }
                    }, 2000);
                });
            }

            @Override
            public void succeedButZero(int status) {
                post(() -> {
                    hideDialog();
                    // Status 98 counts as success: the local mode is forced to 1, the value this
                    // record path uses, and the callback runs as it would on success. Any other
                    // status reports failure.
                    if (status == 98) {
                        CameraManager.setCameraMode(1);
                        setupCameraRecorderStatus();
                        if (callback != null) {
                            callback.run();
                        }
                    } else {
                        toast(R.string.switch_failed);
                    }
                    Log.e(TAG, "succeedButZero  status: " + status);
                    // The controls are re-enabled on every path here, so an unsuccessful switch
                    // does not leave the menu locked.
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                });
            }

            @Override
            public void failed(String reason) {
                post(() -> {
                    hideDialog();
                    toast(R.string.switch_failed);
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                });
                Log.e(TAG, "failed  status: " + reason);
            }
        });
    }

    private void resetRetryCount() {
        // Matches the initial value of mRetryPlay, giving 11 scheduled reloads before the dialog
        // is dropped.
        mRetryPlay = 12;
    }

    /**
     * 处理切换到拍照模式的业务逻辑
     *
     * @param callback 切换成功后的回调
     */
    private void handleSwitchSnapshotMode(Runnable callback) {
        // Mirrors handleSwitchRecordMode with the mode test inverted.
        if (!CameraManager.iscCameraRecordMode()) {
            // 已经是拍照模式，直接执行回调
            if (callback != null) {
                callback.run();
            }
            return;
        }
        resetRetryCount();
        showDialog();
        CameraManager.turnCamera2SnapshotMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                // Posted as in record mode: stopStreaming touches views, and the callback runs
                // off the UI thread.
                post(() -> {
                    setupCameraRecorderStatus();
                    stopStreaming();
                    scheduleReloadStreamPlay(2000);
                });
                // The dialog hide and the callback run 2 s after the success arrives, alongside
                // the first reload.
                postDelayed(() -> {
                    hideDialog();
                    if (callback != null) {
                        callback.run();
                    }
                }, 2000);
            }

            @Override
            public void succeedButZero(int status) {
                Log.e(TAG, "succeedButZero  status: " + status);
                runOnUiThread(() -> {
                    hideDialog();
                    // 98 is handled as in the record path, here forcing the local mode to 0 for
                    // snapshot.
                    if (status == 98) {
                        CameraManager.setCameraMode(0);
                        setupCameraRecorderStatus();
                        if (callback != null) {
                            callback.run();
                        }
                    } else {
                        toast(R.string.switch_failed);
                    }
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                });
            }

            @Override
            public void failed(String reason) {
                Log.e(TAG, "succeedButZero  reason: " + reason);
                runOnUiThread(() -> {
                    hideDialog();
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                    toast(R.string.switch_failed);
                });
            }
        });
    }

    private void handleCameraRecording() {
        // Runs only once the camera is in record mode. The recording state is read at that point
        // to choose between stop and start.
        handleSwitchRecordMode(() -> {
            if (CameraManager.isCameraRecording()) {
                //StopCameraRecorde
                CameraManager.stopCameraRecorder(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int status) {
                        post(() -> {
                            // Rebuilds the controls, which cancels or restarts the timer task
                            // according to the recording state reported at that point.
                            setupCameraRecorderStatus();
                            toast(R.string.stop_recording);
                            hideDialog();
                        });
                    }

                    @Override
                    public void succeedButZero(int status) {
                        hideDialog();
                    }

                    @Override
                    public void failed(String reason) {
                        hideDialog();
                    }
                });
            } else {
                CameraManager.startCameraRecorder(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int status) {
                        toast(R.string.start_recording);
                        // The status refresh posts mRecorderTask if recording is reported, which
                        // starts the REC timer.
                        setupCameraRecorderStatus();
                    }

                    @Override
                    public void succeedButZero(int status) {
                        post(() -> {
                            mBinding.ivVideoPhotoAction.setEnabled(true);
                        });
                    }

                    @Override
                    public void failed(String reason) {
                        toast(R.string.fail);
                    }
                });
            }
        });
    }

    private void handleCameraSnapshot() {
        handleSwitchSnapshotMode(() -> {
            // The capture is requested only after the camera is in photo mode.
            CameraManager.cameraSnapshot(new CameraManager.CameraCallback() {
                @Override
                public void successed(int status) {
                    post(() -> {
                        // Shows a 2 s dialog over the capture, then the success toast.
                        showDialog();
                        postDelayed(() -> {
                            hideDialog();
                            toast(R.string.capture_successful);
                        }, 2000);
                    });
                }

                @Override
                public void succeedButZero(int status) {
                    post(() -> {
                        mBinding.ivVideoPhotoAction.setEnabled(true);
                    });
                }

                @Override
                public void failed(String reason) {
                    post(() -> {
                        toast(R.string.fail);
                        mBinding.ivVideoPhotoAction.setEnabled(true);
                    });
                }
            });
        });
    }

    /**
     * 获取相机当前模式 (拍照或录像)
     */
    private void getCameraMode() {
        // A one-element array so the anonymous callback can set the flag. Both failure paths share
        // it, so at most one retry happens in total.
        final boolean[] retriedMode = {false};
        CameraManager.getCameraMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                Log.e(TAG, "获取status:   successed " + status);
                // The returned status becomes the manager's mode, and the controls are then
                // rebuilt from it.
                CameraManager.setCameraMode(status);
                setupCameraRecorderStatus();
            }

            @Override
            public void succeedButZero(int status) {
                Log.e(TAG, "获取status:   succeedButZero " + status);
                if (!retriedMode[0]) {
                    retriedMode[0] = true;
                    // this is the same callback object, so the retry's result comes back through
                    // these methods with the flag already set.
                    postDelayed(() -> CameraManager.getCameraMode(this), 1000);
                }
            }

            @Override
            public void failed(String reason) {
                Log.e(TAG, "获取status:   failed " + reason);
                if (!retriedMode[0]) {
                    retriedMode[0] = true;
                    postDelayed(() -> CameraManager.getCameraMode(this), 1000);
                }
            }
        });
    }

    /**
     * 获取设备信息
     */
    private void getCameraInfo() {
        if(CameraManager.getCameraDeviceInfo()!=null){
            if (!TextUtils.isEmpty(CameraManager.getCameraDeviceInfo().softver)){
                // Plain lexicographic String comparison: the clock is enabled only when softver
                // sorts strictly after the given version string. With no device info or an empty
                // version, it stays false.
                mShowTimeClock=CameraManager.getCameraDeviceInfo().softver.compareTo("2025.11.20 V1.1.36")>0;
            }
        }
    }

    /**
     * 配置相机录像状态
     */
    void setupCameraRecorderStatus() {
        // Runs on the UI thread because callers include camera callbacks that may arrive on other
        // threads.
        post(() -> {
            final boolean cameraRecordMode = CameraManager.iscCameraRecordMode();
            final boolean cameraRecording = CameraManager.isCameraRecording();
            // Stored before the views change so onCameraRecUpdated can compare later reports
            // against it.
            currentPageRecording = cameraRecording;

            CamApplication.writeLog(LogEntry.Level.INFO, TAG, "iscCameraRecordMode: " + cameraRecordMode);
            Log.d(TAG, "iscCameraRecordMode: " + cameraRecordMode);
            Log.d(TAG, "isCameraRecording: " + cameraRecording);
            mBinding.llRecordingStatus.setVisibility(cameraRecording ? View.VISIBLE : View.GONE);
            mBinding.ivCameraSwitch.setVisibility(CameraManager.getCameraDeviceInfo().camnum > 1 ? View.VISIBLE : View.GONE);
            mBinding.ivModeVideo.setImageResource(cameraRecording ? R.mipmap.ic_record_video_open : R.mipmap.ic_record_video_close);
            // While recording, the label and action icon show video mode even if the mode flag
            // says otherwise.
            mBinding.tvCurrentMode.setText(cameraRecording || cameraRecordMode ? R.string.video_mode : R.string.photo_mode);
            mBinding.ivVideoPhotoAction.setImageResource(cameraRecording || cameraRecordMode ? R.drawable.ic_action_record : R.drawable.ic_action_photo);

            mBinding.tvRecordMenu.setSelected(cameraRecordMode);
            mBinding.tvPhotoMenu.setSelected(!cameraRecordMode);

            // Digital cameras show the shared action group with a mode label. Other products show
            // the separate control group and hide the label.
            if (CameraManager.productInfoModel != null && CameraManager.productInfoModel.isDigitalCamera()) {
                mBinding.clCameraVideoPhoto.setVisibility(View.VISIBLE);
                mBinding.tvCurrentMode.setVisibility(View.VISIBLE);
                mBinding.clDrivingVideoPhoto.setVisibility(View.GONE);
            } else {
                mBinding.clDrivingVideoPhoto.setVisibility(View.VISIBLE);
                mBinding.clDrivingVideoPhoto.setVisibility(View.VISIBLE);
                mBinding.tvCurrentMode.setVisibility(View.GONE);
            }

            // Cancelled first so repeated refreshes never leave two timer chains running. It is
            // posted again only while recording.
            removeCallbacks(mRecorderTask);
            if (cameraRecording) {
                post(mRecorderTask);
            } else {
                removeCallbacks(mRecorderTask);
            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning after onStop, where the stream was stopped: show loading, reset the retries
        // and reload after 500 ms. The first start reloads after 300 ms.
        if (isRunOnStop) {
            isRunOnStop = false;
            resetRetryCount();
            showDialog();
            scheduleReloadStreamPlay(500);
        } else {
            scheduleReloadStreamPlay(300);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunOnStop = true;
        mRetryPlay = 12;//重置重试次数
        // The pending reload is cancelled before stopping, so it cannot restart the stream while
        // the activity is not visible.
        removeCallbacks(mReloadStreamTask);
        stopStreaming();

    }


    /**
     * 播放流视频
     */
    private void playStreaming() {
        Log.e(TAG, "playStreaming : " + CamWrapper.RTSP_STREAMING_URL);
        // The native status is compared with the Playing ordinal. When already playing, the loop
        // ends: the dialog is hidden, the clock is shown if allowed, pending reloads are cancelled
        // and the retries reset.
        if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
            Log.e(TAG, "playStreaming  E_PlayerStatus_Playing  return ----------- ");
            hideDialog();
            mBinding.tvTimeClock.setVisibility(mShowTimeClock?View.VISIBLE:View.GONE);
            removeCallbacks(mReloadStreamTask);
            mRetryPlay = 12;//重置重试次数
            return;
        }

        // Playback options: RTSP over TCP, wall-clock timestamps, minimal probing and no
        // buffering, all for low latency.
        ffmpegWrapper.naSetStreaming(true);
        ffmpegWrapper.naSetBufferingTime(0);
        // 设置拉流地址并开始播放
        ffmpegWrapper.naInitAndPlay(
                CamWrapper.RTSP_STREAMING_URL,
                "use_wallclock_as_timestamps=1;" +
                        "rtsp_transport=tcp;" +
                "fflags=nobuffer;" +
                "flags=low_delay;" +
                "max_delay=0;" +
                "max_interleave_delta=0;" +
                "reorder_queue_size=0;" +
                 "probesize=32;" +
                "analyzeduration=0;" +
                        "flush_packets=1;" +
                "avioflags=direct"
        );
        // Re-enters this method after 1.5 s through reloadStreamPlay to check whether the player
        // reached Playing. Each pass uses up one retry.
        scheduleReloadStreamPlay(1500);

        // 延迟 1500ms 隐藏冻结遮罩
        postDelayed(this::hideFreezeOverlay, 1500);

        // Removed before posting so each start keeps only one pending resync, 240000 ms (four
        // minutes) ahead.
        removeCallbacks(mLiveResyncTask);
        postDelayed(mLiveResyncTask, 4 * 60 * 1000L);
    }

    private void showFreezeOverlay() {
        // Skips when finishing. A zero-size surface also returns early, because
        // Bitmap.createBitmap rejects zero dimensions.
        if (isFinishing()) return;
        // Capture the current frame from the GL surface and show it as an overlay
        try {
            if (mBinding.surfaceView.getWidth() <= 0 || mBinding.surfaceView.getHeight() <= 0) return;
            final android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                    mBinding.surfaceView.getWidth(), mBinding.surfaceView.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            // PixelCopy reads the SurfaceView's current frame asynchronously and delivers the
            // result on the main looper, so the listener can change views. If the copy fails,
            // nothing changes and the live surface stays visible.
            android.view.PixelCopy.request(mBinding.surfaceView, bitmap, copyResult -> {
                if (copyResult == android.view.PixelCopy.SUCCESS) {
                    mBinding.ivFreezeOverlay.setImageBitmap(bitmap);
                    mBinding.ivFreezeOverlay.setVisibility(android.view.View.VISIBLE);
                    mBinding.surfaceView.setVisibility(android.view.View.INVISIBLE);
                }
            }, new android.os.Handler(android.os.Looper.getMainLooper()));
        } catch (Throwable ignored) {
        }
    }

    private void hideFreezeOverlay() {
        // Undoes showFreezeOverlay. Setting a null drawable drops the ImageView's reference to the
        // captured bitmap.
        mBinding.ivFreezeOverlay.setVisibility(android.view.View.GONE);
        mBinding.ivFreezeOverlay.setImageDrawable(null);
        mBinding.surfaceView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * 停止播放
     */
    private void stopStreaming() {
        Log.e(TAG, "stopStreaming");
        // Stopping resets the retry budget so the next start gets the full 11 reloads. The pending
        // resync is dropped along with the stream.
        mRetryPlay = 12;//重置重试次数
        mBinding.tvTimeClock.setVisibility(View.GONE);
        ffmpegWrapper.naStop();
        removeCallbacks(mLiveResyncTask);
    }

    /**
     * 暖重启：暂停解码->重新初始化播放->恢复
     */
    private void warmRestartStreaming() {
        // Pauses the decoder, re-initialises playback with the same options as playStreaming,
        // resumes it, then after 2 s raises the buffering time from 0 to 10.
        ffmpegWrapper.naPause();
        ffmpegWrapper.naSetStreaming(true);
        ffmpegWrapper.naSetBufferingTime(0);
        ffmpegWrapper.naInitAndPlay(
                CamWrapper.RTSP_STREAMING_URL,
                "use_wallclock_as_timestamps=1;" +
                "rtsp_transport=tcp;" +
                "fflags=nobuffer;" +
                "flags=low_delay;" +
                "max_delay=0;" +
                "max_interleave_delta=0;" +
                "reorder_queue_size=0;" +
                "probesize=32;" +
                "analyzeduration=0;" +
                "flush_packets=1;" +
                "avioflags=direct"
        );
        ffmpegWrapper.naResume();
        postDelayed(() -> ffmpegWrapper.naSetBufferingTime(10), 2000);
    }

    /**
     * 切换横竖屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the title bar, bottom tabs and mode label, and sizes the surface to
        // 16:9 of the screen width.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏模式
            Log.e(TAG, "onConfigurationChanged: 竖向");
            isFullscreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.clBottomTab.setVisibility(View.VISIBLE);
            mBinding.tvCurrentMode.setVisibility(View.VISIBLE);
            // 设置SurfaceView为16:9比例显示
            // 获取屏幕宽度
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 计算16:9比例的高度
            int height = (int) (screenWidth * 9.0f / 16.0f);

            // For example, a 1080 px wide screen gives 1080 × 9 / 16 = 607.5, which the int cast
            // truncates to 607 px.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, height);
            mBinding.surfaceView.setLayoutParams(params);
        } else {
            Log.e(TAG, "onConfigurationChanged: 横向");
            // Landscape hides the surrounding controls and gives the surface the whole window,
            // with FLAG_FULLSCREEN hiding the status bar.
            isFullscreen = true;
            mBinding.titleBar.setVisibility(View.GONE);
            mBinding.clBottomTab.setVisibility(View.GONE);
            mBinding.tvCurrentMode.setVisibility(View.GONE);
            // 设置SurfaceView为全屏显示
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mBinding.surfaceView.setLayoutParams(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Passed to the renderer in initView as its view handler. It consumes every message by
     * returning true.
     */
    private final Handler mPlayStatusHandler = new Handler(message -> {
        switch (message.what) {
            case 0:
                break;
        }
        return true;
    });

    /**
     * 定时重连直播流
     *
     * @param delayTime 延迟时间(毫秒)
     */
    private void scheduleReloadStreamPlay(int delayTime) {
        // 取消之前的任务
        removeCallbacks(mReloadStreamTask);

        // 检查重试次数
        if (--mRetryPlay > 0) {
            // Because the count is decremented before the test, the task is posted only while the
            // result stays above 0. With 1 left, nothing is posted.
            postDelayed(mReloadStreamTask, delayTime);
        } else {
            // Out of retries: the loading dialog is dropped and no further start is attempted.
            hideDialog();
        }
    }

    /**
     * 重新加载流播放
     */
    private void reloadStreamPlay() {
        Log.e(TAG, "reloadStreamPlay ------------------");
        // Keeps a posted reload from starting playback while the activity is being destroyed.
        if (isDestroying()) {
            return;
        }
        playStreaming();
    }

    /**
     * 显示 流播放失败窗口
     */

    private void showStreamPlayDialog() {
        // A non-cancellable error dialog whose confirm action goes through onBackPressed, so it
        // leaves fullscreen first or else exits the record page.
        new MessageDialog.Builder(this)
                .setMessage(getString(R.string.act_main_recorder_open_stream_error_content))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> {
                    onBackPressed();
                })
                .show();

    }

    /**
     * 切换横竖屏
     */
    private void toggleFullscreen(boolean isFullscreen) {
        // Stored before the orientation request so onBackPressed sees the new state at once.
        // onConfigurationChanged then sets it again from the actual orientation.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 当调用 setRequestedOrientation() 时，系统会调用 onConfigurationChanged() 方法
        // 在这里不需要手动处理界面变化，因为 onConfigurationChanged 方法会自动处理
    }

    /**
     * 相机录像状态监听回调
     *
     * @param state 是否正在录像
     */

    @Override
    public void onCameraRecUpdated(boolean isStart, boolean state) {
        // isStart is not read. Only a change from the last shown recording state triggers a
        // refresh.
        if (currentPageRecording != state) {
            setupCameraRecorderStatus();
        }
    }

    /**
     * 返回
     */
    void backAction() {
        Log.d(TAG, "backAction: run here");
        // The page closes whatever the camera answers. The dialog only covers the wait for its
        // reply.
        showDialog();
        CameraManager.exitMainRecordPage(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                post(() -> {
                    AllwinnerStreamPlayActivity.this.finish();
                });
            }

            @Override
            public void succeedButZero(int status) {
                Log.d(TAG, "run:failed dismissLoadingDialog");
                post(() -> {
                    AllwinnerStreamPlayActivity.this.finish();
                });

            }

            @Override
            public void failed(String reason) {
                post(() -> AllwinnerStreamPlayActivity.this.finish());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back in landscape returns to portrait instead of leaving the page.
        if (isFullscreen) {
            toggleFullscreen(false);
        } else {
            backAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops camera status callbacks from reaching this activity after it is destroyed.
        CameraManager.unregisterCameraStatus(this);
        removeCallbacks();
    }

    // 刷新录像时间
    void updateRecordTime(boolean isSuccess) {
        // Shows REC plus the formatted duration on success, and plain REC otherwise.
        String string = "REC " + TimeUtil.getTimeDesc(CameraManager.getCameraRecDuration());
        mBinding.tvTime.setText(isSuccess ? string : "REC");
    }

    // 跟踪全屏状态
    private boolean isFullscreen;

    /**
     * Every four minutes, if the player is playing, the last frame is frozen on screen, the stream
     * is stopped, and it is restarted 200 ms later.
     */
    private final Runnable mLiveResyncTask = new Runnable() {
        @Override
        public void run() {
            if (isDestroying()) return;
            if (ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
                showFreezeOverlay();
                stopStreaming();
                postDelayed(() -> playStreaming(), 200);
            }
            // stopStreaming removed this task, so it is reposted here. The restart in
            // playStreaming then replaces it with its own copy, leaving a single chain.
            postDelayed(this, 4 * 60 * 1000L);
        }
    };


    /**
     * Kept as a field so the same instance can be both posted and removed.
     */
    private final Runnable mReloadStreamTask = this::reloadStreamPlay;

    private final Runnable mRecorderTask = new Runnable() {
        @Override
        public void run() {
            // The chain ends once the manager no longer reports recording.
            // setupCameraRecorderStatus starts it again.
            if (CameraManager.isCameraRecording()) {
                Log.e(TAG, "requestCameraRecDuration ----- ");
                CameraManager.requestCameraRecDuration(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int status) {
                        Log.e(TAG, "requestCameraRecDuration  successed");
                        // Each reply toggles the red dot, so it blinks at the one-second polling
                        // rate while recording.
                        post(() -> {
                            updateRecordTime(true);
                            // 切换小红点显示状态
                            mBinding.viewRecordDot.setVisibility(
                                    mBinding.viewRecordDot.getVisibility() == View.VISIBLE ?
                                            View.INVISIBLE : View.VISIBLE
                            );
                        });
                    }

                    @Override
                    public void succeedButZero(int status) {
                        post(() -> {
                            updateRecordTime(false);
                            // 切换小红点显示状态
                            mBinding.viewRecordDot.setVisibility(
                                    mBinding.viewRecordDot.getVisibility() == View.VISIBLE ?
                                            View.INVISIBLE : View.VISIBLE
                            );
                        });
                    }

                    @Override
                    public void failed(String reason) {
                        Log.e(TAG, "requestCameraRecDuration failed reason : " + reason);
                        post(() -> {
                            updateRecordTime(false);
                            // 切换小红点显示状态
                            mBinding.viewRecordDot.setVisibility(
                                    mBinding.viewRecordDot.getVisibility() == View.VISIBLE ?
                                            View.INVISIBLE : View.VISIBLE
                            );
                        });
                    }
                });
                // Removed before reposting so only one copy is pending, even if
                // setupCameraRecorderStatus also posted the task.
                removeCallbacks(this);
                postDelayed(this, 1000);
            }
        }
    };
}
