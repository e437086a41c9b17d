/*
 * Tests the phone-side photo and video grids under Robolectric, using files written into the app's
 * image and video folders. open() starts a grid and waits until its adapter lists the expected
 * count, because the list loads after setup returns. One test selects all photos and confirms the
 * delete. The other taps a video thumbnail and inspects the intent that tap starts.
 */
package cn.com.syretix.gotrack.features.browser.localgridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.mediaviewer.VideoPlayerActivity;
import cn.com.syretix.gotrack.features.utilities.Utilities;
import tortenia.com.TestSupport;

/** The old GoTrack app's phone grids: delete copies on the phone, open a video in the player. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaGridActivityTest {

    private static <T extends LocalMediaGridActivity> T open(Class<T> type, int count) {
        T grid = Robolectric.buildActivity(type).setup().get();
        TestSupport.waitFor(() -> grid.mRecyclerView.getAdapter().getItemCount() == count, 10000);
        return grid;
    }

    @Test
    public void deletesSelectedPhotosFromThePhone() throws Exception {
        // The files are written before the grid opens, so the first load lists both.
        File first = TestSupport.jpeg(new File(Utilities.getImagePath(), "IMG_1.jpg"), 64, 48);
        File second = TestSupport.jpeg(new File(Utilities.getImagePath(), "IMG_2.jpg"), 64, 48);
        LocalPhotoGridActivity grid = open(LocalPhotoGridActivity.class, 2);

        grid.mNavigationRightButton.performClick();
        TestSupport.waitFor(() -> true, 0);
        grid.findViewById(R.id.select_all_button).performClick();
        TestSupport.waitFor(() -> true, 0);
        grid.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> grid.mRecyclerView.getAdapter().getItemCount() == 0, 10000);
        // Checks that the files left the disk, not only the list.
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertEquals(0, grid.mLocalFileList.size());
    }

    @Test
    public void tappedVideoOpensThePlayer() throws Exception {
        File video = TestSupport.video(new File(Utilities.getVideoPath(), "VID_1.mp4"), 1);
        LocalVideoGridActivity videos = open(LocalVideoGridActivity.class, 1);
        videos.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        // Robolectric records started intents instead of launching them; this reads the one the
        // tap produced.
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // The player gets the file's absolute path in the "path" extra.
        assertEquals(video.getAbsolutePath(), next.getStringExtra("path"));
    }
}
