// Stand-in for the ijkplayer fork zw.danmaku.ijk (not served): called members only, own code.
// A renderer without a decoder: it opens the source (see StandInProbe), keeps the player state
// and fires prepared, rendering start, completion and error on the main looper. The position
// follows SystemClock.uptimeMillis, the clock of the main looper's timers.
package zw.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int IJK_LOG_INFO = 4;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mCompletionCheck = this::checkCompletion;

    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnErrorListener mOnError;
    private OnInfoListener mOnInfo;
    private OnVideoSizeChangedListener mOnVideoSizeChanged;

    private Surface mSurface;
    private String mSource;
    // Bumped by stop/reset/release so that a late open result or callback is dropped.
    private int mGeneration;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mRenderingStarted;
    private long mDurationMs;
    private long mPositionMs;
    private long mStartedAt;
    private int mWidth;
    private int mHeight;

    public IjkMediaPlayer() {
    }

    /** Nothing is logged natively here. */
    public void setLogEnabled(boolean enabled) {
    }

    /**
     * The level is ignored in this stub, whereas ijkplayer passes it on to set the log level of
     * its native code.
     */
    public static void native_setLogLevel(int level) {
    }

    /** Options only tune decoding, which this stand-in does not do. */
    public void setOption(int category, String name, String value) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfo = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChanged = listener;
    }

    public synchronized void setSurface(Surface surface) {
        mSurface = surface;
    }

    public synchronized void setDataSource(String path) {
        mSource = path;
        mRenderingStarted = false;
    }

    /** Opens the source on a background thread; prepared or error follows on the main looper. */
    public synchronized void prepareAsync() {
        final int generation = mGeneration;
        final String source = mSource;
        new Thread(() -> {
            StandInProbe probe = StandInProbe.open(source);
            mMain.post(() -> onOpened(generation, probe));
        }, "IjkMediaPlayer-prepare").start();
    }

    private void onOpened(int generation, StandInProbe probe) {
        synchronized (this) {
            if (generation != mGeneration) return;
            if (probe != null) {
                mPrepared = true;
                mDurationMs = probe.durationMs;
                mWidth = probe.width;
                mHeight = probe.height;
                mPositionMs = 0;
            }
        }
        if (probe == null) {
            error();
            return;
        }
        if (mWidth > 0 && mHeight > 0 && mOnVideoSizeChanged != null) {
            // The sample aspect is always passed as 1:1 in this stub, whereas ijkplayer reports
            // the sample aspect ratio of the stream itself.
            mOnVideoSizeChanged.onVideoSizeChanged(this, mWidth, mHeight, 1, 1);
        }
        if (mOnPrepared != null) mOnPrepared.onPrepared(this);
    }

    /** As with Android's MediaPlayer, an unhandled error is followed by completion. */
    private void error() {
        synchronized (this) {
            mPrepared = false;
            mPlaying = false;
        }
        boolean handled = mOnError != null && mOnError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
        if (!handled && mOnCompletion != null) mOnCompletion.onCompletion(this);
    }

    @Override
    public synchronized void start() {
        if (!mPrepared || mPlaying) return;
        // Starting again after the end plays from the beginning.
        if (mDurationMs > 0 && mPositionMs >= mDurationMs) mPositionMs = 0;
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            final int generation = mGeneration;
            mMain.post(() -> {
                if (generation == mGeneration && mOnInfo != null) {
                    mOnInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public synchronized void pause() {
        if (!mPlaying) return;
        mPositionMs = position();
        mPlaying = false;
        mMain.removeCallbacks(mCompletionCheck);
    }

    /**
     * The position moves at once and no seek-complete callback follows, whereas ijkplayer seeks
     * asynchronously and reports the end of the seek through its OnSeekCompleteListener.
     */
    public synchronized void seekTo(long msec) {
        if (!mPrepared) return;
        mPositionMs = Math.max(0, mDurationMs > 0 ? Math.min(msec, mDurationMs) : msec);
        mStartedAt = SystemClock.uptimeMillis();
        if (mPlaying) scheduleCompletion();
    }

    /** Like Android's MediaPlayer, a stopped player must be prepared again. */
    public synchronized void stop() {
        mGeneration++;
        mPlaying = false;
        mPrepared = false;
        mPositionMs = 0;
        mMain.removeCallbacks(mCompletionCheck);
    }

    public synchronized void reset() {
        stop();
        mSource = null;
        mDurationMs = 0;
        mWidth = 0;
        mHeight = 0;
        mRenderingStarted = false;
    }

    public synchronized void release() {
        reset();
        mSurface = null;
        mOnPrepared = null;
        mOnCompletion = null;
        mOnError = null;
        mOnInfo = null;
        mOnVideoSizeChanged = null;
    }

    public synchronized boolean isPlaying() {
        return mPlaying;
    }

    public synchronized long getDuration() {
        return mDurationMs;
    }

    public synchronized long getCurrentPosition() {
        return position();
    }

    public synchronized int getVideoWidth() {
        return mWidth;
    }

    public synchronized int getVideoHeight() {
        return mHeight;
    }

    private long position() {
        if (!mPlaying) return mPositionMs;
        long pos = mPositionMs + SystemClock.uptimeMillis() - mStartedAt;
        return mDurationMs > 0 ? Math.min(pos, mDurationMs) : pos;
    }

    private void scheduleCompletion() {
        mMain.removeCallbacks(mCompletionCheck);
        if (mDurationMs > 0) mMain.postDelayed(mCompletionCheck, Math.max(0, mDurationMs - position()));
    }

    private void checkCompletion() {
        synchronized (this) {
            if (!mPlaying || mDurationMs <= 0) return;
            if (position() < mDurationMs) {
                scheduleCompletion();
                return;
            }
            mPositionMs = mDurationMs;
            mPlaying = false;
        }
        if (mOnCompletion != null) mOnCompletion.onCompletion(this);
    }
}
