/*
 * Drives a recorded camera video from the file list into FileVideoViewActivity and checks the
 * title and elapsed/total time as the next and previous buttons step through the list, then checks
 * that the capture button makes the camera write a photo. Runs against a GP camera started over a
 * temporary folder. The files screen sits on top of the live session from GPSession.connect, and
 * the intent it starts is replayed into a freshly built player activity. All three controllers are
 * torn down at the end in reverse order.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;


import com.tortenia.ffmpegLib.ffmpegWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.geek.ui.GPRecordVideoFragment;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/** A camera video opened from the files screen plays, steps to the next and back, and captures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class FileVideoViewActivityTest {

    @Test
    public void playsStepsAndCaptures() throws Exception {
        File folder = TestSupport.tempDir("gp");
        // Written before the camera starts, which then adds its own three-second MOVI0001.avi, so
        // the list holds a 2 s and a 3 s video.
        TestSupport.video(new File(folder, "MOVI0002.avi"), 2);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // MOVI0002 is the newest, so it comes first.
            new File(folder, "MOVI0001.avi").setLastModified(System.currentTimeMillis() - 60000);
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            File thumbnails = new File(CamWrapper.CamDefaultFolderNameThumbnail);
            // The thumbnails are written once the list has loaded both entries, so waiting for
            // both (non-empty) means videoList is filled and ordered before it is read.
            TestSupport.waitFor(() -> new File(thumbnails, "Thumbnail_MOVI0001.avi").length() > 0
                    && new File(thumbnails, "Thumbnail_MOVI0002.avi").length() > 0, 15000);
            assertEquals("MOVI0002.avi", CommonValueUtils.videoList.get(0).getFileName());
            // Taps the grid cell at the adapter position the first list entry was bound to, which
            // need not equal its list index.
            GPSession.tap(GPSession.grid(files.get(), GPRecordVideoFragment.class), CommonValueUtils.videoList.get(0).getLayoutPosition());
            Intent intent = GPSession.next(files.get(), FileVideoViewActivity.class, 2000);
            // The player gets the tapped entry as an index into the shared videoList, here 0 for
            // the newest file.
            assertEquals(0, intent.getIntExtra("FileIndex", -1));
            // Pausing and stopping the files screen first leaves only the player activity driving
            // the camera.
            files.pause().stop();

            ActivityController<FileVideoViewActivity> controller = Robolectric.buildActivity(FileVideoViewActivity.class, intent).setup();
            FileVideoViewActivity activity = controller.get();
            TextView title = activity.findViewById(R.id.tv_title);
            TextView time = activity.findViewById(R.id.tvTime);
            assertEquals("MOVI0002.avi", title.getText().toString());
            // Time reads "elapsed / total" in whole seconds; waiting for 1 s proves playback is
            // advancing, not only loaded.
            TestSupport.waitFor(() -> time.getText().toString().equals("1s / 2s"), 10000);

            // Next: the older video, with its own length; past the last one it stays there.
            activity.findViewById(R.id.iv_next).performClick();
            assertEquals("MOVI0001.avi", title.getText().toString());
            // Same format with the three-second length of MOVI0001.avi.
            TestSupport.waitFor(() -> time.getText().toString().equals("1s / 3s"), 10000);
            activity.findViewById(R.id.iv_next).performClick();
            assertEquals("MOVI0001.avi", title.getText().toString());
            // The second Next finds no later entry, so the title stays put and the same video
            // keeps playing, its elapsed time reaching 2 s.
            TestSupport.waitFor(() -> time.getText().toString().equals("2s / 3s"), 5000);
            activity.findViewById(R.id.iv_previous).performClick();
            assertEquals("MOVI0002.avi", title.getText().toString());
            // Previous restarts playback of the newer file; the native player status, compared as
            // an enum ordinal, confirms it reached Playing.
            TestSupport.waitFor(() -> ffmpegWrapper.naStatus() == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal(), 5000);

            // Capture: the camera takes a photo.
            activity.findViewById(R.id.ll_camera).performClick();
            // The folder already holds PICT0001.jpg from the camera setup, so a new capture shows
            // up as PICT0002.jpg.
            TestSupport.waitFor(() -> new File(folder, "PICT0002.jpg").isFile(), 5000);
            controller.pause().stop().destroy();
            files.destroy();
            live.destroy();
        }
    }
}
