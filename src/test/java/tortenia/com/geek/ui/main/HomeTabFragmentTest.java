/*
 * Tests of the Home tab's status card and Wi-Fi card in MainActivity, and of
 * DeviceDetectionManager started twice. Two things update the card: the main-looper timer, which
 * idle advances, and the Wi-Fi callback that NetworkBindingHelper registers, which wifiBinding
 * finds and the test calls directly. BLE state lives in ContentCommon statics and the known camera
 * name in MMKVManager. The tests therefore set these before building the activity, and tearDown
 * clears ContentCommon.
 */
package tortenia.com.geek.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.geek.constant.NetworkBindingHelper;
import tortenia.com.geek.devices.DeviceDetectionManager;
import tortenia.com.geek.devices.DeviceType;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.WifiHintActivity;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.utils.ContentCommon;

/** The Home tab's Wi-Fi/BLE status card, and the way to the Wi-Fi hint. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // utilcodex keeps the first test's Application (its init provider is not in the test build).
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // These fields are static, so without a reset the next test would start with a BLE camera
        // connected.
        ContentCommon.isConnect = false;
        ContentCommon.DEV_NAME = "";
    }

    private static void idle(long ms) {
        // Moves Robolectric's main-looper clock on and runs whatever falls due, so the card's
        // timer ticks without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The callback NetworkBindingHelper registered for the phone's Wi-Fi. */
    private static ConnectivityManager.NetworkCallback wifiBinding() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The callback is picked by its enclosing class; get throws NoSuchElementException if
        // NetworkBindingHelper registered none.
        return shadowOf(cm).getNetworkCallbacks().stream()
                .filter(c -> c.getClass().getEnclosingClass() == NetworkBindingHelper.class).findFirst().get();
    }

    @Test
    public void statusCardFollowsWifiAndBleOnTimerAndWifiEvents() {
        // CAM-GP1 becomes a known camera network of this type, so joining it later counts as
        // joining a camera.
        MMKVManager.setDevType("CAM-GP1", DeviceType.LING_TONG_JIAN_RONG);
        TestSupport.joinWifi("HomeNet");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView wifi = main.findViewById(R.id.tvWifiMsg);
        TextView ble = main.findViewById(R.id.tvBleMsg);
        TextView bleButton = main.findViewById(R.id.tvBleSearch);
        idle(1000);
        // On a network that is no known camera, the card asks the user to connect, and the BLE
        // part offers a search.
        assertEquals(main.getString(R.string.connect_dev_wifi_msg), wifi.getText().toString());
        assertEquals(main.getString(R.string.search_ble_dev), ble.getText().toString());
        assertEquals(main.getString(R.string.search), bleButton.getText().toString());

        // The phone joins a known camera: the Wi-Fi event refreshes the card.
        idle(15000);
        TestSupport.joinWifi("CAM-GP1");
        // The Wi-Fi callback is called directly after the join; one idle second later the card
        // shows the camera.
        wifiBinding().onAvailable(ShadowNetwork.newInstance(3));
        idle(1000);
        // The text is the network name, a newline, a bullet and the state, drawn in green while
        // connected.
        assertEquals("CAM-GP1\n\u25CF " + main.getString(R.string.Connected), wifi.getText().toString());
        assertEquals(main.getColor(R.color.color_green), wifi.getCurrentTextColor());

        // A BLE camera gets connected: the timer shows it.
        ContentCommon.isConnect = true;
        ContentCommon.DEV_NAME = "DGO-0001";
        // No event fires here; the timer alone picks up the BLE statics within two idle seconds.
        idle(2000);
        assertEquals("DGO-0001", ble.getText().toString());
        assertEquals(main.getString(R.string.ble_disconnect), bleButton.getText().toString());

        // Wi-Fi goes off: the loss event shows the camera offline.
        idle(15000);
        ((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // After Wi-Fi is disabled and the loss callback fires, the card keeps the camera name,
        // shows it offline and switches to dark text.
        wifiBinding().onLost(ShadowNetwork.newInstance(3));
        idle(1000);
        assertEquals("CAM-GP1\n\u25CF " + main.getString(R.string.off_line), wifi.getText().toString());
        assertEquals(main.getColor(R.color.text_black_3d), wifi.getCurrentTextColor());
    }

    @Test
    public void wifiCardOpensHintOrWifiSettingsWhenNotOnACamera() {
        // Wi-Fi off and no camera joined before: the hint screen.
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // With Wi-Fi off and no camera known yet, the card opens WifiHintActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llBottomWifi).performClick();
        assertEquals(WifiHintActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // On a network that is no camera, after a camera was joined once: the system Wi-Fi settings.
        MMKVManager.setDevType("CAM-GP1", DeviceType.LING_TONG_JIAN_RONG);
        // Once a camera is known, a network that is no camera makes the card open the system Wi-Fi
        // settings instead.
        TestSupport.joinWifi("HomeNet");
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        later.findViewById(R.id.llBottomWifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(later).getNextStartedActivity().getAction());
    }

    /** The connect job started again while a detection is still probing: both runs report their end. */
    @Test
    public void detectionStartedTwiceEndsBothRuns() throws Exception {
        // MainActivity only supplies the context; the manager is a separate instance that is shut
        // down at the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceDetectionManager detection = new DeviceDetectionManager();
        AtomicInteger ended = new AtomicInteger();
        // onSuccess and onAllFailed both mark a run's end; onError does not count.
        DeviceDetectionManager.DetectionCallback callback = new DeviceDetectionManager.DetectionCallback() {
            @Override
            public void onSuccess(DeviceType deviceType) {
                ended.incrementAndGet();
            }

            @Override
            public void onError(DeviceType deviceType, String error) {
            }

            @Override
            public void onAllFailed() {
                ended.incrementAndGet();
            }
        };
        // No camera answers on 127.0.0.1; the AllWinner probe's port accepts once, so the first run
        // is known to be under way when the second one starts.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Limits how long accept waits for the first run's connection.
            probe.setSoTimeout(30000);
            detection.detectAndConnect(main, "127.0.0.1", probe.getLocalPort(), callback);
            // The accepted connection stays open while the second run starts; both sockets close
            // before the wait below.
            try (Socket first = probe.accept()) {
                detection.detectAndConnect(main, "127.0.0.1", probe.getLocalPort(), callback);
            }
        }
        // Both runs must report an end within 60 s.
        TestSupport.waitFor(() -> ended.get() == 2, 60000);
        detection.shutdown();
    }
}
