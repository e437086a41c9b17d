/*
 * Declares the playback contract that PlayerManager drives through IJKPlayer: init prepares a
 * player for live or file input, play binds a URL to a SurfaceTexture, and the other methods
 * control, query and tear down playback. Events are reported through the nested
 * PlayerManager.CameraEvent interface, so implementations depend on that type.
 */
package tortenia.com.viidure.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

public abstract class AbstractPlayer {

    /**
     * 初始化Player，释放资源
     *
     * @param isLiveStream true直播流，false文件
     */
    public abstract void init(Context context, boolean isLiveStream);

    /**
     * 播放接口
     */
    public abstract void play(String url, SurfaceTexture surface);

    /**
     * 暂停
     */
    public abstract void pause();

    /**
     * 重置
     */
    public abstract void reset();

    /**
     * 恢复
     */
    public abstract void resume();

    /**
     * 停止
     */
    public abstract void stop();

    /**
     * 获取
     */
    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setWindowSize(int width, int height);

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 是否正在播放
     */
    public abstract boolean isPlaying();

    /**
     * 设置事件监听
     */
    public abstract void setEventListener(PlayerManager.CameraEvent event);
}
