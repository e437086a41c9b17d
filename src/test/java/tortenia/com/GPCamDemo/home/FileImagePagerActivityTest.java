/*
 * Reaches FileImagePagerActivity the way a user would: GPSession connects to the camera, opens the
 * files screen, switches to the photo grid and taps the older photo. The intent that tap started
 * is then used to build the pager. The test checks the title's name and position, steps to the
 * other photo through the thumbnail strip, downloads it and waits for the page to show the saved
 * file. CommonValueUtils.photoList is the shared list the screens read, so expectations index into
 * it, and shows() finds the ImageDetailFragment for a path and checks that it holds a real bitmap.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.album.ImageDetailFragment;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.geek.ui.GPRecordPhotoFragment;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/** A camera photo opened from the files screen; the strip steps between photos; download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class FileImagePagerActivityTest {

    @Test
    public void showsStepsAndDownloads() throws Exception {
        File folder = TestSupport.tempDir("gp");
        TestSupport.jpeg(new File(folder, "PICT0002.jpg"), 320, 240);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            // PICT0002 is the newest, so it comes first.
            new File(folder, "PICT0001.jpg").setLastModified(System.currentTimeMillis() - 60000);
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            TestSupport.waitFor(() -> CommonValueUtils.photoList.size() == 2, 15000);
            ((RecyclerView) files.get().findViewById(R.id.rvTab)).getChildAt(1).performClick();
            // The pager's page is checked below against the PICT0002 thumbnail path in this
            // folder, so both thumbnails must be non-empty files before the photo is tapped.
            File thumbnails = new File(CamWrapper.CamDefaultFolderNameThumbnail);
            TestSupport.waitFor(() -> new File(thumbnails, "Thumbnail_PICT0001.jpg").length() > 0
                    && new File(thumbnails, "Thumbnail_PICT0002.jpg").length() > 0, 15000);
            RecordHashMap older = CommonValueUtils.photoList.get(1);
            assertEquals("PICT0001.jpg", older.getFileName());
            // Taps the grid cell at the older item's layout position; the intent that tap started
            // is read within 2 s.
            GPSession.tap(GPSession.grid(files.get(), GPRecordPhotoFragment.class), older.getLayoutPosition());
            Intent intent = GPSession.next(files.get(), FileImagePagerActivity.class, 2000);
            // Paused and stopped but not destroyed, as navigating away would leave it; it is
            // destroyed at the end of the test.
            files.pause().stop();

            ActivityController<FileImagePagerActivity> controller = Robolectric.buildActivity(FileImagePagerActivity.class, intent).setup();
            FileImagePagerActivity activity = controller.get();
            TextView title = activity.findViewById(R.id.tv_title);
            // The title is name(position/total) with a 1-based position, so index 1 of two photos
            // gives (2/2), and tapping strip item 0 below gives (1/2).
            assertEquals("PICT0001.jpg(2/2)", title.getText().toString());
            GPSession.tap(activity.findViewById(R.id.recyclerView), 0);
            assertEquals("PICT0002.jpg(1/2)", title.getText().toString());
            String thumbnail = new File(thumbnails, "Thumbnail_PICT0002.jpg").getPath();
            TestSupport.waitFor(() -> shows(activity, thumbnail), 5000);

            // Download: the photo lands in the album folder under its saved name.
            activity.findViewById(R.id.ll_download).performClick();
            // photoList.get(0) is PICT0002, the photo now shown, and the download is expected
            // under its save name rather than the camera's file name.
            File saved = new File(CamWrapper.saveFileToDevicePath, CommonValueUtils.photoList.get(0).getSaveNewFileName());
            TestSupport.waitFor(saved::isFile, 10000);
            TestSupport.waitFor(() -> activity.getString(R.string.file_save_path).equals(TestSupport.toastText()), 5000);
            assertTrue(CommonValueUtils.photoList.get(0).isDownloaded());
            // The page now shows the downloaded photo.
            TestSupport.waitFor(() -> shows(activity, saved.getPath()), 5000);
            controller.pause().stop().destroy();
            files.destroy();
            live.destroy();
        }
    }

    /** A page of the pager shows that file as a loaded bitmap. */
    static boolean shows(FileImagePagerActivity activity, String path) {
        // Returns true only when the ImageDetailFragment whose path argument matches has a view
        // whose image is a BitmapDrawable not made from either placeholder resource. It returns
        // false when no such fragment is attached or its view is gone. Paths are compared as File
        // objects, which compares pathname strings, so both sides must be spelled the same way.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageDetailFragment && f.getView() != null
                    && new File(path).equals(new File(f.requireArguments().getString("path")))) {
                Drawable d = ((ImageView) f.requireView().findViewById(R.id.image)).getDrawable();
                return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.drawable.ic_pic_defult
                        && shadowOf(d).getCreatedFromResId() != R.drawable.placeholder_icon;
            }
        }
        return false;
    }
}
