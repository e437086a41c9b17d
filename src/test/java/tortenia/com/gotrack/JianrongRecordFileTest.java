package tortenia.com.gotrack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tortenia.com.gotrack.JianrongSession.cell;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.mediaviewer.VideoPlayerActivity;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.base.FragmentPagerAdapter;

/** The camera's files, opened from the JianRong live view: tabs, thumbnails, select, delete, download. */
@RunWith(RobolectricTestRunner.class)
public class JianrongRecordFileTest {

    /**
     * Camera folder for the current test; files are added to or removed from it to change what the
     * camera serves.
     */
    private File folder;
    private AutoCloseable camera;
    private ActivityController<JianrongStreamPlayActivity> live;

    @Before
    public void openFiles() throws Exception {
        folder = TestSupport.tempDir("jr");
        // Only the thumbnail is written here; the folder is expected to hold
        // video/VID_20250101_120000.mp4 and photo/IMG_20250101_120500.jpg as well, which the tests
        // use by name.
        TestSupport.jpeg(new File(folder, "thumb/VID_20250101_120000.jpg"), 64, 48);
        camera = TestSupport.startCamera("jianrong", folder);
        // Granted on the application's shadow, so the app's checks for these permissions pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        live = JianrongSession.liveView();
    }

    @After
    public void closeCamera() throws Exception {
        // The live view is destroyed before the camera goes away.
        live.pause().stop().destroy();
        camera.close();
    }

    @Test
    public void tabsShowThumbnailsOpenPlayersAndDeleteOnCamera() {
        JianrongRecordFileActivity activity = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class).get();
        RecyclerView videos = grid(activity, 0);
        TestSupport.waitFor(() -> thumbnailShown(videos, 1), 10000);
        assertEquals(2, videos.getAdapter().getItemCount()); // the date, then the video

