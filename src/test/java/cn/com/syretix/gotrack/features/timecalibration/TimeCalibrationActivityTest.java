/*
 * Checks TimeCalibrationActivity against StandInJianrongCamera through the shared MessageCenter
 * singleton. With MessageCenter stopped, the calibrate button toasts disconnected and stays
 * enabled. Once MessageCenter is started and connected, the test first sends the camera an old
 * time, then clicks calibrate. It expects the button to be disabled until the answer arrives and
 * the camera clock to land within 5 s of the phone's. Finally it destroys the screen and posts an
 * answer on the bus to show the screen no longer updates, and the finally block stops
 * MessageCenter and the camera so later tests start disconnected.
 */
package cn.com.syretix.gotrack.features.timecalibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDateTime;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.comm.TCPMessage;
import cn.com.syretix.gotrack.standin.StandInJianrongCamera;
import tortenia.com.TestSupport;

/** The old GoTrack app's time calibration sets the camera's clock to the phone's. */
@RunWith(RobolectricTestRunner.class)
public class TimeCalibrationActivityTest {

    @Test
    public void calibrationSetsTheCameraClockAndIsAnswered() throws Exception {
        Config.SERVER_IP = "127.0.0.1";
        StandInJianrongCamera camera = new StandInJianrongCamera(TestSupport.tempDir("jianrong"), 0, 0);
        camera.start();
        Config.TCP_PORT = camera.getTcpPort();
        Config.HTTP_PORT = camera.getHttpPort();
        try {
            // Stopped before the screen is built so the first click finds no connection.
            MessageCenter.getInstance().stop();
            ActivityController<TimeCalibrationActivity> controller = Robolectric.buildActivity(TimeCalibrationActivity.class).setup();
            TimeCalibrationActivity screen = controller.get();
            screen.mCalibrateButton.performClick();
            assertEquals(screen.getString(R.string.device_disconnected), TestSupport.toastText());
            assertTrue(screen.mCalibrateButton.isEnabled());

            // The home screen keeps the camera's channel open; set the camera a year behind first.
            MessageCenter.getInstance().start();
            TestSupport.waitFor(() -> MessageCenter.getInstance().isDeviceConnected(), 10000);
            // Command 5 with this payload sets the camera's clock; the wait below confirms its
            // year becomes 2024, far enough from now that the later 5 s check can only pass after
            // calibration.
            MessageCenter.getInstance().sendMessageTimeCalibration((byte) 5, new byte[]{24, 1, 1, 0, 0, 0});
            TestSupport.waitFor(() -> camera.getClock().getYear() == 2024, 5000);

            // Cleared so the confirmation text read after the click can only have come from that
            // click.
            screen.mInfoTextView.setText("");
            screen.mCalibrateButton.performClick();
            assertFalse(screen.mCalibrateButton.isEnabled());
            assertEquals(screen.getString(R.string.time_calibration_confirmation), screen.mInfoTextView.getText().toString());
            TestSupport.waitFor(() -> screen.mCalibrateButton.isEnabled(), 5000);
            assertEquals(screen.getString(R.string.time_calibration_completion), screen.mInfoTextView.getText().toString());
            // Duration.between is negative when the camera clock is ahead, so abs() makes the
            // check two-sided: within 5 s either way.
            assertTrue(Duration.between(camera.getClock(), LocalDateTime.now()).abs().getSeconds() < 5);

            // A closed screen hears no more answers.
            controller.pause().stop().destroy();
            screen.mInfoTextView.setText("");
            // Uses the same command number 5 as the calibration sent above; with the screen
            // destroyed, the text must stay empty, showing the screen no longer handles bus posts.
            BusProvider.getBus().post(new TCPMessage(5, new byte[]{0}));
            assertEquals("", screen.mInfoTextView.getText().toString());
        } finally {
            MessageCenter.getInstance().stop();
            camera.stop();
        }
    }
}
