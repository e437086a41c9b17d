/*
 * Tests JianrongSettingActivity opened from the connected live view. The first test taps the video
 * resolution row and picks the first choice in its dialog. It then checks the stored preference
 * and the row's summary. The second test starts a camera object of its own and points
 * Config.TCP_PORT at it. It runs time calibration and compares the camera's clock with the
 * phone's, then stops the camera and expects the disconnected toast. click finds a row by its key
 * in the preference fragment's list and clicks it as a user would.
 */
package tortenia.com.gotrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.settings.PrefsFragment;
import cn.com.syretix.gotrack.features.timecalibration.TimeCalibrationActivity;
import cn.com.syretix.gotrack.standin.StandInJianrongCamera;
import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;

/** The JianRong settings, opened from the live view, and the camera's time calibration there. */
@RunWith(RobolectricTestRunner.class)
public class JianrongSettingActivityTest {

    @Test
    public void listsCameraSettingsAndKeepsAChosenValue() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", TestSupport.tempDir("jr"))) {
            ActivityController<JianrongStreamPlayActivity> live = JianrongSession.liveView();
            JianrongSettingActivity activity = JianrongSession.open(live.get(), R.id.llDevSetting, JianrongSettingActivity.class).get();
            assertEquals(activity.getString(R.string.Setting), activity.getTitle().toString());
            // The returned preference supplies the entries used to check the summary.
            ListPreference resolution = (ListPreference) click(activity, R.string.pref_key_video_resolution);
            // The choices dialog of the list preference is the latest dialog shown.
            AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
            // The user taps a choice once the dialog is drawn.
            TestSupport.waitFor(() -> choices.getWindow().getDecorView().isAttachedToWindow(), 2000);
            // Position 0 is the first choice.
            choices.getListView().performItemClick(null, 0, 0);
            TestSupport.waitFor(() -> !choices.isShowing(), 2000);
            // The stored value for the first choice is "0", under the resolution key.
            assertEquals("0", PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString(activity.getString(R.string.pref_key_video_resolution), null));
            // The summary shows the chosen entry's label.
            assertEquals(resolution.getEntries()[0], resolution.getSummary());
            // Destroyed inside the try, before the camera closes.
            live.pause().stop().destroy();
        }
    }

    @Test
    public void timeCalibrationSendsPhoneTimeToCamera() throws Exception {
        // Built here rather than through TestSupport so the test can read its clock and stop it.
        StandInJianrongCamera camera = new StandInJianrongCamera(TestSupport.tempDir("jr"), 0, 0);
        camera.start();
        // liveView connects over Config.TCP_PORT, so the port is set before it runs.
        Config.TCP_PORT = camera.getTcpPort();
        try {
            ActivityController<JianrongStreamPlayActivity> live = JianrongSession.liveView();
            JianrongSettingActivity settings = JianrongSession.open(live.get(), R.id.llDevSetting, JianrongSettingActivity.class).get();
            click(settings, R.string.pref_key_time_calibration);
            ActivityController<TimeCalibrationActivity> screen = JianrongSession.next(settings, TimeCalibrationActivity.class);
            TimeCalibrationActivity activity = screen.get();
            Button calibrate = activity.findViewById(R.id.calibrate_button);
            TextView info = activity.findViewById(R.id.info_textView);
            calibrate.performClick();
            // Right after the tap the button is disabled and the info line shows the confirmation
            // text.
            assertFalse(calibrate.isEnabled());
            assertEquals(activity.getString(R.string.time_calibration_confirmation), info.getText().toString());
            // The button is enabled again once calibration completes, within 5 s.
            TestSupport.waitFor(calibrate::isEnabled, 5000);
            assertEquals(activity.getString(R.string.time_calibration_completion), info.getText().toString());
            // The camera's clock must be within 3 seconds of the phone's, either way.
            assertTrue(Duration.between(camera.getClock(), LocalDateTime.now()).abs().getSeconds() < 3);

            // The camera is switched off: its channel closes and nothing is sent.
            camera.stop();
            // The wait makes sure the next tap finds the channel closed.
            TestSupport.waitFor(() -> !MessageCenter.getInstance().isDeviceConnected(), 5000);
            calibrate.performClick();
            // With no channel the tap only shows a toast.
            assertEquals(activity.getString(R.string.device_disconnected), TestSupport.toastText());
            // ButterKnife's guard against double clicks is static: let it reset for the tests that follow.
            TestSupport.waitFor(() -> true, 0);
            screen.pause().stop().destroy();
            live.pause().stop().destroy();
        } finally {
            // Stops the camera even when an assertion fails.
            camera.stop();
        }
    }

    /** Taps the settings row with that key, as the user does in the list. */
    private static Preference click(JianrongSettingActivity activity, int key) {
        // PrefsFragment is a platform fragment whose class name is its tag, so the activity's
        // getFragmentManager finds it.
        PrefsFragment prefs = (PrefsFragment) activity.getFragmentManager().findFragmentByTag(PrefsFragment.class.getName());
        ListView list = prefs.getView().findViewById(android.R.id.list);
        String wanted = activity.getString(key);
        // Scans every adapter item, which may include items that are not a Preference, and matches
        // by key.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && wanted.equals(((Preference) item).getKey())) {
                // performItemClick with the row's position and id goes through the list's item
                // click handling, as a tap does.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return (Preference) item;
            }
        }
        // No row has that key: fails with the key as the message.
        throw new AssertionError(wanted);
    }
}
