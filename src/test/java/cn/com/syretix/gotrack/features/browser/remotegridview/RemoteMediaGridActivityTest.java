/*
 * Tests the camera-side photo and video grids under Robolectric against a local test camera from
 * TestSupport.startCamera, which serves files from a temp folder. selectFirst opens a grid, waits
 * until the list is loaded and the HUD is gone, then selects the first item. dialogTexts collects
 * every text in the latest dialog so that progress and results can be checked. The tests cover
 * downloading a photo, downloading a .ts as .mp4, deleting with and without the camera, a delete
 * that fails for one file, and a list that cannot be fetched.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.utilities.Utilities;
import tortenia.com.TestSupport;

/** The old GoTrack app's camera grids: download with progress, delete on the camera, a failed list. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMediaGridActivityTest {

    @Before
    public void setUp() {
        // Points the app at loopback, where the test camera listens.
        Config.SERVER_IP = "127.0.0.1";
    }

    /** Opens the grid as RemoteBrowserFragment does, waits for the list and selects the first file. */
    private static <T extends RemoteMediaGridActivity> T selectFirst(Class<T> type, int count) {
        T grid = Robolectric.buildActivity(type).setup().get();
        // Both conditions matter: the count shows the list arrived, and a closed HUD shows loading
        // has ended.
        TestSupport.waitFor(() -> grid.mAdapter.getItemCount() == count && !grid.mHud.isShowing(), 10000);
        // The right navigation button is pressed before the tap, and the tap must then select
        // exactly one item.
        grid.mNavigationRightButton.performClick();
        TestSupport.waitFor(() -> true, 0);
        grid.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        assertEquals(1, grid.mAdapter.getSelectedItems().size());
        return grid;
    }

    /** The texts of the dialog shown last. */
    private static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks the view tree depth-first, so texts come in layout order, titles and buttons included.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void downloadsAPhotoWithProgress() throws Exception {
        File folder = TestSupport.tempDir("jianrong");
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", folder)) {
            RemotePhotoGridActivity grid = selectFirst(RemotePhotoGridActivity.class, 1);
            // The grid shows one photo although the test adds none, so the started camera already
            // holds this file.
            File original = new File(folder, "photo/IMG_20250101_120500.jpg");
            File saved = new File(Utilities.fullPathInImageDir(original.getName()));
            // Removes any copy from an earlier run, so the wait below only passes on a fresh
            // download.
            saved.delete();

            grid.findViewById(R.id.download_button).performClick();
            // The left navigation button being enabled again is taken as the end of the job.
            TestSupport.waitFor(() -> saved.isFile() && !grid.mHud.isShowing() && grid.mNavigationLeftButton.isEnabled(), 10000);
            assertArrayEquals(Files.readAllBytes(original.toPath()), Files.readAllBytes(saved.toPath()));
            String size = Utilities.memoryFormatter(original.length());
            // "size / size" means the progress reached the full length; the first argument lists
            // all the dialog texts if the check fails.
            assertTrue(dialogTexts().toString(), dialogTexts().contains(size + " / " + size));
        }
    }

    @Test
    public void downloadsAVideoAsMp4() throws Exception {
        File folder = TestSupport.tempDir("jianrong");
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", folder)) {
            File ts = TestSupport.video(new File(folder, "video/VID_20250102_080000.ts"), 2);
            RemoteVideoGridActivity grid = selectFirst(RemoteVideoGridActivity.class, 2);
            // The added .ts is at position 0, so it is the item that was selected.
            assertEquals(ts.getName(), grid.mAdapter.getSelectedItems().get(0).getName());
            File saved = new File(Utilities.fullPathInVideoDir("VID_20250102_080000.mp4"));
            saved.delete();

            grid.findViewById(R.id.download_button).performClick();
            // Waits 30000 ms, longer than for a photo, to leave room for transcoding.
            TestSupport.waitFor(() -> saved.isFile() && !grid.mHud.isShowing() && grid.mNavigationLeftButton.isEnabled(), 30000);
            byte[] head = new byte[8];
            System.arraycopy(Files.readAllBytes(saved.toPath()), 0, head, 0, 8);
            // An MP4 file begins with a four-byte box size followed by the type ftyp, so bytes 4
            // to 7 show the saved file is MP4.
            assertEquals("ftyp", new String(head, 4, 4));
            assertTrue(dialogTexts().contains(grid.getString(R.string.transcoding)));
        }
    }

    private static void confirmDelete(RemoteMediaGridActivity grid) {
        grid.findViewById(R.id.delete_button).performClick();
        // The delete button's confirm dialog is the latest dialog shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deletesAFileOnTheCameraAndClosesTheHudWhenTheCameraIsGone() throws Exception {
        File folder = TestSupport.tempDir("jianrong");
        // Not in try-with-resources, because the test closes the camera halfway through.
        AutoCloseable camera = TestSupport.startCamera("jianrong", folder);
        TestSupport.jpeg(new File(folder, "photo/IMG_20250101_130000.jpg"), 320, 240);
        RemotePhotoGridActivity grid = selectFirst(RemotePhotoGridActivity.class, 2);
        // The name is read before deleting, while the item still exists.
        File first = new File(folder, "photo/" + grid.mAdapter.getSelectedItems().get(0).getName());

        confirmDelete(grid);
        TestSupport.waitFor(() -> grid.mAdapter.getItemCount() == 1 && !grid.mHud.isShowing(), 10000);
        assertFalse(first.exists());
        assertEquals("Deleted 1/1", dialogTexts().get(dialogTexts().size() - 1));
        assertTrue(grid.mNavigationLeftButton.isEnabled());

        // With the camera stopped, the second delete cannot reach it.
        camera.close();
        grid.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        confirmDelete(grid);
        TestSupport.waitFor(() -> true, 0);
        TestSupport.waitFor(() -> !grid.mHud.isShowing() && grid.mNavigationLeftButton.isEnabled(), 10000);
        // The prompt text, formatted with count 1, is still in the dialog, and the item stays
        // listed.
        assertTrue(dialogTexts().contains(String.format(grid.getString(R.string.media_list_prepare_to_delete), 1)));
        assertEquals(1, grid.mAdapter.getItemCount());
    }

    @Test
    public void aFileTheCameraFailsToDeleteStaysTheOnlySelectedOne() throws Exception {
        File folder = TestSupport.tempDir("jianrong");
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", folder)) {
            TestSupport.jpeg(new File(folder, "photo/IMG_20250101_130000.jpg"), 320, 240);
            TestSupport.jpeg(new File(folder, "photo/IMG_20250101_140000.jpg"), 320, 240);
            // Three photos: the one the camera starts with plus the two added; the test selects
            // the first and the third.
            RemotePhotoGridActivity grid = selectFirst(RemotePhotoGridActivity.class, 3);
            grid.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.thumbnail).performClick();
            RemoteFile kept = grid.mRemoteMediaList.get(2);
            assertEquals(2, grid.mAdapter.getSelectedItems().size());
            // The camera no longer has the last file, so its delete fails and it stays listed.
            assertTrue(new File(folder, "photo/" + kept.getName()).delete());

            confirmDelete(grid);
            TestSupport.waitFor(() -> grid.mAdapter.getItemCount() == 2 && !grid.mHud.isShowing(), 10000);
            // With the first item deleted, the kept one moves from index 2 to index 1.
            assertEquals(kept, grid.mRemoteMediaList.get(1));
            assertEquals(Collections.singletonList(kept), grid.mAdapter.getSelectedItems());
        }
    }

    @Test
    public void listFailureShowsTheConnectionDialog() throws Exception {
        // Binding to port 0 gets a free port, which is closed again at once, so nothing listens
        // there and the list request is refused.
        try (ServerSocket unused = new ServerSocket(0)) {
            Config.HTTP_PORT = unused.getLocalPort();
        }
        RemoteVideoGridActivity grid = Robolectric.buildActivity(RemoteVideoGridActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialogTexts().contains(grid.getString(R.string.media_list_connection_failed_detail)));
        // The HUD must be gone once the failure dialog is up.
        assertFalse(grid.mHud.isShowing());
    }
}
