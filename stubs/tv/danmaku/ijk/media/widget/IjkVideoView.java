// Stand-in for the ijkplayer widget library tv.danmaku.ijk.media.widget (not served): called
// members only, own code. A FrameLayout around the IjkMediaPlayer stand-in: it keeps the play
// state and reports errors; it shows no picture, records nothing and takes no pictures.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import zw.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {

    /** Listener types of the view. */
    public interface IVideoView {
        interface OnPreparedListener {
            void onPrepared(IjkVideoView view);
        }

        interface OnErrorListener {
            boolean onError(IjkVideoView view, int what, int extra);
        }

        interface OnReceivedRtcpSrDataListener {
            void onReceivedRtcpSrData(IjkVideoView view, byte[] data);
        }

        interface OnReceivedDataListener {
            void onReceivedData(IjkVideoView view, byte[] data);
        }

        interface OnRecordVideoListener {
            void onRecordVideo(IjkVideoView view, int type, String mediaPath);
        }

        interface OnTookPictureListener {
            void onTookPicture(IjkVideoView view, int errorType, String mediaPath);
        }
    }

    private IjkMediaPlayer mPlayer;
    // True when start() was asked for; a player that is still opening starts once prepared.
    private boolean mTargetPlaying;
    private int mRender;
    private int mAspectRatio;
    private IjkMpOptions mOptions;
    private IVideoView.OnErrorListener mOnError;
    private IVideoView.OnReceivedDataListener mOnReceivedData;
    private IVideoView.OnTookPictureListener mOnTookPicture;
    private IVideoView.OnRecordVideoListener mOnRecordVideo;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRender(int render) {
        mRender = render;
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void setOptions(IjkMpOptions options) {
        mOptions = options;
    }

    public void setOnErrorListener(IVideoView.OnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnReceivedDataListener(IVideoView.OnReceivedDataListener listener) {
        mOnReceivedData = listener;
    }

    public void setOnTookPictureListener(IVideoView.OnTookPictureListener listener) {
        mOnTookPicture = listener;
    }

    public void setOnRecordVideoListener(IVideoView.OnRecordVideoListener listener) {
        mOnRecordVideo = listener;
    }

    /** Drops the current player and opens the path in a new one. */
    public void setVideoPath(String path) {
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (mTargetPlaying) mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            mTargetPlaying = false;
            return mOnError != null && mOnError.onError(this, what, extra);
        });
        player.setDataSource(path);
        player.prepareAsync();
        mPlayer = player;
    }

    public void start() {
        mTargetPlaying = true;
        if (mPlayer != null) mPlayer.start();
    }

    public void pause() {
        mTargetPlaying = false;
        if (mPlayer != null) mPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (mPlayer != null) mPlayer.seekTo(msec);
    }

    /** In milliseconds; 0 until the source is open, -1 without a source. */
    public int getDuration() {
        return mPlayer == null ? -1 : (int) mPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mPlayer == null ? 0 : (int) mPlayer.getCurrentPosition();
    }

    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mTargetPlaying = false;
    }

    public void release(boolean clearTargetState) {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (clearTargetState) mTargetPlaying = false;
    }

    /** No player is kept for background playing, so there is nothing to stop. */
    public void stopBackgroundPlay() {
    }

    /** Nothing is recorded: the stand-in does not decode the stream. */
    public void stopRecordVideo() {
    }
}
