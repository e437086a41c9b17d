/*
 * Plays mPath through PlayerManager on the TextureView's surface: playback starts when the surface
 * becomes available, the player's callbacks (reposted to the UI thread) drive the loading view,
 * the play/pause icon and a once-a-second time label, and mReplay decides whether the button
 * pauses, resumes or starts again. The player is released when the surface is destroyed and again
 * in onDestroy; a replay releases it and inits it anew on the same surface.
 */
package cn.com.syretix.gotrack.features.mediaviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import cn.com.syretix.gotrack.R;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.viidure.player.PlayerManager;

/**
 * Plays one video, a local file or a camera URL, with play/pause and the elapsed time.
 */
public class VideoPlayerActivity extends AppActivity {

    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TITLE = "title";

    private PlayerManager mPlayerManager;
    private TextureView mTextureView;
    private View mLoadingView;
    private ImageView mPlayStatus;
    private TextView mTime;
    private String mPath;
    // After completion or an error a tap on play starts the file again.
    private boolean mReplay;

    /**
     * Both extras go into the intent; initData reads the path and initView the title from it.
     */
    public static void intentTo(Context context, String pathOrUrl, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_PATH, pathOrUrl);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_player;
    }

    @Override
    protected void initData() {
        // A missing extra leaves mPath null; it is passed to play unchanged.
        mPath = getIntent().getStringExtra(EXTRA_PATH);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mTextureView = findViewById(R.id.textureView);
        mLoadingView = findViewById(R.id.loadingView);
        mPlayStatus = findViewById(R.id.ivPlayStatus);
        mTime = findViewById(R.id.tvTime);

        mPlayerManager = new PlayerManager(this);
        // The player is created here but nothing plays until the surface exists, in
        // onSurfaceTextureAvailable.
        mPlayerManager.init(false);
        mPlayerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void onStopped() {
            }

            @Override
            public void onError(int errorCode) {
                runOnUiThread(() -> {
                    // Set before anything else so the next tap on the button starts the file again
                    // instead of resuming.
                    mReplay = true;
                    mLoadingView.setVisibility(View.GONE);
                    mPlayStatus.setImageResource(R.mipmap.play_play);
                    toast(R.string.media_viewer_unknown_error);
                });
            }

            @Override
            public void completion() {
                runOnUiThread(() -> {
                    // The player also reports completion after an error, which was shown already.
                    if (mReplay) return;
                    mReplay = true;
                    // The last tick may be up to a second before the end: show the end position.
                    removeCallbacks(mUpdateTimeTask);
                    long end = mPlayerManager.getDuration();
                    if (end > 0) mTime.setText(timeText(end) + " / " + timeText(end));
                    mPlayStatus.setImageResource(R.mipmap.play_play);
                    toast(R.string.media_viewer_completion);
                });
            }

            @Override
            public void firstFrame() {
                runOnUiThread(() -> {
                    // A new first frame, also after a replay, returns the button to plain pause
                    // and resume.
                    mReplay = false;
                    mLoadingView.setVisibility(View.GONE);
                    mPlayStatus.setImageResource(R.mipmap.play_pause);
                    // Removing first keeps exactly one tick chain running, even if first frame is
                    // reported again after a replay.
                    removeCallbacks(mUpdateTimeTask);
                    post(mUpdateTimeTask);
                });
            }
        });
    }

    @Override
    protected void initListener() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Playback starts only once there is a surface to draw on.
                mPlayerManager.play(mPath, surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                mPlayerManager.setWindowSize(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the system release the SurfaceTexture, which is why replay
                // checks isReleased before using it.
                mPlayerManager.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mPlayStatus.setOnClickListener(v -> {
            // Three states: after completion or an error start again; while playing pause;
            // otherwise resume. The icon shows the action the next tap will take.
            if (mReplay) {
                replay();
            } else if (mPlayerManager.isPlaying()) {
                mPlayerManager.pause();
                mPlayStatus.setImageResource(R.mipmap.play_play);
            } else {
                mPlayerManager.resume();
                mPlayStatus.setImageResource(R.mipmap.play_pause);
            }
        });
    }

    private void replay() {
        SurfaceTexture surface = mTextureView.getSurfaceTexture();
        // Without a live surface there is nothing to draw on, so the tap does nothing until the
        // surface is back.
        if (surface == null || surface.isReleased()) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // The player is torn down and set up again instead of seeked, the same sequence as the
        // first start.
        mPlayerManager.release();
        mPlayerManager.init(false);
        mPlayerManager.play(mPath, surface);
    }

    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // A duration of 0 or less shows "--:--", e.g. "00:07 / --:--" while it is not yet
            // known.
            long duration = mPlayerManager.getDuration();
            mTime.setText(timeText(mPlayerManager.getCurrentPosition()) + " / "
                    + (duration > 0 ? timeText(duration) : "--:--"));
            // Reposts itself every second until completion or onDestroy removes it.
            postDelayed(this, 1000);
        }
    };

    /**
     * Values are taken as seconds: 125 gives "02:05", and minutes never roll over into hours, so
     * 3725 gives "62:05".
     */
    private static String timeText(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stays paused when the screen comes back; the user resumes it with the button.
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
            mPlayStatus.setImageResource(R.mipmap.play_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick first so it never reads the player after release.
        removeCallbacks(mUpdateTimeTask);
        mPlayerManager.release();
    }
}
