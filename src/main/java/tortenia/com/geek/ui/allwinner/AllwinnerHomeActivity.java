/*
 * Shows the camera's live RTSP stream and lets the user control the camera: switch between photo
 * and record mode, take photos, start and stop recording, switch lenses, and open the device's
 * file and settings pages. Camera commands go through CameraManager's static calls, each with a
 * three-way callback (successed, succeedButZero, failed), and most results are posted back before
 * they touch views. PlayerManager renders into the TextureView. The stream starts when the surface
 * appears, restarts after mode or lens changes and after the page returns from being stopped, and
 * is retried on errors within a fixed budget. setupCameraRecorderStatus is the main place that
 * redraws mode and recording state and starts or stops the once-a-second recording timer, and
 * landscape orientation is treated as full screen with the video rescaled to keep its aspect
 * ratio.
 */
package tortenia.com.geek.ui.allwinner;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ToastUtils;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.databinding.ActivityStreamPlayBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.utils.TimeUtil;
import tortenia.com.viidure.AllwinnerBaseActivity;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.player.PlayerManager;
import tortenia.com.viidure.utils.LogEntry;

/**
 * Implements CameraStatusListener so recording-state changes are pushed to this page; the
 * registration is made in initView and undone in onDestroy.
 */
public class AllwinnerHomeActivity extends AllwinnerBaseActivity implements CameraManager.CameraStatusListener {

    private ActivityStreamPlayBinding mBinding;

    private PlayerManager mPlayerManager;
    /**
     * Remaining automatic stream restarts after player errors. initPlayer sets it to 12 and each
     * error decrements it, while reloadStreamPlay does not reset it, so the budget covers the
     * whole life of the page: the 13th error shows the stream-failure dialog instead of retrying.
     */
    private int mRetry = 12;
    /**
     * Recording state as last drawn by setupCameraRecorderStatus; onCameraRecUpdated compares new
     * values against it to skip needless redraws.
     */
    private boolean currentPageRecording = false;
    /**
     * Stays false until the first onStop, so the first onStart leaves stream start to
     * onSurfaceTextureAvailable, and every later onStart restarts the stream that onStop released.
     */
    private boolean isRunOnStop = false;


