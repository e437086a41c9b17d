/*
 * Covers how a JianRong camera is found. The first test joins a Wi-Fi network the app has not seen
 * and taps the Home Wi-Fi card, which goes to the hint screen. Once MainActivity resumes,
 * detection should open the JianRong live view and record the camera's address and type. The
 * second test calls JianRongOldDetectionStrategy directly against a socket that accepts but never
 * answers, and expects a failed result. Both tests set static ports in CamWrapper or Config before
 * any connection is made.
 */
package tortenia.com.gotrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.devices.DeviceDetectionStrategy;
import tortenia.com.geek.devices.DeviceType;
import tortenia.com.geek.devices.JianRongOldDetectionStrategy;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.WifiHintActivity;
import tortenia.com.geek.utils.MMKVManager;

/** A JianRong camera: the Home tab's Wi-Fi card finds it and opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class JianrongConnectTest {

    @Test
    public void wifiCardFindsCameraAfterHintAndOpensLiveView() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", TestSupport.tempDir("jr"))) {
            // Nothing answers the AllWinner and LingTong probes, which come first for a new network.
            try (ServerSocket closed = new ServerSocket(0)) {
                // Binding port 0 picks a free port; once that socket closes nothing listens there,
                // so probes on CamWrapper.COMMAND_PORT are refused instead of reaching the camera.
                CamWrapper.COMMAND_PORT = String.valueOf(closed.getLocalPort());
            }
            // Android only reports the connected network's SSID to apps holding location
            // permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // The SSID is quoted, the form WifiInfo reports it in.
            TestSupport.joinWifi("\"JR-CAM\"");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

            // A network never seen before: the first tap sends the user to the Wi-Fi hint.
            main.get().findViewById(R.id.llBottomWifi).performClick();
            Intent hint = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(WifiHintActivity.class.getName(), hint.getComponent().getClassName());

            // Back from the hint, detection runs and opens the JianRong live view.
            main.pause().stop().restart().start().resume();
            // peek leaves the intent queued for the next line; 30 s leaves room for the earlier
            // probes to fail first.
            TestSupport.waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null, 30000);
            Intent live = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(JianrongStreamPlayActivity.class.getName(), live.getComponent().getClassName());
            assertEquals("127.0.0.1", Config.SERVER_IP);
            // The detected type is stored in MMKV under CamWrapper.DEVICE_NAME.
            assertEquals(DeviceType.JIAN_RONG_OLD, MMKVManager.getDevType(CamWrapper.DEVICE_NAME));
            // Detection closed its own session; the live view opens the next one.
            assertFalse(MessageCenter.getInstance().isDeviceConnected());
        }
    }

    @Test
    public void cameraSilentForFiveSecondsIsNotJianrong() throws Exception {
        // Takes the connection but never answers the connection check.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Config.TCP_PORT = silent.getLocalPort();
            DeviceDetectionStrategy.DetectionResult result = new JianRongOldDetectionStrategy().detect("127.0.0.1", 0);
            assertFalse(result.isSuccess());
            // Even a failed result reports the device type that was tried.
            assertEquals(DeviceType.JIAN_RONG_OLD, result.getDeviceType());
            // The failed check leaves no session open.
            assertFalse(MessageCenter.getInstance().isDeviceConnected());
        }
    }
}
