/*
 * Tests AllwinnerPlaybackActivity along the app's own path: live view, the camera's file list,
 * then a tap on a cell whose started intent becomes a playback activity. The camera holds two
 * videos, the 3-second loop video from startCamera and a 2-second one added here, so prev and next
 * move between a newer and an older one. The same activity then goes to landscape full screen and
 * back. A second playback activity, opened from the photo tab, shows the event photo and downloads
 * it to CamWrapper.saveFileToDevicePath. The camera is stopped in finally.
 */
package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** Playback of the AllWinner camera's videos and photos, prev/next, full screen, download of a photo. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerPlaybackActivityTest {

    @Test
    public void videoPrevNextFullScreenAndPhotoDownload() throws Exception {
        File folder = TestSupport.tempDir("aw");
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(folder);
        // Dated after the loop video from startCamera, this 2-second video is the newer one, and
        // the title assertion below shows it is the one the first tap opens.
        TestSupport.video(new File(folder, "loop/20250103_090000_B.ts"), 2);
        try {
            AllwinnerHomeActivity home = AllwinnerSession.connect("AW-PLAY").get();
            AllwinnerRecordFileActivity files = AllwinnerSession.openFiles(home).get();

            // The newest video plays from the camera.
            AllwinnerSession.cell(AllwinnerSession.grid(files), 1).performClick();
            // The files screen only records the start; Robolectric does not launch it, so the
            // intent is built into a controller by hand.
            Intent play = AllwinnerSession.next(files, AllwinnerPlaybackActivity.class, 5000);
            ActivityController<AllwinnerPlaybackActivity> video = Robolectric.buildActivity(AllwinnerPlaybackActivity.class, play).setup();
            AllwinnerPlaybackActivity activity = video.get();
            // Robolectric never supplies the surface, so giveSurface calls the listener the player
            // waits on.
            AllwinnerSession.giveSurface(activity.findViewById(R.id.surfaceView));
            TextView time = activity.findViewById(R.id.tvTime);
            // "0s / 2s" is position over duration: the 2-second video at its start, read once the
            // loading dialog is gone.
            TestSupport.waitFor(() -> !activity.isShowDialog() && time.getText().toString().equals("0s / 2s"), 10000);
            assertEquals("20250103_090000_B.ts", activity.getTitle().toString());

            // Next plays the older video; there is none after it; previous goes back.
            activity.findViewById(R.id.ivPlayNext).performClick();
            TestSupport.waitFor(() -> !activity.isShowDialog() && time.getText().toString().equals("0s / 3s"), 10000);
            assertEquals("20250101_120000_F.ts", activity.getTitle().toString());
            // Waits for the button to be enabled, so the tap is taken as a real request and the
            // end-of-list toast can be read straight after it.
            TestSupport.waitFor(() -> activity.findViewById(R.id.ivPlayNext).isEnabled(), 3000);
            activity.findViewById(R.id.ivPlayNext).performClick();
            assertEquals(activity.getString(R.string.already_the_last_video), TestSupport.toastText());
            activity.findViewById(R.id.ivPlayPre).performClick();
            TestSupport.waitFor(() -> !activity.isShowDialog() && time.getText().toString().equals("0s / 2s"), 10000);
            assertEquals("20250103_090000_B.ts", activity.getTitle().toString());

            // Full screen in landscape, then back to a 16:9 video in portrait.
            activity.findViewById(R.id.ivSwitchFull).performClick();
            // Requesting landscape does not change the configuration in Robolectric; the next two
            // lines set the qualifiers and deliver the change.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
            RuntimeEnvironment.setQualifiers("+land");
            video.configurationChange();
            View surface = activity.findViewById(R.id.surfaceView);
            // In landscape the surface takes its container's full height.
            TestSupport.waitFor(() -> surface.getHeight() == activity.findViewById(R.id.flVideo).getHeight(), 2000);
            // The first back only leaves full screen and asks for portrait again; the activity
            // stays open.
            activity.onBackPressed();
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            RuntimeEnvironment.setQualifiers("+port");
            video.configurationChange();
            // A 16:9 video fills the width in portrait, so its height is width × 9/16 = 0.5625; a
            // 1080-pixel-wide display gives 607.5, cast to 607.
            int height = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.5625f);
            TestSupport.waitFor(() -> surface.getHeight() == height, 2000);
            // The second back, from portrait, finishes the activity.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());

            // A photo: shown in the pager, then downloaded to the phone.
            AllwinnerSession.cell(files.findViewById(R.id.rvTab), 1).performClick();
            AllwinnerSession.cell(AllwinnerSession.grid(files), 1).performClick();
            play = AllwinnerSession.next(files, AllwinnerPlaybackActivity.class, 5000);
            AllwinnerPlaybackActivity photo = Robolectric.buildActivity(AllwinnerPlaybackActivity.class, play).setup().get();
            // A photo opens without the video surface; it is shown in the image pager.
            assertFalse(photo.findViewById(R.id.surfaceView).isShown());
            RecyclerView pager = photo.findViewById(R.id.rcyImagePager);
            ImageView image = AllwinnerSession.cell(pager, 0).findViewById(R.id.photoView);
            // Waits for a decoded bitmap with a 4:3 ratio like the 320×240 event photo (320×3 =
            // 240×4 = 960), rather than any other drawable.
            TestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() * 3
                    == ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() * 4, 10000);
            photo.findViewById(R.id.llDownload).performClick();
            TestSupport.waitFor(() -> photo.getString(R.string.success).equals(TestSupport.toastText()), 10000);
            File saved = new File(CamWrapper.saveFileToDevicePath, "20250102_080000_F.jpg");
            // The copy on the phone must match the camera's file byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(folder, "event/20250102_080000_F.jpg").toPath()), Files.readAllBytes(saved.toPath()));
            // The strip row's download badge is shown once the file is on the phone.
            assertEquals(View.VISIBLE, AllwinnerSession.cell(photo.findViewById(R.id.recyclerView), 0)
                    .findViewById(R.id.tvDownloadStatus).getVisibility());
            assertFalse(photo.isShowDialog());
        } finally {
            camera.stop();
        }
    }
}
