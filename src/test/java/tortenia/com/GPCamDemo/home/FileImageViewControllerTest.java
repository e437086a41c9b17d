/*
 * Builds FileImageViewController directly with the extras it reads, using the photo list the GP
 * files screen fetched from the camera, and follows ffmpegWrapper's native status to see streams
 * start. After the first photo has streamed for over a second, the previous button must switch the
 * title to the other photo and start a new stream; back then finishes the activity.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.tortenia.ffmpegLib.ffmpegWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.CommonValueUtils;

/**
 * The GP photo streaming viewer, opened with the extras its code reads on the photo list
 * the camera files screen got from the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class FileImageViewControllerTest {

    /**
     * naStatus returns an int, so the enum constant's ordinal is the value it is compared against.
     */
    private static final int PLAYING = ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal();

    @Test
    public void streamsThePhotoAndGoesToThePreviousOne() throws Exception {
        File folder = TestSupport.tempDir("gp");
        TestSupport.jpeg(new File(folder, "PICT0002.jpg"), 320, 240);
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            TestSupport.waitFor(() -> CommonValueUtils.photoList.size() == 2, 15000);
            // The files screen is paused and stopped once the list holds both photos, leaving the
            // viewer built below as the resumed activity.
            files.pause().stop();

            // FileURL and FileIndex both point at entry 1, the second photo, which the title shows
            // as (2/2); FileFlag is passed as 2.
            Intent intent = new Intent(files.get(), FileImageViewController.class)
                    .putExtra("FileURL", CommonValueUtils.photoList.get(1).getThumbnailLocalFilePath())
                    .putExtra("FileFlag", 2)
                    .putExtra("FileIndex", 1);
            FileImageViewController activity = Robolectric.buildActivity(FileImageViewController.class, intent).setup().get();
            TextView title = activity.findViewById(R.id.tv_title);
            assertEquals(CommonValueUtils.photoList.get(1).getFileName() + "(2/2)", title.getText().toString());
            TestSupport.waitFor(() -> ffmpegWrapper.naStatus() == PLAYING, 10000);

            // Once the stream has played a second, the previous photo is streamed.
            long shown = SystemClock.uptimeMillis();
            TestSupport.waitFor(() -> SystemClock.uptimeMillis() - shown > 1100, 5000);
            // Pressing previous moves from index 1 to index 0, so the title must become entry 0's
            // name with (1/2).
            activity.findViewById(R.id.iv_previous).performClick();
            assertEquals(CommonValueUtils.photoList.get(0).getFileName() + "(1/2)", title.getText().toString());
            // Playing again with a position under 1000000 marks a newly started stream rather than
            // the old one continuing past its second of play.
            TestSupport.waitFor(() -> ffmpegWrapper.naStatus() == PLAYING && ffmpegWrapper.naGetPosition() < 1000000, 10000);

            // Back must finish the activity, which the wait observes through isFinishing.
            activity.onBackPressed();
            TestSupport.waitFor(activity::isFinishing, 5000);
        }
    }
}
