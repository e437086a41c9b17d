/*
 * Opens AllwinnerStreamPlayActivity with the intent detection built for AllwinnerHomeActivity,
 * only re-targeted, so it starts from whatever detection stored in CameraManager. Playback is
 * confirmed through ffmpegWrapper's status, then the test takes a snapshot and leaves with back.
 * This camera comes from TestSupport.startCamera and is closed by try-with-resources.
 */
package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tortenia.ffmpegLib.ffmpegWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.viidure.camera.CameraManager;

/**
 * The ffmpeg live view of the AllWinner camera, opened with the start its twin
 * AllwinnerHomeActivity gets from detection (no extras; CameraManager set up by detection).
 */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerStreamPlayActivityTest {

    /**
     * naStatus is compared with the enum's ordinal, so the status is read as an int.
     */
    private static final int PLAYING = ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal();

    @Test
    public void playsTheLiveStreamTakesASnapshotAndLeaves() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("allwinner", TestSupport.tempDir("aw"))) {
            ActivityController<MainActivity> main = AllwinnerSession.tapWifiCard("AW-STREAM");
            Intent home = AllwinnerSession.next(main.get(), AllwinnerHomeActivity.class, 20000);
            // Copying the intent keeps its flags and its empty extras; setClass only changes the
            // target.
            Intent intent = new Intent(home).setClass(main.get(), AllwinnerStreamPlayActivity.class);
            AllwinnerStreamPlayActivity activity =
                    Robolectric.buildActivity(AllwinnerStreamPlayActivity.class, intent).setup().get();

            // The stream from getmediainfo plays; the camera's firmware is new enough for the clock.
            TestSupport.waitFor(() -> !activity.isShowDialog() && ffmpegWrapper.naStatus() == PLAYING, 10000);
            // The player must use the rtsp URL that detection stored from getmediainfo.
            assertEquals(CameraManager.cameraMediaInfoModel.rtsp, CamWrapper.RTSP_STREAMING_URL);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTimeClock).getVisibility());
            assertTrue(activity.findViewById(R.id.tvRecordMenu).isSelected());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.clDrivingVideoPhoto).getVisibility());

            // A snapshot switches the camera to photo mode, reloads the stream, then captures.
            activity.findViewById(R.id.ivModePic).performClick();
            // The snapshot first changes mode and reloads the stream, hence the longer 15-second
            // wait.
            TestSupport.waitFor(() -> activity.getString(R.string.capture_successful).equals(TestSupport.toastText()), 15000);
            assertTrue(activity.findViewById(R.id.tvPhotoMenu).isSelected());
            // After the capture the stream has to reach the playing status again.
            TestSupport.waitFor(() -> !activity.isShowDialog() && ffmpegWrapper.naStatus() == PLAYING, 10000);

            // Back tells the camera the live view is left, then closes.
            activity.onBackPressed();
            TestSupport.waitFor(activity::isFinishing, 5000);
        }
    }
}
