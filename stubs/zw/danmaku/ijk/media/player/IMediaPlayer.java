// Stand-in for the ijkplayer fork zw.danmaku.ijk (not served): called members only, own code.
package zw.danmaku.ijk.media.player;

public interface IMediaPlayer {

    /** Info code sent once the first picture of a source is shown. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void start();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
