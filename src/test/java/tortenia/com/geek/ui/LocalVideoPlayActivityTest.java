/*
 * Test for LocalVideoPlayActivity, opened through its static start with a file path, which plays a
 * 3-second local video. The test hands the player a surface itself and waits for the loading view
 * to hide. It checks that the total time and the seek bar are counted in seconds, lets the video
 * play to its end, and then checks that the play button restarts it from zero.
 */
package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;

/** The newer local video player, opened by its own start(ctx, path). */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayActivityTest {

    @Test
    public void playsTheFileToItsEndAndReplays() throws Exception {
        // A 3-second test video, which makes both the displayed total time and the seek bar's
        // maximum 3.
        File video = TestSupport.video(new File(TestSupport.tempDir("local"), "20250101_120000.mp4"), 3);
        // Started from a screen, as the album would.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches from the caller; under Robolectric the intent is only recorded, so it is
        // taken back with getNextStartedActivity and built by hand.
        LocalVideoPlayActivity.start(caller, video.getPath());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LocalVideoPlayActivity activity = Robolectric.buildActivity(LocalVideoPlayActivity.class, intent).setup().get();
        // The title is the file's name, not its full path.
        assertEquals(video.getName(), activity.getTitle().toString());

        // The system hands the view its surface once the window is drawn (Robolectric never does).
        TextureView surface = activity.findViewById(R.id.surfaceView);
        SurfaceTexture texture = new SurfaceTexture(false);
        surface.setSurfaceTexture(texture);
        // The listener is called directly with a 1080 by 607 size, which is what lets playback
        // begin.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 607);
        View loading = activity.findViewById(R.id.loadingView);
        TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);
        TextView total = activity.findViewById(R.id.tvTotalTime);
        SeekBar bar = activity.findViewById(R.id.playSeekBar);
        assertEquals("00:03", total.getText().toString());
        // The bar's maximum equals the length in seconds, so each step is one second.
        assertEquals(3, bar.getMax());

        // At the end the bar is full and the play button replays the file from the start.
        TextView progress = activity.findViewById(R.id.tvProgressTime);
        // At the end, both the time label and the bar show the full 3 seconds.
        TestSupport.waitFor(() -> "00:03".equals(progress.getText().toString()) && bar.getProgress() == 3, 10000);
        activity.findViewById(R.id.ivPlayStatus).performClick();
        // Replaying shows the loading view again before playback restarts.
        assertEquals(View.VISIBLE, loading.getVisibility());
        TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);
        assertEquals(0, bar.getProgress());
    }
}
