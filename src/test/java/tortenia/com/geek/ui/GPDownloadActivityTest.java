package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/** A video chosen on the files screen is downloaded, transcoded to MP4 and saved for the album. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPDownloadActivityTest {

    @Test
    public void downloadsTranscodesAndSaves() throws Exception {
        // The camera started on this folder already lists one video (MOVI0001.avi); the other
        // tests add their files here before they connect.
        File folder = TestSupport.tempDir("gp");
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // connect returns the live view's controller; open clicks llDevFile on it and builds
            // the files screen from the intent that click starts.
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            // videoList is filled asynchronously from the camera's listing, so the test polls for
            // up to 15 seconds instead of reading it at once.
            TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 1, 15000);
            RecordHashMap video = CommonValueUtils.videoList.get(0);
            ((ViewGroup) files.get().findViewById(R.id.titleBar)).getChildAt(2).performClick();
            // The cell is found by the record's layout position in the video fragment's grid,
            // which is not necessarily its index in videoList.
            GPSession.tap(GPSession.grid(files.get(), GPRecordVideoFragment.class), video.getLayoutPosition());
            files.get().findViewById(R.id.ivDownload).performClick();
            // Waits up to 2 seconds for the files screen to start GPDownloadActivity and returns
            // that intent, which carries the selection into the download screen.
            Intent intent = GPSession.next(files.get(), GPDownloadActivity.class, 2000);
            // The files screen is paused and stopped, as it would be when the download screen
            // covers it, but it is destroyed only at the end.
            files.pause().stop();

            ActivityController<GPDownloadActivity> controller = Robolectric.buildActivity(GPDownloadActivity.class, intent).setup();
            GPDownloadActivity activity = controller.get();
            TextView count = activity.findViewById(R.id.tvDownloadNum);
            // The counter reads download_success followed by "(done/total)"; with one queued video
            // and nothing finished yet it is "(0/1)".
            assertEquals(activity.getString(R.string.download_success) + "(0/1)", count.getText().toString());
            // The 30-second limit has to cover both the transfer and the transcode; the counter
            // becomes (1/1) only after the file is saved.
            TestSupport.waitFor(() -> count.getText().toString().endsWith("(1/1)"), 30000);
            // Once the queue is empty the cancel button's label changes to Done.
            assertEquals(activity.getString(R.string.Done), ((TextView) activity.findViewById(R.id.tvCancelDownload)).getText().toString());

            // An MP4 in the album folder, a copy for the gallery, and no raw file left behind.
            String name = video.getSaveNewFileName();
            // The camera's file is an .avi, but the name it is saved under ends in .mp4 because it
            // was transcoded.
            assertTrue(name.endsWith(".mp4"));
            File saved = new File(CamWrapper.saveFileToDevicePath, name);
            // In an MP4 file, bytes 0 to 3 hold the size of the first box and bytes 4 to 7 hold
            // its type, "ftyp". Reading 4 bytes from offset 4 therefore checks that the output
            // really is MP4.
            assertEquals("ftyp", new String(Files.readAllBytes(saved.toPath()), 4, 4, StandardCharsets.US_ASCII));
            assertTrue(new File(CamApplication.getSDFilePath(), "DCIM/Camera/" + name).isFile());
            // The raw download lands in CamDefaultFolderName; it must be gone once the transcode
            // has finished.
            assertTrue(!new File(CamWrapper.CamDefaultFolderName, "MOVI0001.avi").exists());
            assertTrue(video.isDownloaded());
            // The screens are torn down newest first: download, then files, then the live view.
            controller.pause().stop().destroy();
            files.destroy();
            live.destroy();
        }
    }

    /** Cancelling stops the running download: nothing of it is kept. */
    @Test
    public void cancelStopsTheRunningDownload() throws Exception {
        File folder = TestSupport.tempDir("gp");
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // A long recording (64 MB), newer than MOVI0001, so it is listed first.
            byte[] block = new byte[1 << 20];
            new Random(1).nextBytes(block);
            try (OutputStream out = new FileOutputStream(new File(folder, "MOVI0002.avi"))) {
                for (int i = 0; i < 64; i++) {
                    out.write(block);
                }
            }
            // Setting MOVI0001 a minute older makes MOVI0002 the newest file, and downloadNewest
            // asserts that it is at index 0.
            new File(folder, "MOVI0001.avi").setLastModified(System.currentTimeMillis() - 60000);
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            ActivityController<GPDownloadActivity> controller = downloadNewest(files);
            // Read after downloadNewest, which has already asserted that index 0 is MOVI0002.avi.
            RecordHashMap big = CommonValueUtils.videoList.get(0);
            GPDownloadActivity activity = controller.get();
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            File raw = new File(CamWrapper.CamDefaultFolderName, "MOVI0002.avi");
            // The raw file appears in the download folder only after the transfer has begun, so
            // the cancel below is aimed at a running transfer.
            TestSupport.waitFor(raw::exists, 15000);
            // Holding the camera's lock keeps it from answering, so the transfer is still running at the cancel:
            // far from its end, it gets at most one more chunk until the lock is let go.
            synchronized (camera) {
                // 32 << 20 is 33,554,432 bytes, half of the file, so the transfer is checked to be
                // well short of its end.
                assertTrue(raw.length() < 32 << 20);
                // While it downloads, a tap on the row offers to cancel.
                TestSupport.waitFor(() -> {
                    GPSession.tap(rows, 0);
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_ui_confirm) != null;
                }, 15000);
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
                TextView done = activity.findViewById(R.id.tvCancelDownload);
                // Checked while the lock is still held, so the screen must show Done without
                // waiting for the stalled transfer to finish.
                assertEquals(activity.getString(R.string.Done), done.getText().toString());
            }
            // The partial raw file is removed within 5 seconds after the lock is released.
            TestSupport.waitFor(() -> !raw.exists(), 5000);
            // A cancelled download must not mark the record as downloaded.
            assertTrue(!big.isDownloaded());
            controller.pause().stop().destroy();
            files.destroy();
            live.destroy();
            // The 64 MiB file is removed from the camera folder once the test is done with it.
            new File(folder, "MOVI0002.avi").delete();
        }
    }

    /** A video that cannot be transcoded is marked failed, and the queue ends instead of fetching it again. */
    @Test
    public void untranscodableVideoFailsAndEndsTheQueue() throws Exception {
        File folder = TestSupport.tempDir("gp");
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // Bytes no decoder reads, under a video name, newer than MOVI0001, so it is listed first.
            byte[] junk = new byte[256 << 10];
            new Random(2).nextBytes(junk);
            Files.write(new File(folder, "MOVI0002.avi").toPath(), junk);
            new File(folder, "MOVI0001.avi").setLastModified(System.currentTimeMillis() - 60000);
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            ActivityController<GPDownloadActivity> controller = downloadNewest(files);
            RecordHashMap broken = CommonValueUtils.videoList.get(0);
            GPDownloadActivity activity = controller.get();
            TextView done = activity.findViewById(R.id.tvCancelDownload);
            // Done means the queue has ended. The test passes only if the failed video is not
            // fetched again, so the wait is bounded at 30 seconds.
            TestSupport.waitFor(() -> activity.getString(R.string.Done).equals(done.getText().toString()), 30000);
            RecyclerView rows = activity.findViewById(R.id.recyclerView);
            // The list is measured and laid out at 1080 by 1920 here. Without a layout pass,
            // findViewHolderForAdapterPosition below would find no bound row.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            TextView status = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus);
            // Row 0, the broken video, shows the fail status.
            assertEquals(activity.getString(R.string.fail), status.getText().toString());
            // A failed item does not count as done, so the counter stays at (0/1).
            assertEquals(activity.getString(R.string.download_success) + "(0/1)",
                    ((TextView) activity.findViewById(R.id.tvDownloadNum)).getText().toString());
            assertTrue(!broken.isDownloaded());
            controller.pause().stop().destroy();
            files.destroy();
            live.destroy();
            new File(folder, "MOVI0002.avi").delete();
        }
    }

    /** On a card with two videos, selects the newer one (MOVI0002.avi), taps Download and opens the download screen. */
    private static ActivityController<GPDownloadActivity> downloadNewest(ActivityController<GPRecordFileActivity> files) {
        // Two videos are expected: the MOVI0001 the camera already has and the MOVI0002 the caller
        // wrote.
        TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 2, 15000);
        RecordHashMap newest = CommonValueUtils.videoList.get(0);
        // The list is ordered newest first, which is why each caller makes MOVI0001 older.
        assertEquals("MOVI0002.avi", newest.getFileName());
        ((ViewGroup) files.get().findViewById(R.id.titleBar)).getChildAt(2).performClick();
        GPSession.tap(GPSession.grid(files.get(), GPRecordVideoFragment.class), newest.getLayoutPosition());
        files.get().findViewById(R.id.ivDownload).performClick();
        Intent intent = GPSession.next(files.get(), GPDownloadActivity.class, 2000);
        // The files screen is left stopped but not destroyed; the caller destroys it after the
        // download screen.
        files.pause().stop();
        // setup takes the download screen through create, start and resume, so its queue starts
        // before the controller is returned.
        return Robolectric.buildActivity(GPDownloadActivity.class, intent).setup();
    }
}
