/*
 * Opens FilesPlayActivity directly on a generated local video, passing the file's path and name as
 * the strFilePath and fileName extras. It checks that the title shows the name and that the
 * IjkVideoView starts playing. The ll_video control must then pause and resume playback while its
 * label switches between the start and stop strings.
 */
package tortenia.com.GPCamDemo.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tv.danmaku.ijk.media.widget.IjkVideoView;

/** The older local player (IjkVideoView), opened with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class FilesPlayActivityTest {

    @Test
    public void playsTheFileAndPausesAndResumes() throws Exception {
        File video = TestSupport.video(new File(TestSupport.tempDir("files"), "20250101_120000.avi"), 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilesPlayActivity.class)
                .putExtra("strFilePath", video.getPath())
                .putExtra("fileName", video.getName());
        FilesPlayActivity activity = Robolectric.buildActivity(FilesPlayActivity.class, intent).setup().get();
        assertEquals(video.getName(), ((TextView) activity.findViewById(R.id.tv_head)).getText().toString());
        IjkVideoView player = activity.findViewById(R.id.mVideoView);
        // Playback begins asynchronously after setup, hence the wait of up to 10 s before
        // isPlaying is trusted.
        TestSupport.waitFor(player::isPlaying, 10000);

        TextView label = activity.findViewById(R.id.tv_video);
        activity.findViewById(R.id.ll_video).performClick();
        assertFalse(player.isPlaying());
        // While paused the label shows fileplay_start, the action the next click will take; once
        // resumed it shows fileplay_stop.
        assertEquals(activity.getString(R.string.fileplay_start), label.getText().toString());
        activity.findViewById(R.id.ll_video).performClick();
        TestSupport.waitFor(player::isPlaying, 2000);
        assertEquals(activity.getString(R.string.fileplay_stop), label.getText().toString());
    }
}
