/*
 * Plays one local video file, whose path arrives as an intent extra, on a TextureView through
 * PlayerManager, with a play/pause button, a seek bar and a fullscreen toggle. Playback starts
 * only when the view's SurfaceTexture becomes available. After that, PlayerManager callbacks drive
 * the UI on the main thread: the first frame reads the duration and starts a once-per-second
 * progress loop, completion or an error sets the replay flag, and errors trigger delayed restarts
 * while a counter that starts at five stays positive. mIsReplay, retry, mDuration and mIsStopped
 * are shared by these callbacks, the click handlers and the lifecycle methods. Stopping the
 * activity releases the player, and starting it again reloads the file from the beginning through
 * switchPlay.
 */
package tortenia.com.geek.ui;

import static tortenia.com.geek.utils.StringUtils.secondsForTimeText;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.ActivityLocalVideoPlayBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.viidure.player.PlayerManager;

public class LocalVideoPlayActivity extends AppActivity {

    /**
     * Intent extra key written by start and read back by initData.
     */
    private static final String INTENT_KEY_IN_FILE_PATH = "filePath";
    private static final String TAG = "LocalVideoPlayActivity";

    private ActivityLocalVideoPlayBinding mBinding;
    private PlayerManager playerManager;

    /**
     * Set true after completion or an error and cleared on the first frame; while true, the play
     * button reloads the file through switchPlay instead of resuming.
     */
    private boolean mIsReplay = false;  // 是否回放
    private String mFileName = "";
    private int mSelectIndex = -1;
    /**
     * Restart attempts left after playback errors; decremented inside each delayed retry and reset
     * to 5 by switchPlay.
     */
    private int retry = 5;
    /**
     * Duration as reported by PlayerManager, used directly as the seek bar max and as the time
     * text; values of 1 or less are treated as unknown and keep seeking disabled.
     */
    private long mDuration = 0;
    private boolean isFullscreen = false;
    /**
     * True between onStop and onStart; error retries check it so that no restart runs while the
     * activity is stopped.
     */
    private boolean mIsStopped = false;
    /**
     * Set by onStop when it released a player, so the next onStart rebuilds playback.
     */
    private boolean mRetryOnStart = false;


    private String mPlayBackUrl;
    private boolean mIsVideo = true;

    /**
     * With a missing or empty path, mPlayBackUrl stays empty and the surface listener never calls
     * play.
     */
    public static void start(Context context, String filePath) {

        Intent intent = new Intent(context, LocalVideoPlayActivity.class);
        intent.putExtra(INTENT_KEY_IN_FILE_PATH, filePath);

        context.startActivity(intent);
    }

    @Override
    public Object setLayout() {
        mBinding = ActivityLocalVideoPlayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mPlayBackUrl = getIntent().getStringExtra(INTENT_KEY_IN_FILE_PATH);
        mFileName = FileUtils.getFileName(mPlayBackUrl);
        // Always true here, so every mIsVideo branch in this class takes the video path.
        mIsVideo = true;
    }

    @Override
    public void initView() {
        // Keeps the display awake during playback; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerManager = new PlayerManager(this);
        mBinding.ivSwitchFull.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.tvProgressTime.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.playSeekBar.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.tvTotalTime.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        if (mIsVideo) {
            // 初始显示占位符
            mBinding.tvTotalTime.setText("--:--");
            // Touches are swallowed until a real duration is known.
            setPlaySeekBarEnableSeek(false);
        }
        mBinding.flVideo.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);

