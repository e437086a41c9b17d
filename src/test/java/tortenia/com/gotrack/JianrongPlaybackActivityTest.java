/*
 * Walks from the JianRong live view to the camera's file screen, opens the photo tab and taps the
 * older of two photos to reach JianrongPlaybackActivity. One portrait photo is written into the
 * served folder, and the camera lists one more photo besides it. isPortrait on the loaded bitmap
 * tells which of the two is on screen. A tap in the playback screen's strip then switches both the
 * title and the picture.
 */
package tortenia.com.gotrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;

/** Photos: a camera photo tapped in the file list shows full size, and the strip switches photos. */
@RunWith(RobolectricTestRunner.class)
public class JianrongPlaybackActivityTest {

    @Test
    public void showsTappedPhotoAndSwitchesInStrip() throws Exception {
        File folder = TestSupport.tempDir("jr");
        File portrait = TestSupport.jpeg(new File(folder, "photo/IMG_20250101_110000.jpg"), 120, 240);
        // Dated 3,600,000 ms (an hour) back, so it sorts after the camera's other photo in a list
        // that shows the newest first.
        portrait.setLastModified(System.currentTimeMillis() - 3600_000);
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", folder)) {
            ActivityController<JianrongStreamPlayActivity> live = JianrongSession.liveView();
            JianrongRecordFileActivity files = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class).get();
            TestSupport.waitFor(() -> JianrongSession.cell(files.findViewById(R.id.rvTab), 1) != null, 5000);
            JianrongSession.cell(files.findViewById(R.id.rvTab), 1).performClick();
            RecyclerView photos = JianrongRecordFileTest.grid(files, 1);
            // The grid mixes date headers with photos, so two photos need at least three cells.
            TestSupport.waitFor(() -> photos.getAdapter().getItemCount() >= 3, 10000);

            // The older photo comes second: the strip starts with the newer one.
            List<MultiItemEntity> cells = ((JianrongRecordAdapter) photos.getAdapter()).getData();
            // The older photo is the last cell, after the newer one and any header.
            int older = cells.size() - 1;
            assertEquals("IMG_20250101_110000.jpg", ((RemoteFile) cells.get(older)).getName());
            JianrongSession.cell(photos, older).performClick();
            JianrongPlaybackActivity activity = JianrongSession.next(files, JianrongPlaybackActivity.class).get();
            ImageView photo = activity.findViewById(R.id.photoView);
            // Waits for a loaded bitmap and for the screen's dialog to be gone before the title is
            // read.
            TestSupport.waitFor(() -> JianrongSession.hasPicture(photo) && !activity.isShowDialog(), 10000);
            assertEquals("IMG_20250101_110000.jpg", activity.getTitle().toString());
            assertTrue(isPortrait(photo));

            RecyclerView strip = activity.findViewById(R.id.recyclerView);
            // The strip holds only the two photos, without headers, so the newer one is at
            // position 0.
            assertEquals(2, strip.getAdapter().getItemCount());
            JianrongSession.cell(strip, 0).performClick();
            // The title changes at once on the tap, while the new picture loads later and is
            // waited for below.
            assertEquals("IMG_20250101_120500.jpg", activity.getTitle().toString());
            TestSupport.waitFor(() -> JianrongSession.hasPicture(photo) && !isPortrait(photo), 10000);
            // Closed inside the try so the live view goes before the camera does.
            live.pause().stop().destroy();
        }
    }

    private static boolean isPortrait(ImageView view) {
        BitmapDrawable picture = (BitmapDrawable) view.getDrawable();
        return picture.getBitmap().getHeight() > picture.getBitmap().getWidth();
    }
}