        // A video plays from the camera in the video player.
        cell(videos, 1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the camera's HTTP address on loopback plus the video's path on the card.
        assertEquals("http://127.0.0.1:" + Config.HTTP_PORT + "/video/VID_20250101_120000.mp4", play.getStringExtra("path"));

        // Photo tab: a photo opens the playback screen at its index.
        cell(activity.findViewById(R.id.rvTab), 1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpRecord)).getCurrentItem());
        RecyclerView photos = grid(activity, 1);
        TestSupport.waitFor(() -> thumbnailShown(photos, 1), 10000);
        cell(photos, 1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(JianrongPlaybackActivity.class.getName(), view.getComponent().getClassName());
        // Photo cell 1 is photo index 0, because cell 0 is the date; -1 as default tells a missing
        // extra apart.
        assertEquals(0, view.getIntExtra("selectIndex", -1));

        // Select the photo and delete it on the camera.
        JianrongSession.rightButton(activity).performClick();
        cell(photos, 1).performClick();
        activity.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.waitFor(() -> activity.getString(R.string.success).equals(TestSupport.toastText()), 10000);
        assertFalse(new File(folder, "photo/IMG_20250101_120500.jpg").exists());
        // The photo tab's data is empty once its only photo is gone.
        assertTrue(((JianrongRecordAdapter) photos.getAdapter()).getData().isEmpty());
        assertFalse(activity.isShowDialog());
    }

    @Test
    public void downloadsVideosAsMp4AndPhotosAsTheyAre() throws Exception {
        // Recorded in the same second as the other video: the names' numbers decide the order.
        File ts = TestSupport.video(new File(folder, "video/VID_20250101_130000.ts"), 2);
        // Equal times leave the names to order the two videos.
        ts.setLastModified(new File(folder, "video/VID_20250101_120000.mp4").lastModified());
        ActivityController<JianrongRecordFileActivity> files = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class);
        JianrongRecordFileActivity activity = files.get();
        RecyclerView videos = grid(activity, 0);
        // Three rows: one date and the two videos recorded that day.
        TestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 3, 10000);
        JianrongSession.rightButton(activity).performClick();
        activity.findViewById(R.id.ivSelectAll).performClick();

        JianrongDownloadActivity download = JianrongSession.open(activity, R.id.ivDownload, JianrongDownloadActivity.class).get();
        // The file screen is paused and stopped as it would be under the download screen.
        files.pause().stop();
        TextView count = download.findViewById(R.id.tvDownloadNum);
        // "(2/2)" means both downloads finished; the long timeout allows for the .ts video, which
        // must be saved as an MP4.
        TestSupport.waitFor(() -> count.getText().toString().endsWith("(2/2)"), 60000);
        for (String name : new String[]{"VID_20250101_130000.mp4", "VID_20250101_120000.mp4"}) {
            // Each video lands in the save folder under an .mp4 name, including the one that was
            // .ts on the camera.
            File saved = new File(CamWrapper.saveFileToDevicePath, name);
            assertTrue(name, isMp4(saved));
            // No copy is left behind in the download temp folder.
            assertFalse(new File(CamWrapper.downloadTempPath, name).exists());
        }

        // Back on the list, the files are marked as downloaded.
        download.onBackPressed();
        assertTrue(download.isFinishing());
        // Resuming the file screen refreshes its cells with the download state.
        files.restart().start().resume();
        View mark = cell(videos, 1).findViewById(R.id.tvDownloadStatus);
        assertEquals(View.VISIBLE, mark.getVisibility());

        // A photo is saved as the camera has it.
        cell(activity.findViewById(R.id.rvTab), 1).performClick();
        RecyclerView photos = grid(activity, 1);
        // The photo tab's cells exist only after its list has loaded.
        TestSupport.waitFor(() -> cell(photos, 1) != null, 10000);
        JianrongSession.rightButton(activity).performClick();
        cell(photos, 1).performClick();
        JianrongDownloadActivity photoDownload = JianrongSession.open(activity, R.id.ivDownload, JianrongDownloadActivity.class).get();
        TextView photoCount = photoDownload.findViewById(R.id.tvDownloadNum);
        TestSupport.waitFor(() -> photoCount.getText().toString().endsWith("(1/1)"), 10000);
        String photo = "IMG_20250101_120500.jpg";
        // Photos are saved byte for byte as the camera serves them.
        assertArrayEquals(Files.readAllBytes(new File(folder, "photo/" + photo).toPath()),
                Files.readAllBytes(new File(CamWrapper.saveFileToDevicePath, photo).toPath()));
    }

    @Test
    public void aFileTheCameraRefusesToDeleteStaysListed() {
        JianrongRecordFileActivity activity = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class).get();
        RecyclerView videos = grid(activity, 0);
        // Two rows: the date and the single video.
        TestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2, 10000);
        JianrongSession.rightButton(activity).performClick();
        cell(videos, 1).performClick();
        // The card has lost the file: the camera answers its delete with "not found".
        assertTrue(new File(folder, "video/VID_20250101_120000.mp4").delete());
        activity.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.waitFor(() -> activity.getString(R.string.fail).equals(TestSupport.toastText()), 10000);
        // A failed delete keeps the video listed, still date plus video.
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    @Test
    public void deleteFailsWhenTheCameraIsGone() throws Exception {
        JianrongRecordFileActivity activity = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class).get();
        RecyclerView videos = grid(activity, 0);
        TestSupport.waitFor(() -> videos.getAdapter().getItemCount() == 2, 10000);
        JianrongSession.rightButton(activity).performClick();
        cell(videos, 1).performClick();
        // The camera is closed before the delete, so the request cannot be answered.
        camera.close();
        activity.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        TestSupport.waitFor(() -> activity.getString(R.string.fail).equals(TestSupport.toastText()), 10000);
        assertFalse(activity.isShowDialog());
        // After the failure the dialog is dismissed and the selection is kept.
        assertEquals(1, ((JianrongRecordAdapter) videos.getAdapter()).getSelectedItems().size());
    }

    @Test
    public void anEmptyListArrivingAfterTheFilesScreenClosedIsIgnored() throws Exception {
        // An ephemeral port on loopback, with a backlog of 10, that only answers when the test
        // writes to it.
        try (ServerSocket slowCamera = new ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))) {
            // The file list is asked of a camera that answers only when the test says so.
            Config.HTTP_PORT = slowCamera.getLocalPort();
            // accept gives up after ten seconds instead of hanging the test.
            slowCamera.setSoTimeout(10000);
            ActivityController<JianrongRecordFileActivity> files = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class);
            ViewPager pager = files.get().findViewById(R.id.vpRecord);
            Fragment videos = ((FragmentPagerAdapter<?>) pager.getAdapter()).getItem(0);
            try (Socket request = slowCamera.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.US_ASCII));
                // The first line is the request line asking for the video list.
                assertTrue(in.readLine().startsWith("GET /list?type=video "));
                // A blank line ends the HTTP request header.
                while (!in.readLine().isEmpty()) {
                    // the rest of the request's header
                }
                // The screen is destroyed before any answer is sent.
                files.pause().stop().destroy();
                // An empty 200 answer, closed once sent.
                request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                request.getOutputStream().flush();

                // The answer's task is posted for the closed screen; the main looper then runs it.
                Field field = AppFragment.class.getDeclaredField("HANDLER");
                field.setAccessible(true);
                Handler handler = (Handler) field.get(null);
                long end = System.currentTimeMillis() + 10000;
                // Polls every 10 ms for a message with what 0 and the videos fragment as its
                // object, failing after ten seconds.
                while (!handler.hasMessages(0, videos)) {
                    assertTrue("no task posted for the list", System.currentTimeMillis() < end);
                    Thread.sleep(10);
                }
                shadowOf(Looper.getMainLooper()).idle();
                // Running the posted task for the destroyed screen is the check; afterwards none
                // is left queued.
                assertFalse(handler.hasMessages(0, videos));
            }
        }
    }

    static RecyclerView grid(JianrongRecordFileActivity activity, int page) {
        // Looks up the RecyclerView inside the pager's child view at the page index.
        return ((ViewPager) activity.findViewById(R.id.vpRecord)).getChildAt(page).findViewById(R.id.recyclerView);
    }

    private static boolean thumbnailShown(RecyclerView grid, int position) {
        View cell = cell(grid, position);
        // False while the cell is not laid out or its image has no picture yet.
        return cell != null && JianrongSession.hasPicture((ImageView) cell.findViewById(R.id.ivPic));
    }

    /** An MP4 file: its first box is "ftyp". */
    private static boolean isMp4(File file) throws IOException {
        // A missing file or a directory counts as not MP4.
        if (!file.isFile()) return false;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] head = in.readNBytes(8);
            // The first four bytes give the box's size and the next four its type; a file shorter
            // than eight bytes returns fewer bytes and fails the length check.
            return head.length == 8 && new String(head, 4, 4).equals("ftyp");
        }
    }
}