        if (mIsVideo) {
            mBinding.loadingView.setVisibility(View.VISIBLE);
            // initPlayer only prepares the player and its listener; the first play call waits for
            // the SurfaceTexture in initListener.
            initPlayer();
        }
        if (!TextUtils.isEmpty(mFileName)) {
            setTitle(mFileName);
        }
    }

    @Override
    protected void initListener() {
        // Playback cannot start before the TextureView has a SurfaceTexture, so the first play
        // call lives in this callback rather than in initView.
        mBinding.surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "SurfaceTexture available");
                if (playerManager != null && !TextUtils.isEmpty(mPlayBackUrl)) {
                    playerManager.play(mPlayBackUrl, surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                if (playerManager != null) {
                    playerManager.setWindowSize(width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The player is released before the texture goes away so that it stops drawing
                // into it.
                if (playerManager != null) {
                    playerManager.release();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback returns.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        mBinding.ivSwitchFull.setOnClickListener(v -> toggleFullscreen(!isFullscreen));
        mBinding.flVideo.setOnClickListener(v -> {
            if (mIsVideo) {
                togglePlayControlsVisibility();
            }
        });

        mBinding.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Keeps the latest position so that one seek is issued when the thumb is released, not
            // one per move.
            private int lastProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastProgress = progress;
                if (fromUser) {
                    // Only user drags update the text here; the progress loop writes it during
                    // normal playback.
                    mBinding.tvProgressTime.setText(secondsForTimeText(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is ignored while the duration is unknown; a seek made while paused also
                // resumes playback and switches the icon to pause.
                if (playerManager != null && mIsVideo && mDuration > 1) {
                    playerManager.seekTo(lastProgress);
                    if (!playerManager.isPlaying()) {
                        playerManager.resume();
                        mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                    }
                }
            }
        });

        mBinding.ivPlayStatus.setOnClickListener(v -> {
            if (mIsVideo && playerManager != null) {
                if (playerManager.isPlaying()) {
                    playerManager.pause();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);

                } else {
                    // After completion or an error, the file is reloaded through switchPlay
                    // instead of resumed; the hide task is scheduled in both branches.
                    if (!mIsReplay) {
                        playerManager.resume();
                        mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                        postDelayed(mHidePlayControlStatusTask, 3000);
                    } else {
                        postDelayed(mHidePlayControlStatusTask, 3000);
                        switchPlay(mPlayBackUrl);
                    }
                }
            }
        });
    }

    private void togglePlayControlsVisibility() {
        togglePlayControlsVisibility(true);
    }

    /**
     * Flips the play button between shown and hidden, while previous and next always stay hidden.
     * A pending hide is cancelled first so that an older timer cannot hide freshly shown controls.
     * When shown with atuoDismiss, the controls hide after 5000 ms; completion passes false so the
     * replay button stays up.
     */
    private void togglePlayControlsVisibility(boolean atuoDismiss) {
        int visibility = mBinding.ivPlayStatus.getVisibility() == View.VISIBLE
                ? View.GONE
                : View.VISIBLE;
        mBinding.ivPlayStatus.setVisibility(visibility);
        mBinding.ivPlayPre.setVisibility(View.GONE);
        mBinding.ivPlayNext.setVisibility(View.GONE);
        removeCallbacks(mHidePlayControlStatusTask);
        if (visibility == View.VISIBLE && atuoDismiss)
            postDelayed(mHidePlayControlStatusTask, 5000);
    }

    /**
     * Hides the controls only if they are shown, because toggling while hidden would show them
     * instead.
     */
    private final Runnable mHidePlayControlStatusTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copies of this task so that one run settles the state.
            removeCallbacks(this);
            if (mBinding.ivPlayStatus.getVisibility() == View.VISIBLE) {
                togglePlayControlsVisibility();
            }
        }
    };

    void initPlayer() {
        if (playerManager == null) return;

        // Every release in this class is followed by init before the next play, in the retry,
        // switch and start paths alike.
        playerManager.init(false);

        playerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void firstFrame() {
                // Each callback hops to the main thread before it touches views or shared fields.
                runOnUiThread(() -> {
                    Log.d(TAG, "First frame rendered");

                    mBinding.loadingView.setVisibility(View.GONE);
                    mIsReplay = false;

                    // 播放状态重置
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                    postDelayed(mHidePlayControlStatusTask, 3000);

                    // For example, a duration of 125 sets the seek bar max to 125, sets progress
                    // to 0 and enables dragging.
                    mDuration = playerManager.getDuration();
                    if (mDuration > 1) {
                        mBinding.tvTotalTime.setText(secondsForTimeText((int) mDuration));
                        mBinding.playSeekBar.setMax((int) mDuration);
                        mBinding.playSeekBar.setProgress(0);
                        setPlaySeekBarEnableSeek(true);
                    } else {
                        mBinding.tvTotalTime.setText("--:--");
                        setPlaySeekBarEnableSeek(false);
                        // With an unknown duration, the max is raised to at least 100 so progress
                        // has room; the progress loop grows it further as time passes.
                        if (mBinding.playSeekBar.getMax() < 100)
                            mBinding.playSeekBar.setMax(100);
                        mBinding.playSeekBar.setProgress(0);
                    }
                    // Starts the progress loop, which reposts itself every 1000 ms until onDestroy
                    // removes it.
                    post(mUpdateTimeTask);
                });
            }

            @Override
            public void completion() {
                runOnUiThread(() -> {
                    Log.e(TAG, " play completion! ----");
                    mIsReplay = true;
                    if (mDuration > 0) {
                        mBinding.tvProgressTime.setText(secondsForTimeText((int) mDuration));
                        // Moves the thumb to the end, clamped in case the bar max is smaller than
                        // mDuration.
                        mBinding.playSeekBar.setProgress(
                                (int) Math.min(mDuration, mBinding.playSeekBar.getMax()));
                    } else {
                        mBinding.playSeekBar.setProgress(mBinding.playSeekBar.getMax());
                        mBinding.tvTotalTime.setText("--:--");
                    }
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                    if (mBinding.ivPlayStatus.getVisibility() != View.VISIBLE) {
                        togglePlayControlsVisibility(false);
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                runOnUiThread(() -> {
                    mIsReplay = true;
                    // No retry runs while the activity is finishing, being destroyed or stopped;
                    // in the stopped case, onStart restores playback instead.
                    if (!isDestroying() && !isFinishing() && !mIsStopped) {
                        Log.e(TAG, "Playback error: " + errorCode
                                + " --> retry: " + retry);

                        if (retry > 0) {
                            // 不要立即 release，先鉴定 SurfaceTexture
                            Log.d(TAG, "Retrying playback, attempts left: " + retry);
                            // Waits 1000 ms, then rebuilds the player and plays again only if the
                            // current SurfaceTexture exists and is not released. The counter drops
                            // inside this delay: starting from 5, the error seen while retry is 1
                            // schedules the last attempt, and a later error only hides the loading
                            // view.
                            postDelayed(() -> {
                                if (playerManager != null && !mIsStopped) {
                                    playerManager.release();
                                    playerManager.init(false);

                                    SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
                                    if (surfaceTexture != null && !surfaceTexture.isReleased()) {
                                        playerManager.play(mPlayBackUrl, surfaceTexture);
                                    }
                                }
                                retry--;
                            }, 1000);
                        } else {
                            // 达到最大重试次数
                            mBinding.loadingView.setVisibility(View.GONE);
                        }

                    } else {
                        Log.e(TAG, "Activity destroying/finishing/stop, skip retry");
                    }
                });
            }

            @Override
            public void onStopped() {
                Log.e(TAG, " play onStopped");
            }
        });
    }

    /**
     * Only requests an orientation; the layout itself changes in onConfigurationChanged once the
     * new orientation applies.
     */
    private void toggleFullscreen(boolean full) {
        isFullscreen = full;
        if (full) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * A touch listener that returns true consumes every touch so the bar cannot be dragged; null
     * restores SeekBar's own touch handling.
     */
    private void setPlaySeekBarEnableSeek(boolean enable) {
        if (enable) {
            mBinding.playSeekBar.setOnTouchListener(null);
        } else {
            mBinding.playSeekBar.setOnTouchListener((v, event) -> true);
        }
    }

    private void switchPlay(String playbackUrl) {
        // Does nothing without video mode, a player or a stored path; otherwise it reloads
        // mPlayBackUrl from the start.
        if (!mIsVideo || playerManager == null || TextUtils.isEmpty(this.mPlayBackUrl)) {
            return;
        }

        // A manual replay gets a fresh set of five error restarts.
        retry = 5;

        // 重置播放超时定时器
        removeCallbacks(mPlayTimeoutTask);
        // Hides the loading view after 10000 ms if it is still showing.
        postDelayed(mPlayTimeoutTask, 10000);
        mBinding.loadingView.setVisibility(View.VISIBLE);

        playerManager.release();
        playerManager.init(false);

        // 检查SurfaceTexture是否可用
        postDelayed(() -> {
            SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
            if (playerManager != null && surfaceTexture != null && !surfaceTexture.isReleased()) {
                playerManager.play(this.mPlayBackUrl, surfaceTexture);
            } else {
                Log.w(TAG, "SurfaceTexture is invalid during switch");
                mBinding.loadingView.setVisibility(View.GONE);
            }
        }, 150);
    }

    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {

            // Views update only while playing, but the task reposts itself in every case, so it
            // keeps polling while paused or stopped.
            if (playerManager != null && playerManager.isPlaying()) {
                long time = playerManager.getCurrentPosition();
                mBinding.tvProgressTime.setText(secondsForTimeText((int) time));
                long duration = playerManager.getDuration();
                // A known duration that arrives later replaces an earlier value; for example, 0 at
                // the first frame and 125 here turns seeking on from this tick.
                if (duration > 1 && duration != mDuration) {
                    mDuration = duration;
                }
                // 判断是否已经确定时长
                if (mDuration > 1) {
                    // 确保最大值准确
                    if (mBinding.playSeekBar.getMax() != mDuration) {
                        mBinding.playSeekBar.setMax((int) mDuration);
                    }
                    // 启用seekbar拖动功能
                    setPlaySeekBarEnableSeek(true);
                    // 限制进度不超过最大值
                    long progress = Math.min(time, mDuration);
                    mBinding.playSeekBar.setProgress((int) progress);
                    mBinding.tvTotalTime.setText(secondsForTimeText((int) mDuration));
                } else {
                    // 无法确定时长，禁用拖动并显示占位符
                    mBinding.tvTotalTime.setText("--:--");

                    // 设置seekbar为无限进度模式(允许当前进度前进)
                    int newMax = Math.max(mBinding.playSeekBar.getMax(), (int) time + 10);
                    // A non-positive result falls back to 100 so the bar keeps a usable range.
                    if (newMax <= 0) newMax = 100;
                    if (mBinding.playSeekBar.getMax() != newMax) {
                        mBinding.playSeekBar.setMax(newMax);
                    }
                    setPlaySeekBarEnableSeek(false);
                    mBinding.playSeekBar.setProgress((int) time);
                }
            }

            postDelayed(this, 1000);
        }
    };

    /**
     * Only clears the loading view; playback state is left untouched.
     */
    private final Runnable mPlayTimeoutTask = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            mBinding.loadingView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏显示处理
            mBinding.titleBar.setVisibility(View.VISIBLE);
            // ******* 关闭沉浸式全屏 ********
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Portrait uses the full width with a 16:9 height; for example, a width of 1080 gives
            // 607 after truncation.
            int height = (int) ((float) 9 / 16 * getResources().getDisplayMetrics().widthPixels);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            );
            layoutParams.gravity = Gravity.CENTER;
            mBinding.surfaceView.setLayoutParams(layoutParams);
        } else {
            // ******* 开启沉浸式全屏 ********
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Landscape uses the full height with a 16:9 width; for example, a height of 1080
            // gives 1920.
            int width = (int) (getResources().getDisplayMetrics().heightPixels * (16f / 9));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; // 统一按顶对齐
            mBinding.surfaceView.setLayoutParams(layoutParams);
            mBinding.titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, Back only rotates back to portrait and keeps the activity open.
        if (this.isFullscreen) {
            // 如果是全屏状态，先退出全屏
            this.toggleFullscreen(false);
        } else {
            if (playerManager != null) {
                // Nulling the field makes onDestroy and the guarded callbacks skip the player
                // afterwards.
                playerManager.release();
                playerManager = null;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsStopped = false;
        // The flag is cleared before switchPlay so that one stop leads to one reload.
        if (mRetryOnStart) {
            mRetryOnStart = false;
            switchPlay(mPlayBackUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsStopped = true;
        // Without a player, for example after Back, mRetryOnStart stays false and onStart reloads
        // nothing.
        if (playerManager != null) {
            // The player is released but kept; onStart plays the file again.
            playerManager.release();
            mRetryOnStart = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Ends the once-per-second progress loop so it no longer polls the player or writes to the
        // views.
        removeCallbacks(mUpdateTimeTask);
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

}
