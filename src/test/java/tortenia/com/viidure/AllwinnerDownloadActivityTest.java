/*
 * Tests the AllWinner download screen against StandInAllwinnerCamera serving a temporary folder.
 * downloadAll connects, opens the files grid, enters selection mode, selects everything and builds
 * the download activity from the intent the files screen starts. The first test lets the newest
 * video download and become a real MP4, checked with ffprobe, then cancels the second video while
 * ffmpeg transcodes it. The second test opens a row's cancel dialog during the download and leaves
 * it open until the queue ends. longVideo and probe run the ffmpeg and ffprobe command-line tools,
 * so these must be installed on the machine running the tests.
 */
package tortenia.com.viidure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.AllwinnerDownloadFileInfo;
import tortenia.com.geek.ui.allwinner.AllwinnerHomeActivity;
import tortenia.com.geek.ui.allwinner.AllwinnerSession;
import tortenia.com.viidure.album.AllwinnerDownloadActivity;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** Serial downloads of the AllWinner camera's videos, .ts saved as .mp4, with progress and cancel. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerDownloadActivityTest {

    @Test
    public void downloadsOneByOneIntoMp4AndCancels() throws Exception {
        File folder = TestSupport.tempDir("aw");
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(folder);
        // An older, longer video: its transcoding takes long enough to be cancelled.
        longVideo(new File(folder, "loop/20241231_080000_F.ts"));
        try {
            // Four grid items are two date headers plus two videos, and they give the two download
            // rows checked next.
            AllwinnerDownloadActivity activity = downloadAll(4);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(2, list.getAdapter().getItemCount());

            // The newest video is fetched, then turned from .ts into a real .mp4.
            File mp4 = new File(CamWrapper.saveFileToDevicePath, "20250101_120000_F.mp4");
            TextView count = activity.findViewById(R.id.tvDownloadNum);
            // The counter ends with "(1/2)" once the first of the two files is done. Real
            // downloading and transcoding get 30 s.
            TestSupport.waitFor(() -> count.getText().toString().endsWith("(1/2)"), 30000);
            assertTrue(mp4.isFile());
            // For an MP4 file ffprobe reports the format list "mov,mp4,m4a,3gp,3g2,mj2", while a
            // file that is still MPEG-TS reports "mpegts".
            assertTrue(probe(mp4).contains("mov,mp4"));
            assertEquals(activity.getString(R.string.fileplay_downok), status(list, 0));

            // The second one is cancelled while it is transcoding. The test holds the ffmpeg runner's lock,
            // under which a run cannot report its end, and checks there that ffmpeg is far from the end.
            AllwinnerDownloadFileInfo second = ((BaseQuickAdapter<AllwinnerDownloadFileInfo, ?>) list.getAdapter()).getItem(1);
            // A non-negative transcoding progress is taken as the sign that ffmpeg has started on
            // the second file.
            TestSupport.waitFor(() -> second.getTranscodingProgress() >= 0, 30000);
            // The back press and the confirm click run on this thread while the lock is held, so
            // the cancel is issued before the run can report that it ended.
            synchronized (RxFFmpegInvoke.getInstance()) {
                assertTrue(second.getTranscodingProgress() < 50);
                activity.onBackPressed();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            }
            assertTrue(activity.isFinishing());
            // Cancelling must empty the temporary download folder; it gets 10 s because the
            // clean-up runs off this thread.
            TestSupport.waitFor(() -> new File(CamWrapper.downloadTempPath).list().length == 0, 10000);
            // The cancelled video leaves no MP4 behind, but the one finished earlier stays.
            assertFalse(new File(CamWrapper.saveFileToDevicePath, "20241231_080000_F.mp4").exists());
            assertTrue(mp4.isFile());
        } finally {
            camera.stop();
        }
    }

    @Test
    public void aCancelDialogLeftOpenUntilTheQueueEndsKeepsTheFinishedFile() throws Exception {
        // Only the camera's own files are used here. The grid count of 2 and the "(1/1)" counter
        // below mean that one video is queued.
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(TestSupport.tempDir("aw"));
        try {
            AllwinnerDownloadActivity activity = downloadAll(2);
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            View row = AllwinnerSession.cell(list, 0);
            AllwinnerDownloadFileInfo item = ((BaseQuickAdapter<AllwinnerDownloadFileInfo, ?>) list.getAdapter()).getItem(0);

            // One main-thread task at a time, so the row is tapped right after its first progress.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // The loop is driven by hand with runOneTask, so the row can be tapped while its
            // progress is in 0..99, after the download starts and before it ends. The short sleep
            // gives the download thread time to post progress.
            long end = System.currentTimeMillis() + 30000;
            while (item.getDownloadProgress() < 0 || item.getDownloadProgress() >= 100) {
                assertTrue("no download progress", System.currentTimeMillis() < end);
                looper.runOneTask();
                Thread.sleep(2);
            }
            row.performClick();
            Dialog cancel = ShadowDialog.getLatestDialog();
            assertTrue(cancel.isShowing());

            TextView count = activity.findViewById(R.id.tvDownloadNum);
            TextView done = activity.findViewById(R.id.tvCancelDownload);
            // The cancel button's text turning to "Done" marks the end of the queue. The cancel
            // dialog must still be showing at that point.
            TestSupport.waitFor(() -> activity.getString(R.string.Done).equals(done.getText().toString()), 30000);
            assertTrue(cancel.isShowing());
            cancel.findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> true, 0);
            assertFalse(cancel.isShowing());
            // Confirming a cancel after the queue has ended changes nothing: the count, the row
            // status and the saved MP4 all stay.
            assertTrue(count.getText().toString().endsWith("(1/1)"));
            assertEquals(activity.getString(R.string.fileplay_downok), status(list, 0));
            assertTrue(new File(CamWrapper.saveFileToDevicePath, "20250101_120000_F.mp4").isFile());
        } finally {
            camera.stop();
        }
    }

    /** Connects, opens the files screen with its number of grid items, selects them all and opens the download screen. */
    private static AllwinnerDownloadActivity downloadAll(int gridItems) throws Exception {
        AllwinnerHomeActivity home = AllwinnerSession.connect("AW-DOWN").get();
        AllwinnerRecordFileActivity files = AllwinnerSession.openFiles(home).get();
        RecyclerView grid = AllwinnerSession.grid(files);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == gridItems, 5000);
        ((android.view.ViewGroup) files.<TitleBar>findViewById(R.id.titleBar)).getChildAt(2).performClick();
        files.findViewById(R.id.ivSelectAll).performClick();
        files.findViewById(R.id.ivDownload).performClick();
        // The download activity is built from the intent the files screen tried to start. setup()
        // runs it through create, start and resume.
        Intent intent = AllwinnerSession.next(files, AllwinnerDownloadActivity.class, 5000);
        return Robolectric.buildActivity(AllwinnerDownloadActivity.class, intent).setup().get();
    }

    private static String status(RecyclerView list, int row) {
        return ((TextView) AllwinnerSession.cell(list, row).findViewById(R.id.tvStatus)).getText().toString();
    }

    private static void longVideo(File file) throws IOException, InterruptedException {
        // lavfi's testsrc2 produces a synthetic clip. The .ts extension makes ffmpeg write
        // MPEG-TS, which is the format the camera serves.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc2=duration=300:size=640x360:rate=25", "-pix_fmt", "yuv420p", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so the process cannot block on a full
        // pipe. An exit code of 0 is required.
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
    }

    private static String probe(File file) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name",
                "-of", "csv=p=0", file.getAbsolutePath()).redirectErrorStream(true).start();
        // csv=p=0 prints only the format name. Errors are merged into the same output and the exit
        // code is not checked, so a failed probe shows up only in the caller's contains check.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
