/*
 * Wraps one IjkMediaPlayer that renders onto a SurfaceTexture. init tears down any previous
 * instance, builds a fresh one, applies the live or playback option set from IJKPlayerUtil and
 * wires the prepared, size and event listeners. play then attaches a Surface, sets the data source
 * and calls prepareAsync, and the prepared listener starts playback. The player and its Surface
 * are owned here and released together, while the stored event listener survives
 * re-initialisation.
 */
package tortenia.com.viidure.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import zw.danmaku.ijk.media.player.IMediaPlayer;
import zw.danmaku.ijk.media.player.IjkMediaPlayer;

public class IJKPlayer extends AbstractPlayer {

    private static final String TAG = "IJKPlayer";
    /**
     * Null before init and after release; every control and query method checks it and does
     * nothing, or returns 0 or false, when it is null.
     */
    private IjkMediaPlayer player;
    private Surface currentSurface;
    /**
     * Last size reported by the size-change callback, used only when the native getters still
     * return 0.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private PlayerManager.CameraEvent eventListener;

    @Override
    public void init(Context context, boolean isLiveStream) {
        // release() always leaves player null, so the check below is true on every call and each
        // init works on a new native instance.
        release();
        // 创建实例
        if (player == null) {
            player = new IjkMediaPlayer();
            Log.d(TAG, "Player instance created: " + player.hashCode());
        }
        // Options are set here, before play calls prepareAsync, so init has to run before play.
        if (isLiveStream) {
            IJKPlayerUtil.setupIjkPlayerOptionsLive(player);
        } else {
            IJKPlayerUtil.setupIjkPlayerOptionsPlayback(player);
        }
        // 启用日志
        player.setLogEnabled(true);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_INFO);
        // 设置准备完成监听器
        player.setOnPreparedListener(IMediaPlayer::start);
        // 设置视频尺寸变化监听器
        player.setOnVideoSizeChangedListener(this::onVideoSizeChanged);
        // 设置事件监听
        if (eventListener != null) {
            // Reattaches a listener saved by an earlier setEventListener call to the new instance,
            // so a listener set before init, or kept across a re-init, still fires.
            setEventListener(eventListener);
        }
    }

    private void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        Log.d(TAG, "Video size changed: " + width + "x" + height);
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void play(String video_file_path, SurfaceTexture surfaceTexture) {
        // 检查播放器状态
        if (player == null || video_file_path == null || video_file_path.isEmpty()) {
            Log.e(TAG, "Player or URL is null");
            return;
        }

        // 检查SurfaceTexture是否有效
        if (surfaceTexture == null || surfaceTexture.isReleased()) {
            Log.e(TAG, "SurfaceTexture is invalid or released");
            return;
        }

        // 清理现有Surface
        releaseSurface();

        try {

            // 创建新Surface
            currentSurface = new Surface(surfaceTexture);
            player.setSurface(currentSurface);

            // 设置数据源并开始播放
            player.setDataSource(video_file_path);

            // 准备完成
            player.prepareAsync();
            Log.d(TAG, "Starting playback for: " + video_file_path);

        } catch (Exception e) {
            // If setSurface, setDataSource or prepareAsync throws, the new Surface is released and
            // the call returns quietly; no listener is notified.
            Log.e(TAG, "Play error: " + e.getMessage(), e);
            releaseSurface();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
            Log.d(TAG, "Playback paused");
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            player.start();
            Log.d(TAG, "Playback resumed");
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            player.reset();
            releaseSurface();
            Log.d(TAG, "Player reset");
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
            releaseSurface();
            Log.d(TAG, "Playback stopped");
        }
    }

    /**
     * Position in milliseconds; not part of AbstractPlayer, reached through PlayerManager.seekTo.
     */
    public void seekTo(long msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            // Prefers the native value and falls back to the cached callback value only when the
            // native getter reports 0, e.g. native 0 and cached 1920 gives 1920.
            return player.getVideoWidth() == 0 ? videoWidth : player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight() == 0 ? videoHeight : player.getVideoHeight();
        }
        return 0;
    }

    @Override
    public void setWindowSize(int width, int height) {
        Log.d(TAG, "Window size set to: " + width + "x" + height);
    }

    @Override
    public long getCurrentPosition() {
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void release() {
        if (player != null) {
            try {
                // 关键操作：停止播放器
                player.stop();
                player.release();
                Log.d(TAG, "Player released: " + player.hashCode());
            } catch (Exception e) {
                Log.e(TAG, "Release error", e);
            } finally {
                // Cleared in finally, so a failed stop or release still leaves the wrapper
                // uninitialised.
                player = null;
            }
        }
        // Runs after player is null, so releaseSurface skips detaching and only releases the
        // Surface.
        releaseSurface(); // 同时释放Surface
    }


    @Override
    public void setEventListener(PlayerManager.CameraEvent event) {
        this.eventListener = event;
        if (player != null) {
            // 设置错误监听器
            player.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "Playback error: " + what + ", extra: " + extra);
                if (event != null) {
                    event.onError(what);
                }
                return false; // 返回false表示未处理
            });

            // 设置信息监听器
            player.setOnInfoListener((mp, what, extra) -> {
                Log.d(TAG, "Playback info: " + what + ", extra: " + extra);
                if (event != null) {
                    // Only the first-rendered-frame code is consumed and forwarded; any other info
                    // code, or any code when no listener is set, returns false.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        event.firstFrame();
                        return true;
                    }
                }
                return false;
            });

            // 设置播放完成监听器
            player.setOnCompletionListener(mp -> {
                Log.d(TAG, "Playback completed");
                if (event != null) {
                    event.completion();
                }
            });
        }
    }


    /**
     * 安全释放Surface
     */
    private void releaseSurface() {
        // Detaches the Surface from the player before releasing it, and nulls the field in
        // finally, so repeated calls do nothing even if release throws.
        if (currentSurface != null) {
            try {
                if (player != null) {
                    player.setSurface(null);
                }
                currentSurface.release();
                Log.d(TAG, "Surface released");
            } catch (Exception e) {
                Log.e(TAG, "Surface release error", e);
            } finally {
                currentSurface = null;
            }
        }
    }
}
