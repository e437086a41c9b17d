/*
 * One test follows a GP camera session from start to end. It connects from the Home tab and waits
 * for the first status. It then tries audio, recording, the camera switch and capture, checking
 * each by waiting on the view that the camera's reply changes. It ends by closing the camera and
 * expecting the live view to finish itself.
 */
package tortenia.com.geek.ui.lingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;

/**
 * Wi-Fi connect from the Home tab to a GP camera (GPSession.connect), and its live view.
 * Opening files and settings from it is where GPRecordFileActivityTest and GPSettingActivityTest start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPStreamPlayActivityTest {

    @Test
    public void connectsAndDrivesTheCamera() throws Exception {
        File folder = TestSupport.tempDir("gp");
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> controller = GPSession.connect();
            GPStreamPlayActivity activity = controller.get();
            // The status reply: battery, SD card OK, two cameras (front), video mode; the stream plays.
            View battery = activity.findViewById(R.id.ivBatteryStatus);
            // Both conditions must hold together: the battery icon shows and the loading view is
            // gone, within 10 s.
            TestSupport.waitFor(() -> battery.getVisibility() == View.VISIBLE
                    && activity.findViewById(R.id.loadingView).getVisibility() == View.GONE, 10000);
            assertEquals(View.GONE, activity.findViewById(R.id.tvSDStatus).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCameraSwitch).getVisibility());
            TextView mode = activity.findViewById(R.id.tvCurrentMode);
            assertEquals(activity.getString(R.string.video_mode), mode.getText().toString());
            // Connecting also leaves the camera's Menu.xml in CamWrapper.CamDefaultFolderName.
            assertTrue(new File(CamWrapper.CamDefaultFolderName, "Menu.xml").isFile());

            // Audio off: the camera's next status shows the muted icon.
            ImageView audio = activity.findViewById(R.id.ivAudio);
            audio.performClick();
            // The icon is identified by the resource id its drawable was created from; see icon.
            TestSupport.waitFor(() -> icon(audio) == R.mipmap.ic_audio_close, 5000);

            // Record on, then off again.
            View records = activity.findViewById(R.id.llRecordStatus);
            activity.findViewById(R.id.ivModeVideo).performClick();
            TestSupport.waitFor(() -> records.getVisibility() == View.VISIBLE, 5000);
            // A real-time gap of 1.3 s separates the two taps; Thread.sleep on the test thread
            // does not move Robolectric's clock.
            Thread.sleep(1300);
            activity.findViewById(R.id.ivModeVideo).performClick();
            TestSupport.waitFor(() -> records.getVisibility() == View.GONE, 5000);

            // Rear camera.
            TextView location = activity.findViewById(R.id.tvLocation);
            activity.findViewById(R.id.ivCameraSwitch).performClick();
            TestSupport.waitFor(() -> location.getText().toString()
                    .equals(activity.getString(R.string.act_folder_files_item_camera_flag_back)), 5000);

            // Capture: photo mode, and a new photo on the camera.
            Thread.sleep(1300);
            activity.findViewById(R.id.ivModePic).performClick();
            // The new photo is expected as PICT0002.jpg in the camera folder, together with the
            // success toast, within 5 s.
            TestSupport.waitFor(() -> new File(folder, "PICT0002.jpg").isFile()
                    && activity.getString(R.string.pic_success).equals(TestSupport.toastText()), 5000);
            TestSupport.waitFor(() -> mode.getText().toString().equals(activity.getString(R.string.photo_mode)), 5000);

            // The camera goes away: the socket is closed and the live view closes (back to the Home tab).
            camera.close();
            // Once the camera has closed its socket, the live view must finish itself within 5 s.
            TestSupport.waitFor(activity::isFinishing, 5000);
            // The controller is destroyed only after the activity finishes, so the activity's own
            // teardown also runs.
            controller.pause().stop().destroy();
        }
    }

    private static int icon(ImageView view) {
        // Returns the resource id that the ImageView's current drawable was created from, for
        // comparing with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
