/*
 * Walks the AllWinner file browser against StandInAllwinnerCamera, with one extra loop video
 * added. One activity is kept through the whole test. It checks the tab count and the date-grouped
 * loop grid with its thumbnail, then selection toggling, a delete that works, and a delete that
 * fails because the photo was already removed from the folder. It ends on the empty emergency tab
 * and on back closing the screen. The grid is looked up again after each tab click and is not
 * reused across tabs.
 */
package tortenia.com.viidure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.RecordDate;
import tortenia.com.geek.ui.allwinner.AllwinnerHomeActivity;
import tortenia.com.geek.ui.allwinner.AllwinnerSession;
import tortenia.com.viidure.album.AllwinnerRecordAdapter;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** The AllWinner camera's files: tabs, files grouped by date with thumbnails, select, delete. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerRecordFileActivityTest {

    @Test
    public void tabsGroupedByDateSelectAllAndDelete() throws Exception {
        File folder = TestSupport.tempDir("aw");
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(folder);
        // The name dates this video 2025-01-03, newer than the camera's other files, so its day
        // heads the list.
        TestSupport.video(new File(folder, "loop/20250103_090000_B.ts"), 1);
        try {
            AllwinnerHomeActivity home = AllwinnerSession.connect("AW-FILES").get();
            AllwinnerRecordFileActivity activity = AllwinnerSession.openFiles(home).get();
            // The tabs are used below by index: 0 loop, 1 event, 2 emergency.
            assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvTab)).getAdapter().getItemCount());

            // Loop tab: newest day first, a header before each day's files, the camera's thumbnail in the cell.
            RecyclerView grid = AllwinnerSession.grid(activity);
            AllwinnerRecordAdapter adapter = (AllwinnerRecordAdapter) grid.getAdapter();
            // Four items: the 2025-01-03 header, the added video, the 2025-01-01 header, and that
            // day's video. File names keep their leading "/loop/" path.
            TestSupport.waitFor(() -> adapter.getData().size() == 4, 5000);
            assertEquals("2025-01-03", ((RecordDate) adapter.getData().get(0)).getDate());
            assertEquals("/loop/20250103_090000_B.ts", ((CameraFileModel) adapter.getData().get(1)).name);
            assertEquals("2025-01-01", ((RecordDate) adapter.getData().get(2)).getDate());
            ImageView thumbnail = AllwinnerSession.cell(grid, 3).findViewById(R.id.ivPic);
            // Cross-multiplying checks a 4:3 bitmap without integer division. For example, 160x120
            // gives 160*3 = 480 and 120*4 = 480.
            TestSupport.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() * 3
                    == ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight() * 4, 10000);

            // Select, select all and back to none, then delete the newest file.
            rightTitle(activity).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.clBottomTab).getVisibility());
            AllwinnerSession.cell(grid, 1).performClick();
            // Cell 1 is the added video, the first file under the newest header.
            assertEquals(1, adapter.getSelectedItems().size());
            activity.findViewById(R.id.ivSelectAll).performClick();
            // Select all counts two, so only the files are selected and not the date headers.
            assertEquals(2, adapter.getSelectedItems().size());
            activity.findViewById(R.id.ivSelectAll).performClick();
            assertEquals(0, adapter.getSelectedItems().size());
            AllwinnerSession.cell(grid, 1).performClick();
            activity.findViewById(R.id.ivDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.success).equals(TestSupport.toastText()), 10000);
            assertFalse(new File(folder, "loop/20250103_090000_B.ts").exists());
            // The list drops to 2 because the 2025-01-03 header goes away together with its only
            // file.
            assertEquals(2, adapter.getData().size());
            assertEquals("2025-01-01", ((RecordDate) adapter.getData().get(0)).getDate());
            // The bottom bar is gone and the dialog is closed, so the screen left selection mode
            // after the delete.
            assertEquals(View.GONE, activity.findViewById(R.id.clBottomTab).getVisibility());
            assertFalse(activity.isShowDialog());

            // Event tab: the photo. A photo already gone from the card: the camera answers a non-zero result.
            AllwinnerSession.cell(activity.findViewById(R.id.rvTab), 1).performClick();
            RecyclerView photos = AllwinnerSession.grid(activity);
            // Two items: the event day's header and its photo.
            TestSupport.waitFor(() -> ((AllwinnerRecordAdapter) photos.getAdapter()).getData().size() == 2, 5000);
            rightTitle(activity).performClick();
            AllwinnerSession.cell(photos, 1).performClick();
            // The delete must succeed, so the camera no longer has the photo while the app's list
            // still shows it.
            assertTrue(new File(folder, "event/20250102_080000_F.jpg").delete());
            activity.findViewById(R.id.ivDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.fail).equals(TestSupport.toastText()), 10000);
            TestSupport.waitFor(() -> !activity.isShowDialog(), 2000);
            // On failure the list stays as it was.
            assertEquals(2, ((AllwinnerRecordAdapter) photos.getAdapter()).getData().size());
            // This back press only leaves selection mode; the activity stays in use and only the
            // second back below closes it.
            activity.onBackPressed();

            // Emergency tab: the camera has no such files, so the grid shows its empty view.
            AllwinnerSession.cell(activity.findViewById(R.id.rvTab), 2).performClick();
            RecyclerView emr = AllwinnerSession.grid(activity);
            AllwinnerRecordAdapter emrAdapter = (AllwinnerRecordAdapter) emr.getAdapter();
            assertTrue(emrAdapter.getData().isEmpty());
            // With no data, BaseQuickAdapter's only item at position 0 is its empty view.
            assertEquals(BaseQuickAdapter.EMPTY_VIEW, emrAdapter.getItemViewType(0));

            // Back leaves the camera's playback mode and closes the list.
            activity.onBackPressed();
            // Finishing is awaited and not asserted at once, unlike the cancel on the download
            // screen.
            TestSupport.waitFor(activity::isFinishing, 5000);
        } finally {
            camera.stop();
        }
    }

    /**
     * The right-hand title is taken as the TitleBar's third child; the cast to ViewGroup gives
     * access to getChildAt.
     */
    private static View rightTitle(AllwinnerRecordFileActivity activity) {
        TitleBar bar = activity.findViewById(R.id.titleBar);
        return ((ViewGroup) bar).getChildAt(2);
    }
}
