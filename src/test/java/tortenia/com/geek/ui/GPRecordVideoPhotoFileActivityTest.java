/*
 * Tests for a camera whose Menu.xml makes the live view split its files into a videos screen and a
 * photos screen. The test writes that menu into the camera folder and connects. It opens the video
 * screen, checks its title and its thumbnail, and goes back. It then opens the photo screen,
 * selects everything, deletes it and reopens the screen to check the result. The static
 * CommonValueUtils lists carry what each screen loaded, and the live view is resumed between
 * screens as a real return would.
 */
package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/**
 * A Z19 camera (its Menu.xml names the firmware): the live view offers a videos screen and
 * a photos screen; photos are selected all at once and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPRecordVideoPhotoFileActivityTest {

    /**
     * A single System category with a Version setting whose only value name carries the firmware
     * string; that name is what separates this camera from the default one.
     */
    private static final String MENU = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Categories><Category><Name>System</Name>"
            + "<Settings><Setting><Name>Version</Name><ID>0x0209</ID><Type>0x02</Type><Reflash>0x00</Reflash>"
            + "<Default>0x00</Default><Values><Value><Name>Z19_V1.0.5</Name><ID>0x00</ID></Value></Values>"
            + "</Setting></Settings></Category></Categories>\n";

    @Test
    public void z19CameraHasVideoAndPhotoScreens() throws Exception {
        File folder = TestSupport.tempDir("gp");
        // Written before the camera starts, so the camera serves it with the other files.
        Files.write(new File(folder, "Menu.xml").toPath(), MENU.getBytes(StandardCharsets.UTF_8));
        // A 320 by 240 JPEG added beside the camera's own photo, giving two photos.
        TestSupport.jpeg(new File(folder, "PICT0002.jpg"), 320, 240);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            View photos = live.get().findViewById(R.id.llDevFile2);
            // The second files entry appears only after the menu has been read, so the test waits
            // up to 10 seconds for it.
            TestSupport.waitFor(() -> photos.getVisibility() == View.VISIBLE, 10000);
            // With the split, the first entry is labelled as the video screen.
            assertEquals(live.get().getString(R.string.main_file_video),
                    ((TextView) live.get().findViewById(R.id.tvFileName1)).getText().toString());

            // Videos only, with their thumbnails.
            ActivityController<GPRecordVideoFileActivity> videos = GPSession.open(live, R.id.llDevFile, GPRecordVideoFileActivity.class);
            TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 1
                    && GPSession.showsThumbnail(GPSession.grid(videos.get(), GPRecordVideoFragment.class),
                    CommonValueUtils.videoList.get(0).getLayoutPosition()), 15000);
            // The video screen's title matches the live view's entry label.
            assertEquals(videos.get().getString(R.string.main_file_video), videos.get().getTitle().toString());
            videos.get().onBackPressed();
            TestSupport.waitFor(videos.get()::isFinishing, 2000);
            videos.pause().stop().destroy();
            live.restart().start().resume();

            // Photos: select all and delete them on the camera.
            Thread.sleep(1300);
            ActivityController<GPRecordPhotoFileActivity> pictures = GPSession.open(live, R.id.llDevFile2, GPRecordPhotoFileActivity.class);
            GPRecordPhotoFileActivity activity = pictures.get();
            // Both photos must be listed and the new one's thumbnail written before the
            // select-all.
            TestSupport.waitFor(() -> CommonValueUtils.photoList.size() == 2
                    && new File(CamWrapper.CamDefaultFolderNameThumbnail, "Thumbnail_PICT0002.jpg").length() > 0, 15000);
            ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(2).performClick();
            // Select all marks every photo, so one delete removes both.
            activity.findViewById(R.id.ivSelectAll).performClick();
            activity.findViewById(R.id.ivDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.success).equals(TestSupport.toastText()), 10000);
            activity.onBackPressed();
            TestSupport.waitFor(activity::isFinishing, 2000);
            pictures.pause().stop().destroy();

            live.restart().start().resume();
            Thread.sleep(1300);
            ActivityController<GPRecordPhotoFileActivity> again = GPSession.open(live, R.id.llDevFile2, GPRecordPhotoFileActivity.class);
            // After reopening, the card's full list holds only the one video that remains; no
            // photo is left.
            TestSupport.waitFor(() -> CommonValueUtils.totalRecordList.size() == 1, 10000);
            assertTrue(CommonValueUtils.photoList.isEmpty());
            again.pause().stop().destroy();
            live.destroy();
        }
    }
}
