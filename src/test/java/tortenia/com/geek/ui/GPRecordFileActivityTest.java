package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/** The GP camera's files, opened from the live view: list, thumbnails, tabs, select, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPRecordFileActivityTest {

    @Test
    public void listsThumbnailsTabsAndDeletes() throws Exception {
        File folder = TestSupport.tempDir("gp");
        // Besides these three files the folder is expected to hold MOVI0001.avi and PICT0001.jpg,
        // whose list entries and thumbnails are awaited below and whose photo is deleted later.
        TestSupport.video(new File(folder, "MOVI0002.avi"), 2);
        TestSupport.video(new File(folder, "LOCK0001.avi"), 1);
        TestSupport.video(new File(folder, "PARK0001.avi"), 1);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> controller = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            GPRecordFileActivity activity = controller.get();
            // Each thumbnail is written here as "Thumbnail_" plus the camera file's name, and a
            // non-zero length shows it is complete.
            File thumbnails = new File(CamWrapper.CamDefaultFolderNameThumbnail);
            // The video list counts only MOVI0001 and MOVI0002; the LOCK and PARK files go to
            // their own lists.
            TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 2
                    && new File(thumbnails, "Thumbnail_MOVI0001.avi").length() > 0
                    && new File(thumbnails, "Thumbnail_MOVI0002.avi").length() > 0, 15000);
            assertEquals(1, CommonValueUtils.photoList.size());
            RecyclerView grid = GPSession.grid(activity, GPRecordVideoFragment.class);
            // Index 0 is the entry the later steps treat as the newest video.
            RecordHashMap first = CommonValueUtils.videoList.get(0);
            TestSupport.waitFor(() -> GPSession.showsThumbnail(grid, first.getLayoutPosition()), 10000);
            // Video, photo, locked and parking tabs (the camera's device type is 0).
            RecyclerView tabs = activity.findViewById(R.id.rvTab);
            // Four tabs in the order video, photo, locked, parking, so children 1, 2 and 3 below
            // are photo, locked and parking.
            assertEquals(4, tabs.getAdapter().getItemCount());
            tabs.getChildAt(1).performClick();
            ViewPager pager = activity.findViewById(R.id.vpRecord);
            assertEquals(1, pager.getCurrentItem());
            TestSupport.waitFor(() -> new File(thumbnails, "Thumbnail_PICT0001.jpg").length() > 0, 10000);
            // Locked recordings have their own tab and cannot be deleted; parking ones have theirs.
            tabs.getChildAt(2).performClick();
            assertEquals(1, CommonValueUtils.lockList.size());
            TestSupport.waitFor(() -> new File(thumbnails, "Thumbnail_LOCK0001.avi").length() > 0, 10000);
            // Pressed on the locked tab, delete is refused with the file_not_delete toast.
            activity.findViewById(R.id.ivDelete).performClick();
            assertEquals(activity.getString(R.string.file_not_delete), TestSupport.toastText());
            tabs.getChildAt(3).performClick();
            assertEquals(1, CommonValueUtils.parkList.size());
            TestSupport.waitFor(() -> new File(thumbnails, "Thumbnail_PARK0001.avi").length() > 0, 10000);

            // Back to videos: select the newest video and delete it on the camera.
            tabs.getChildAt(0).performClick();
            ViewGroup titleBar = activity.findViewById(R.id.titleBar);
            // The title bar's third child is clicked before the tap, after which the tap leaves
            // first marked as selected.
            titleBar.getChildAt(2).performClick();
            GPSession.tap(grid, first.getLayoutPosition());
            assertTrue(first.isSelected());
            activity.findViewById(R.id.ivDelete).performClick();
            // Deleting waits for this confirmation in the dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.success).equals(TestSupport.toastText()), 10000);
            // The kind list, which the player steps through, no longer offers it.
            assertEquals(1, CommonValueUtils.videoList.size());
            assertFalse(CommonValueUtils.videoList.contains(first));
            activity.onBackPressed();
            TestSupport.waitFor(activity::isFinishing, 2000);
            // Finishing does not drive the lifecycle under Robolectric, so the controller is
            // destroyed here.
            controller.pause().stop().destroy();

            // Back in the live view and opened again: the list comes from the camera without that file.
            live.restart().start().resume();
            ActivityController<GPRecordFileActivity> again = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 1, 10000);
            // The entries are rebuilt from the camera's new answer, so they are compared by file
            // name, not by object.
            assertTrue(!first.getFileName().equals(CommonValueUtils.videoList.get(0).getFileName()));

            // The card loses the photo before its delete arrives: the camera refuses it, and the
            // photo stays listed with the failure shown.
            GPRecordFileActivity next = again.get();
            ((RecyclerView) next.findViewById(R.id.rvTab)).getChildAt(1).performClick();
            RecyclerView photos = GPSession.grid(next, GPRecordPhotoFragment.class);
            RecordHashMap photo = CommonValueUtils.photoList.get(0);
            TestSupport.waitFor(() -> GPSession.showsThumbnail(photos, photo.getLayoutPosition()), 10000);
            ((ViewGroup) next.findViewById(R.id.titleBar)).getChildAt(2).performClick();
            GPSession.tap(photos, photo.getLayoutPosition());
            // Removing the file behind the camera's back makes its delete fail; the assertion also
            // shows the file was there.
            assertTrue(new File(folder, "PICT0001.jpg").delete());
            next.findViewById(R.id.ivDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> next.getString(R.string.fail).equals(TestSupport.toastText()), 10000);
            // The failed delete leaves the same photo object in the adapter's data.
            assertTrue(((GPRecordAdapter) photos.getAdapter()).getData().contains(photo));
            assertEquals(1, CommonValueUtils.photoList.size());
            again.pause().stop().destroy();
            live.destroy();
        }
    }

    @Test
    public void emptyCardShowsNoFileAndLostCameraReturnsHome() throws Exception {
        File folder = TestSupport.tempDir("gp");
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // The files are removed after the camera has started, so the listing requested on
            // connect finds the card empty.
            for (File f : folder.listFiles()) {
                f.delete();
            }
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> controller = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            GPRecordFileActivity activity = controller.get();
            View loading = activity.findViewById(R.id.lavLoading);
            // The loading animation goes away once the list request has finished.
            TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);
            RecyclerView grid = GPSession.grid(activity, GPRecordVideoFragment.class);
            assertEquals(0, ((GPRecordAdapter) grid.getAdapter()).getData().size());
            // No data but one adapter item: the adapter shows a single placeholder when its data
            // is empty.
            assertEquals(1, grid.getAdapter().getItemCount()); // the "no file" view

            // The camera goes away: leaving the screen finds the socket closed and goes home.
            camera.close();
            activity.onBackPressed();
            // Waits up to five seconds for an intent that starts MainActivity.
            Intent home = GPSession.next(activity, MainActivity.class, 5000);
            // Bitwise check that CLEAR_TOP is among the intent's flags.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            live.destroy();
        }
    }
}
