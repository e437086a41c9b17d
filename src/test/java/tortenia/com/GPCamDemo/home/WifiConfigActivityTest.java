/*
 * Covers WifiConfigActivity, which sends the phone's current Wi-Fi name and a typed password to a
 * camera over BLE. Reaching it from the search list for DGO-0001 shows it is opened there for
 * cameras not named "BT-". The first send fails while no camera answers at the address, the second
 * succeeds once StandInBleCamera registers one, and the camera then holds the phone's SSID and
 * password. Afterwards the Home tab remembers the device and reopens the same screen for it from
 * its BLE card. It reuses SearchBluetoothActivityTest's setup, teardown and helpers.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.StandInBleCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;

/** BLE Wi-Fi setup, opened from the search list for non-"BT-" cameras and from the Home tab's BLE card. */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigActivityTest {

    /**
     * Matches the address SearchBluetoothActivityTest advertises DGO-0001 under.
     */
    private static final String DGO_MAC = "AA:BB:CC:DD:EE:05";
    /**
     * Used only for its setUp and tearDown, so this class gets the same Bluetooth state and
     * cleanup.
     */
    private final SearchBluetoothActivityTest phone = new SearchBluetoothActivityTest();

    @Before
    public void setUp() {
        phone.setUp();
    }

    @After
    public void tearDown() {
        phone.tearDown();
    }

    private static void send(WifiConfigActivity config, String password, int expected) {
        ((EditText) config.findViewById(R.id.ed_text)).setText(password);
        config.findViewById(R.id.tv_send).performClick();
        TextView msg = config.findViewById(R.id.tv_msg);
        // Waits for the status line to show the expected string resource, compared as text since
        // getText returns a CharSequence.
        TestSupport.waitFor(() -> config.getString(expected).contentEquals(msg.getText()), 10000);
    }

    @Test
    public void sendsThePhoneWifiToTheCamera() {
        // Joined before the screen opens, so its network name is the one it shows and sends.
        TestSupport.joinWifi("HomeNet");
        ActivityController<SearchBluetoothActivity> search = SearchBluetoothActivityTest.openSearch();
        SearchBluetoothActivityTest.advertise(DGO_MAC, "DGO-0001");
        SearchBluetoothActivityTest.tapRow(search.get(), 0);
        Intent open = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), open.getComponent().getClassName());
        // searchType 0 marks the screen as opened from the search list.
        assertEquals(0, open.getIntExtra("searchType", -1));
        assertEquals("DGO-0001", open.getStringExtra("bleName"));
        assertEquals(DGO_MAC, open.getStringExtra("bleAddr"));
        // The search screen closes itself once it hands the device on.
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();

        // The camera is out of reach first, then answers and takes the phone's Wi-Fi.
        WifiConfigActivity config = Robolectric.buildActivity(WifiConfigActivity.class, open).setup().get();
        // The screen names the phone's network using a formatted string resource.
        assertEquals(config.getString(R.string.wifi_config_network, "HomeNet"),
                ((TextView) config.findViewById(R.id.tvShow)).getText().toString());
        // Nothing is registered at the address yet, so the send fails with the connect error.
        send(config, "secret99", R.string.ble_device_connect_failed);
        StandInBleCamera camera = StandInBleCamera.register(DGO_MAC, "DGO-0001", "DGO-AP", "00000000");
        send(config, "secret99", R.string.wifi_config_success);
        // The camera now stores the phone's network name and the typed password.
        assertEquals("HomeNet", camera.getSsid());
        assertEquals("secret99", camera.getPassword());

        // Back on the Home tab the card names the camera, and its BLE setup button opens this screen for it.
        MainActivity main = SearchBluetoothActivityTest.home();
        TestSupport.waitFor(() -> "DGO-0001".contentEquals(((TextView) main.findViewById(R.id.tvBleMsg)).getText()), 3000);
        main.findViewById(R.id.llBottomBle).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("DGO-0001", again.getStringExtra("bleName"));
        assertEquals(DGO_MAC, again.getStringExtra("bleAddr"));
    }
}
