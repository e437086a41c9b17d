/*
 * Runs the GP camera flow up to the file screen, which fetches the photo list into the shared
 * CommonValueUtils.photoList, and then opens GPPhotoListActivity through its own start(ctx,
 * position) helper. The viewer works on that static list, so the list must be filled before the
 * start. The test then checks the title, the page and strip counts, thumbnail loading and a
 * download. GPSession.RealSleepClock is applied as a shadow to the whole class.
 */
package tortenia.com.geek.ui.lingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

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
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.utils.CommonValueUtils;

/**
 * The newer GP photo viewer, opened by its start(ctx, position) on the photo list the
 * camera files screen got from the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPPhotoListActivityTest {

    @Test
    public void showsTheChosenPhotoOfAllPagesAndDownloadsIt() throws Exception {
        File folder = TestSupport.tempDir("gp");
        // One jpeg is written here, while the wait below expects two entries in the list.
        TestSupport.jpeg(new File(folder, "PICT0002.jpg"), 320, 240);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            TestSupport.waitFor(() -> CommonValueUtils.photoList.size() == 2, 15000);
            // The file screen is paused and stopped, as it would be when the viewer covers it.
            files.pause().stop();

            // start only records the launch; the intent is taken from the files activity's shadow
            // and built here.
            GPPhotoListActivity.start(files.get(), 1);
            ActivityController<GPPhotoListActivity> controller = Robolectric.buildActivity(GPPhotoListActivity.class,
                    shadowOf(files.get()).getNextStartedActivity()).setup();
            GPPhotoListActivity activity = controller.get();
            // Position 1 is the second photo; its new file name becomes the title.
            RecordHashMap shown = CommonValueUtils.photoList.get(1);
            assertEquals(shown.getSaveNewFileName(), activity.getTitle().toString());
            RecyclerView pages = activity.findViewById(R.id.rcyImagePager);
            RecyclerView strip = activity.findViewById(R.id.recyclerView);
            assertEquals(2, pages.getAdapter().getItemCount());
            assertEquals(2, strip.getAdapter().getItemCount());
            // Its loader fetches the thumbnails the pages and the strip show.
            TestSupport.waitFor(() -> CommonValueUtils.photoList.stream().allMatch(p -> p.getFileStatus() == 167
                    && new File(p.getThumbnailLocalFilePath()).length() > 0), 15000);

            // Download: the raw file from the camera is saved under its new name.
            activity.findViewById(R.id.llDownload).performClick();
            // The shown entry reports isDownloaded when the save finishes; the file is then looked
            // for under getSaveNewFileName.
            TestSupport.waitFor(shown::isDownloaded, 15000);
            assertTrue(new File(CamWrapper.saveFileToDevicePath, shown.getSaveNewFileName()).length() > 0);
            TestSupport.waitFor(() -> !activity.isShowDialog(), 5000);
            // The viewer goes through destroy before try-with-resources closes the camera.
            controller.pause().stop().destroy();
        }
    }
}