    @Override
    public Object setLayout() {
        mBinding = ActivityStreamPlayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * True while the landscape layout is in use; toggleFullscreen and onConfigurationChanged set
     * it, and the full-screen button and onBackPressed read it.
     */
    private boolean isFullscreen;

    @Override
    public void initView() {
        // Prevent sleeping
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CameraManager.registerCameraStatus(this);
        // This loading dialog stays up until the player reports its first frame, or until the
        // retry budget runs out and the failure dialog replaces it.
        showDialog();
        mPlayerManager = new PlayerManager(this);
        mPlayerManager.init(true);
        initPlayer();
        // Asks the camera for its current mode so the controls reflect the camera's real state
        // rather than defaults.
        getCameraMode();
    }

    @Override
    protected void initListener() {
        // Ties playback to the surface's lifetime: play when a surface appears, pass size changes
        // to the player, and release the player when the surface goes away. Returning true from
        // onSurfaceTextureDestroyed lets the view release the SurfaceTexture itself.
        mBinding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                Log.e(TAG, "onSurfaceTextureAvailable:  " + CamWrapper.RTSP_STREAMING_URL);
                Log.e(TAG, " PlayerManager.play onSurfaceTextureAvailable ---------------");
                mPlayerManager.play(CamWrapper.RTSP_STREAMING_URL, surfaceTexture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                Log.e(TAG, "onSurfaceTextureSizeChanged --------: " + width + " * " + height);
                mPlayerManager.setWindowSize(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Log.e(TAG, "onSurfaceTextureDestroyed------------------");
                mPlayerManager.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        mBinding.btnFull.setOnClickListener(v -> {
            // Toggle full-screen mode
            toggleFullscreen(!isFullscreen);
        });


        // Both menu taps lock the two menu entries and the capture button until the switch
        // finishes. On failure the switch helpers re-enable the controls themselves; on success,
        // or when the camera is already in the requested mode, the callback sets the selection and
        // re-enables them.
        mBinding.tvPhotoMenu.setOnClickListener(v -> {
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
        mBinding.tvRecordMenu.setOnClickListener(v -> {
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

        // Opens the device file browser only after the camera confirms the move to its folder
        // page; succeedButZero and failed hide the dialog and show a failure toast instead.
        mBinding.llDevFile.setOnClickListener(v -> {
            showDialog();
            CameraManager.step2FolderPage(new CameraManager.CameraCallback() {
                @Override
                public void successed(int status) {
                    post(() -> {
                        hideDialog();
                        startActivity(AllwinnerRecordFileActivity.class);
                    });

                }

                @Override
                public void succeedButZero(int status) {
                    hideDialog();
                    toast(R.string.fail);
                }

                @Override
                public void failed(String reason) {
                    hideDialog();
                    toast(R.string.fail);
                }
            });
        });
        // Unlike the file page, the settings page also opens on succeedButZero; only failed keeps
        // the user on this page.
        mBinding.llDevSetting.setOnClickListener(v -> {
            showDialog();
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
        // Locks the button for 2.5 s to absorb repeated taps. The action follows the camera's
        // current mode, so the mode-switch step inside both helpers is skipped: in record mode it
        // toggles recording, otherwise it takes a picture.
        mBinding.ivVideoPhotoAction.setOnClickListener(v -> {
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 2500);
            if (CameraManager.iscCameraRecordMode()) {
                handleCameraRecording();

            } else {
                handleCameraSnapshot();

            }
        });

        // The button stays disabled until the camera answers. After a successful switch it waits 2
        // s before re-enabling the button and restarting the stream on the new lens; other
        // outcomes re-enable it at once with a toast.
        mBinding.ivCameraSwitch.setOnClickListener(v -> {
            mBinding.ivCameraSwitch.setEnabled(false);
            CameraManager.switchCamera(new CameraManager.CameraCallback() {
                @Override
                public void successed(int status) {
                    runOnUiThread(() -> {
                        toast(getString(R.string.act_main_recorder_switch_camera_succeed));
                        AllwinnerHomeActivity.this.postDelayed(() -> {
                            mBinding.ivCameraSwitch.setEnabled(true);
                            reloadStreamPlay();
                        }, 2000);


                    });

                }

                @Override
                public void succeedButZero(int status) {
                    toast(R.string.switch_failed);
                    AllwinnerHomeActivity.this.post(() -> mBinding.ivCameraSwitch.setEnabled(true));

                }

                @Override
                public void failed(String reason) {
                    toast(R.string.switch_failed);
                    AllwinnerHomeActivity.this.post(() -> mBinding.ivCameraSwitch.setEnabled(true));
                }
            });
        });
        mBinding.ivAudio.setOnClickListener(v -> {

        });
        // Dedicated record button: it first moves the camera into record mode if needed, then
        // toggles recording, and stays locked for 2 s.
        mBinding.ivModeVideo.setOnClickListener(v -> {
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 2000);
            handleCameraRecording();

        });
        mBinding.ivModePic.setOnClickListener(v -> {
            // Taking a photo is refused while the camera reports recording; otherwise the button
            // stays locked for 3 s.
            if (CameraManager.isCameraRecording()) {
                ToastUtils.showLong(R.string.please_stop_recording_first);
                return;
            }
            v.setEnabled(false);
            postDelayed(() -> {
                v.setEnabled(true);
            }, 3000);
            handleCameraSnapshot();
        });
    }

    /**
     * Ensures record mode, then runs callback. If the camera already reports record mode, callback
     * runs at once with no dialog. On success the state is redrawn, then after 2.5 s the stream
     * restarts and the dialog closes before callback runs. A succeedButZero with status 98 sets
     * the local mode to 1 and still runs callback; any other status, or a failure, shows a toast,
     * skips callback and re-enables the menu and capture controls here.
     */
    private void handleSwitchRecordMode(Runnable callback) {
        if (CameraManager.iscCameraRecordMode()) {
            if (callback != null)
                callback.run();
            return;
        }
        showDialog();
        CameraManager.turnCamera2RecodeMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                AllwinnerHomeActivity.this.post(() -> {
                    setupCameraRecorderStatus();
                    AllwinnerHomeActivity.this.postDelayed(() -> {
                        reloadStreamPlay();
                        AllwinnerHomeActivity.this.hideDialog();
                        if (callback != null)
                            callback.run();
                    }, 2500);

                });
            }

            @Override
            public void succeedButZero(int status) {
                AllwinnerHomeActivity.this.post(() -> {
                    AllwinnerHomeActivity.this.hideDialog();
                    // Status 98 is accepted as reaching record mode: the local mode is set
                    // directly, without the delayed stream restart that the success path performs.
                    if (status == 98) {
                        CameraManager.setCameraMode(1);
                        setupCameraRecorderStatus();
                        if (callback != null)
                            callback.run();
                    }else {
                        toast(R.string.switch_failed);
                    }
                    Log.e(TAG, "succeedButZero  status: " + status);
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                });
            }

            @Override
            public void failed(String reason) {
                AllwinnerHomeActivity.this.post(() -> {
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

    /**
     * Photo-mode counterpart of handleSwitchRecordMode, with status 98 setting the local mode to
     * 0. Here the redraw and the 2.5 s delayed step are scheduled separately, straight from the
     * camera callback. Other failures re-enable the controls, toast and skip callback.
     */
    private void handleSwitchSnapshotMode(Runnable callback) {
        if (!CameraManager.iscCameraRecordMode()) {
            if (callback != null)
                callback.run();
            return;
        }

        showDialog();
        CameraManager.turnCamera2SnapshotMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                AllwinnerHomeActivity.this.post(() -> setupCameraRecorderStatus());
                AllwinnerHomeActivity.this.postDelayed(() -> {
                    reloadStreamPlay();
                    hideDialog();
                    if (callback != null)
                        callback.run();
                }, 2500);

            }

            @Override
            public void succeedButZero(int status) {
                Log.e(TAG, "succeedButZero  status: " + status);
                AllwinnerHomeActivity.this.runOnUiThread(() -> {
                    hideDialog();
                    if (status == 98) {
                        CameraManager.setCameraMode(0);
                        setupCameraRecorderStatus();
                        if (callback != null)
                            callback.run();
                    }else {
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
                AllwinnerHomeActivity.this.runOnUiThread(() -> {
                    hideDialog();
                    mBinding.tvPhotoMenu.setEnabled(true);
                    mBinding.tvRecordMenu.setEnabled(true);
                    mBinding.ivVideoPhotoAction.setEnabled(true);
                    toast(R.string.switch_failed);
                });

            }
        });
    }

    /**
     * Toggles recording once the camera is in record mode. Stopping redraws state and toasts on
     * success; starting only redraws, and that redraw is what starts the once-a-second recording
     * timer. Start failures only toast.
     */
    private void handleCameraRecording() {
        handleSwitchRecordMode(() -> {
            if (CameraManager.isCameraRecording()) {
                CameraManager.stopCameraRecorder(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int status) {
                        AllwinnerHomeActivity.this.post(() -> {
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
                        setupCameraRecorderStatus();
                    }

                    @Override
                    public void succeedButZero(int status) {
                        toast(R.string.fail);
                    }

                    @Override
                    public void failed(String reason) {
                        toast(R.string.fail);
                    }
                });
            }

        });
    }

    /**
     * Takes a picture once the camera is out of record mode. On success the loading dialog is
     * shown for 1.8 s and then replaced by the success toast; other outcomes toast a failure.
     */
    private void handleCameraSnapshot() {
        handleSwitchSnapshotMode(() -> {
            CameraManager.cameraSnapshot(new CameraManager.CameraCallback() {
                @Override
                public void successed(int status) {
                    AllwinnerHomeActivity.this.post(() -> {
                        AllwinnerHomeActivity.this.showDialog();
                        AllwinnerHomeActivity.this.postDelayed(() -> {
                            hideDialog();
                            toast(R.string.capture_successful);
                        }, 1800);
                    });


                }

                @Override
                public void succeedButZero(int status) {
                    AllwinnerHomeActivity.this.post(() -> {
                        toast(R.string.fail);
                    });

                }

                @Override
                public void failed(String reason) {
                    AllwinnerHomeActivity.this.post(() -> {
                        toast(R.string.fail);
                    });

                }
            });
        });
    }


    /**
     * Letterboxes the video inside the TextureView by scaling and centring its content with a
     * transform matrix, leaving the view's own size unchanged. A zero or negative video size falls
     * back to 16:9. Example: a landscape view of 2340×1080 with 1920×1080 video gives aspect
     * 0.5625; 1080 is not above 2340×0.5625 = 1316, so the height fits: 1920×1080, left
     * (2340−1920)/2 = 210, scale 1920/2340 by 1.
     */
    private void adjustAspectRatio(TextureView textureView, int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = 16;
            videoHeight = 9;
        }

        // 获取 TextureView 的尺寸
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();


        Log.e(TAG, "adjustAspectRatio: " + videoWidth + " * " + videoHeight);


        // Height over width, so 0.5625 for 16:9. The test checks whether the view is taller than
        // the video needs at full view width. Example: a portrait view of 1080×1920 needs
        // 1080×0.5625 = 607.5, and 1920 is larger, so the width fits: 1080×607, with top
        // (1920−607)/2 = 656.
        double videoAspect = (double) videoHeight / videoWidth; // 视频宽高比

        // 计算缩放后的视频渲染区域大小
        int newWidth, newHeight;
        if (viewHeight > viewWidth * videoAspect) {
            // 视图高度更大，按宽度缩放
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * videoAspect);
        } else {
            // 视图宽度更大，按高度缩放
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / videoAspect);
        }

        // 计算居中位置
        int left = (viewWidth - newWidth) / 2;
        int top = (viewHeight - newHeight) / 2;

        // 设置变换矩阵
        Matrix matrix = new Matrix();
        // The scale applies about the origin first and the translation after it, so the shrunken
        // picture lands centred; putting the translation first would scale the offset as well.
        matrix.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        matrix.postTranslate(left, top);

        textureView.setTransform(matrix);
        textureView.requestLayout();
    }


    /**
     * On success the reported status becomes the local mode and the UI is redrawn; succeedButZero
     * and failed only log, leaving the local mode and controls as they were.
     */
    private void getCameraMode() {
        CameraManager.getCameraMode(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {
                Log.e(TAG, "获取status:   successed " + status);
                CameraManager.setCameraMode(status);
                setupCameraRecorderStatus();
            }

            @Override
            public void succeedButZero(int status) {
                Log.e(TAG, "获取status:   succeedButZero " + status);
            }

            @Override
            public void failed(String reason) {
                Log.e(TAG, "获取status:   failed " + reason);
            }
        });
    }

    /**
     * Redraws every mode and recording indicator from CameraManager's state on the UI queue, so it
     * can be called from camera callbacks. The mode label and capture icon show video when the
     * camera is in record mode or recording, while the two menu entries follow record mode alone.
     * The lens switch shows only when the device reports more than one camera. Either
     * clCameraVideoPhoto or clDrivingVideoPhoto is shown depending on the product info, with
     * clDrivingVideoPhoto used when no product info is set.
     */
    void setupCameraRecorderStatus() {
        post(() -> {
            boolean isRecordMode = CameraManager.iscCameraRecordMode();
            boolean isRecoding = CameraManager.isCameraRecording();
            // Stored before any drawing so that onCameraRecUpdated can later tell whether a redraw
            // is needed.
            currentPageRecording = isRecoding;
            CamApplication.writeLog(LogEntry.Level.INFO, TAG, "iscCameraRecordMode: " + isRecordMode);
            Log.d(TAG, "iscCameraRecordMode: " + isRecordMode);
            Log.d(TAG, "isCameraRecording: " + isRecoding);
            mBinding.llRecordingStatus.setVisibility(isRecoding ? View.VISIBLE : View.GONE);
            mBinding.ivCameraSwitch.setVisibility(CameraManager.getCameraDeviceInfo().camnum > 1 ? View.VISIBLE : View.GONE);
            mBinding.ivModeVideo.setImageResource(isRecoding ? R.mipmap.ic_record_video_open : R.mipmap.ic_record_video_close);
            mBinding.tvCurrentMode.setText(isRecordMode || isRecoding ? R.string.video_mode : R.string.photo_mode);
            mBinding.ivVideoPhotoAction.setImageResource(isRecordMode || isRecoding ? R.drawable.ic_action_record : R.drawable.ic_action_photo);
            mBinding.tvRecordMenu.setSelected(isRecordMode);
            mBinding.tvPhotoMenu.setSelected(!isRecordMode);
            if (CameraManager.productInfoModel != null && CameraManager.productInfoModel.isDigitalCamera()) {
                mBinding.clCameraVideoPhoto.setVisibility(View.VISIBLE);
                mBinding.clDrivingVideoPhoto.setVisibility(View.GONE);
            } else {

                mBinding.clDrivingVideoPhoto.setVisibility(View.VISIBLE);
                mBinding.clCameraVideoPhoto.setVisibility(View.GONE);
            }
            // Starts the once-a-second recording timer or stops it; the running timer is cancelled
            // first, so repeated calls never run two timer loops at once.
            if (isRecoding) {
                removeCallbacks(mRecorderTask);
                post(mRecorderTask);
            } else {
                removeCallbacks(mRecorderTask);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isRunOnStop) {
            showDialog();
            // The dialog shown here closes on the first frame of the restarted stream, or when the
            // retry budget runs out.
            reloadStreamPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunOnStop = true;
        // Frees the stream while the page is hidden; isRunOnStop makes the next onStart restart
        // it.
        mPlayerManager.release();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the bars and gives the video a 16:9 box at full screen width. Any
        // other orientation hides the bars, lets the view fill its parent and sets the window to
        // full screen. In both cases the video transform is recomputed afterwards for the view's
        // new size.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.e(TAG, "onConfigurationChanged: 竖向");
            isFullscreen = false;

            // Exit full-screen mode
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.clBottomTab.setVisibility(View.VISIBLE);
            mBinding.tvCurrentMode.setVisibility(View.VISIBLE);

            // Set portrait mode dimensions
            int parentWidth = getResources().getDisplayMetrics().widthPixels; // Full width
            // Example: a 1080 px wide screen gives (int)(1080 × 0.5625) = 607 px of height.
            int height = (int) (parentWidth * (9.0f / 16.0f));

            // Match parent width with a 16:9 height
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
            );
            mBinding.textureView.setLayoutParams(params);
        } else {
            Log.e(TAG, "onConfigurationChanged: 横向");
            isFullscreen = true;

            mBinding.titleBar.setVisibility(View.GONE);
            mBinding.clBottomTab.setVisibility(View.GONE);
            mBinding.tvCurrentMode.setVisibility(View.GONE);


            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            );
            mBinding.textureView.setLayoutParams(params);
            // Enter full-screen mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Adjust TextureView aspect ratio
        mBinding.textureView.post(() -> {
            // Posted on the view rather than run inline, so it runs after this method returns and
            // the new layout parameters set above have been handed to the view.
            int videoWidth = mPlayerManager.getVideoWidth();
            int videoHeight = mPlayerManager.getVideoHeight();
            adjustAspectRatio(mBinding.textureView, videoWidth, videoHeight);
        });
    }

    private void initPlayer() {
        Log.e(TAG, " initPlayer");
        // Resets the retry budget. On the first frame the dialog closes and the aspect ratio is
        // adjusted 50 ms later. On an error the stream is reloaded after 1.5 s while budget
        // remains; otherwise a blocking dialog appears whose only action leaves through
        // onBackPressed.
        mRetry = 12;
        mPlayerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void firstFrame() {
                Log.e(TAG, " firstFrame");
                hideDialog();
                mBinding.textureView.postDelayed(() -> {
                    int videoWidth = mPlayerManager.getVideoWidth();
                    int videoHeight = mPlayerManager.getVideoHeight();
                    adjustAspectRatio(mBinding.textureView, videoWidth, videoHeight);
                }, 50);
            }

            @Override
            public void onError(int errorCode) {
                runOnUiThread(() -> {
                    Log.e(TAG, "onError: " + errorCode + " -->  retry: " + mRetry);

                    // Example: with mRetry at 1, a reload is scheduled and mRetry drops to 0; the
                    // next error skips the reload and shows the dialog.
                    if (mRetry > 0) {
                        postDelayed(() -> reloadStreamPlay(), 1500);
                        mRetry--;
                    } else {
                        hideDialog();
                        showStreamPlayDialog();

                    }
                });
            }

            @Override
            public void completion() {

            }

            @Override
            public void onStopped() {

            }
        });
    }

    /**
     * Neither the back key nor an outside touch dismisses this dialog, so its listener is the only
     * way out, and it routes through onBackPressed.
     */
    private void showStreamPlayDialog() {
        new MessageDialog.Builder(this)
                .setMessage(getString(R.string.act_main_recorder_open_stream_error_content))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> onBackPressed()).show();
    }

    /**
     * Polls the recording duration once a second while the camera reports recording, rescheduling
     * itself each time. Once recording has stopped a run ends without rescheduling, so the loop
     * ends by itself. Each answer flips the record dot's visibility to make it blink, and only a
     * successful answer shows the elapsed time.
     */
    private final Runnable mRecorderTask = new Runnable() {
        @Override
        public void run() {
            if (CameraManager.isCameraRecording()) {
                CameraManager.requestCameraRecDuration(new CameraManager.CameraCallback() {
                    @Override
                    public void successed(int status) {
                        Log.e(TAG, "requestCameraRecDuration  successed");
                        AllwinnerHomeActivity.this.post(() -> {
                            updateRecordTime(true);
                            mBinding.viewRecordDot.setVisibility(mBinding.viewRecordDot.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);

                        });
                    }

                    @Override
                    public void succeedButZero(int status) {
                        AllwinnerHomeActivity.this.post(() -> {
                            updateRecordTime(false);
                            mBinding.viewRecordDot.setVisibility(mBinding.viewRecordDot.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                        });

                    }

                    @Override
                    public void failed(String reason) {
                        Log.e(TAG, "requestCameraRecDuration failed reason : " + reason);
                        AllwinnerHomeActivity.this.post(() -> {
                            updateRecordTime(false);
                            mBinding.viewRecordDot.setVisibility(mBinding.viewRecordDot.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);

                        });


                    }
                });
                // Rescheduled right after the request is sent rather than when the answer arrives,
                // so the ticks keep a 1 s pace whatever the camera's response time.
                postDelayed(this, 1000);
            }
        }


    };

    /**
     * With isRecording false the label drops to a bare "REC", so no duration is shown for a tick
     * whose duration request did not succeed.
     */
    void updateRecordTime(boolean isRecording) {
        String text = "REC " + TimeUtil.getTimeDesc(CameraManager.getCameraRecDuration());
        mBinding.tvTime.setText(isRecording ? text : "REC");
    }

    /**
     * Restarts the stream by releasing and reinitialising the player, then after 300 ms plays into
     * the existing surface only if the view still holds an unreleased SurfaceTexture; otherwise
     * onSurfaceTextureAvailable starts playback when a surface appears. Nothing is done while the
     * activity is being destroyed.
     */
    private void reloadStreamPlay() {
        Log.e(TAG, "reloadStreamPlay ------------------");
        if (isDestroying()) {
            return;
        }
        mPlayerManager.release();
        mPlayerManager.init(true);
        postDelayed(() -> {
            if (mBinding.textureView.isAvailable()) {
                SurfaceTexture surfaceTexture = mBinding.textureView.getSurfaceTexture();
                if (surfaceTexture != null && !surfaceTexture.isReleased())
                    mPlayerManager.play(CamWrapper.RTSP_STREAMING_URL, surfaceTexture);
            }
        }, 300);

    }

    /**
     * Only requests the orientation; onConfigurationChanged applies the matching layout once the
     * new orientation is delivered there.
     */
    private void toggleFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;

        if (fullscreen) {
            // Set to landscape mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Set to portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

    /**
     * Updates that match the state already drawn are ignored, so repeated notifications cause no
     * redraw.
     */
    @Override
    public void onCameraRecUpdated(boolean oldValue, boolean newValue) {
        if (currentPageRecording != newValue) {
            setupCameraRecorderStatus();
        }

    }

    /**
     * Asks the camera to leave its main recording page and finishes the activity on every outcome,
     * so a failed or zero answer still lets the user leave.
     */
    void backAction() {
        Log.d(TAG, "backAction: run here");
        showDialog();
        CameraManager.exitMainRecordPage(new CameraManager.CameraCallback() {
            @Override
            public void successed(int status) {

                AllwinnerHomeActivity.this.post(() -> {
                    finish();
                });

            }

            @Override
            public void succeedButZero(int status) {
                Log.d(TAG, "run:failed dismissLoadingDialog");
                AllwinnerHomeActivity.this.post(() -> {
                    finish();
                });

            }

            @Override
            public void failed(String reason) {
                AllwinnerHomeActivity.this.post(() -> {
                    finish();
                });

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen by returning to portrait; only a back press in portrait
        // leaves the page.
        if (isFullscreen) {
            // Exit full-screen mode
            toggleFullscreen(false);

        } else {
            // Leave the live view page
            backAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove keep screen on flag
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Undoes the registration made in initView and releases the player before the page goes
        // away.
        CameraManager.unregisterCameraStatus(this);
        mPlayerManager.release();
    }
}
