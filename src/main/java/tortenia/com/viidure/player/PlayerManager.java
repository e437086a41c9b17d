/*
 * Gives callers one IJKPlayer, created with the manager, and forwards each call to it, converting
 * times between the player's milliseconds and seconds. init must run before play, and setListener
 * may be called before or after init because the player keeps the listener.
 */
package tortenia.com.viidure.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

public class PlayerManager {

    private final Context context;
    private final IJKPlayer player;

    public PlayerManager(Context context) {
        this.context = context;
        this.player = new IJKPlayer();
    }

    public void init(boolean isStream) {
        player.init(context, isStream);
    }

    public void play(String url, SurfaceTexture st) {
        player.play(url, st);
    }

    public void pause() {
        player.pause();
    }

    public void reset() {
        player.reset();
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public void setWindowSize(int width, int height) {
        player.setWindowSize(width, height);
    }

    public long getDuration() {
        // Integer division truncates, so 90500 ms returns 90 seconds, and a 0 from an
        // uninitialised player stays 0.
        return player.getDuration()/1000;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition()/1000;
    }

    /** Seconds, like getDuration and getCurrentPosition. */
    public void seekTo(int seconds) {
        // The 1000L literal makes the product long, so large second counts cannot overflow int; 3
        // seconds becomes 3000 ms.
        player.seekTo(seconds * 1000L);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void release() {
        player.release();
    }

    public void setListener(CameraEvent event) {
        player.setEventListener(event);
    }

    public interface CameraEvent {
        void onStopped();

        void onError(int errorCode);

        void completion();

        void firstFrame();
    }
}
