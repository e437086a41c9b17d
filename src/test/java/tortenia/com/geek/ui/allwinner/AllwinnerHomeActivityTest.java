/*
 * Runs one long scenario on AllWinner's live view against StandInAllwinnerCamera serving a
 * temporary folder. It switches mode, takes a snapshot, records, switches camera, then receives
 * pushed SD-card states and goes full screen. Most steps click a control and then wait for the
 * mode label, the toast or the timer text, because the camera answers asynchronously. The camera
 * is stopped in finally, so it goes down even when an assertion fails.
 */
package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** The AllWinner live view: mode, snapshot, record with the REC timer, camera switch, SD-card notices. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerHomeActivityTest {

    @Test
    public void modeSnapshotRecordSwitchAndSdNotices() throws Exception {
        File folder = TestSupport.tempDir("aw");
        // Started before the try, so finally only stops a camera that actually started.
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(folder);
        try {
            ActivityController<AllwinnerHomeActivity> home = AllwinnerSession.connect("AW-LIVE");
            AllwinnerHomeActivity activity = home.get();
            TextView mode = activity.findViewById(R.id.tvCurrentMode);
            assertEquals(activity.getString(R.string.video_mode), mode.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCameraSwitch).getVisibility());
            // Asked for its mode, the camera's answer is reported once, as it gave it.
            List<Integer> modes = new CopyOnWriteArrayList<>();
            // Only successed records anything; the other two outcomes leave the list empty, and
            // the wait then times out.
            CameraManager.getCameraMode(new CameraManager.CameraCallback() {
                @Override
                public void successed(int cameraMode) {
                    modes.add(cameraMode);
                }

                @Override
                public void succeedButZero(int status) {
                }

                @Override
                public void failed(String reason) {
                }
            });
            TestSupport.waitFor(() -> modes.contains(1), 5000);
            // Waiting for 1 and then requiring exactly [1] fails if the answer was delivered twice
            // or with another value.
            assertEquals(Collections.singletonList(1), modes);

            // Photo mode, then a snapshot: the camera writes a new photo.
            activity.findViewById(R.id.tvPhotoMenu).performClick();
            // The mode change counts as done only when the menu is selected and the activity no
            // longer shows its dialog.
            TestSupport.waitFor(() -> activity.findViewById(R.id.tvPhotoMenu).isSelected() && !activity.isShowDialog(), 10000);
            assertEquals(activity.getString(R.string.photo_mode), mode.getText().toString());
            // Counts the event folder's files before the snapshot, so exactly one new file is
            // expected after it.
            int photos = new File(folder, "event").list().length;
            activity.findViewById(R.id.ivVideoPhotoAction).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.capture_successful).equals(TestSupport.toastText()), 10000);
            assertEquals(photos + 1, new File(folder, "event").list().length);

            // Record mode, then record: the REC timer counts the camera's recording time.
            activity.findViewById(R.id.tvRecordMenu).performClick();
            TestSupport.waitFor(() -> activity.findViewById(R.id.tvRecordMenu).isSelected() && !activity.isShowDialog(), 10000);
            assertEquals(activity.getString(R.string.video_mode), mode.getText().toString());
            // The action button is clicked only after it is enabled again following the mode
            // change.
            TestSupport.waitFor(() -> activity.findViewById(R.id.ivVideoPhotoAction).isEnabled(), 5000);
            activity.findViewById(R.id.ivVideoPhotoAction).performClick();
            TextView time = activity.findViewById(R.id.tvTime);
            // The timer must reach at least two seconds, for example "REC 00:00:03": ".*" takes
            // "00:0", leaving "0:03" for the rest of the pattern.
            TestSupport.waitFor(() -> time.getText().toString().matches("REC .*0:0[2-9]"), 10000);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_recording_status).getVisibility());
            TestSupport.waitFor(() -> activity.findViewById(R.id.ivVideoPhotoAction).isEnabled(), 5000);
            // A second click on the same button stops the recording.
            activity.findViewById(R.id.ivVideoPhotoAction).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.stop_recording).equals(TestSupport.toastText()), 10000);
            assertEquals(View.GONE, activity.findViewById(R.id.ll_recording_status).getVisibility());

            // Two cameras: the switch goes to the rear one.
            activity.findViewById(R.id.ivCameraSwitch).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.act_main_recorder_switch_camera_succeed).equals(TestSupport.toastText()), 5000);
            assertTrue(CameraManager.isRearCamera());

            // SD-card notices come over the push channel whose port getmediainfo named.
            camera.pushSdStatus(2);
            TestSupport.waitFor(() -> activity.getString(R.string.please_insert_the_memory_card).equals(TestSupport.toastText()), 5000);
            camera.pushSdStatus(12);
            TestSupport.waitFor(() -> activity.getString(R.string.tcp_info_camera_tf_card_full_remind).equals(TestSupport.toastText()), 5000);

            // Full screen: landscape hides the controls and the video fills the screen.
            activity.findViewById(R.id.btn_full).performClick();
            RuntimeEnvironment.setQualifiers("+land");
            // The test keeps using the same activity object after this change, which holds only if
            // the activity handles the landscape change itself.
            home.configurationChange();
            View video = activity.findViewById(R.id.textureView);
            // The video view must come to span the display's full width in pixels.
            TestSupport.waitFor(() -> video.getWidth() == activity.getResources().getDisplayMetrics().widthPixels, 2000);
            assertEquals(View.GONE, activity.findViewById(R.id.titleBar).getVisibility());
        } finally {
            camera.stop();
        }
    }
}
