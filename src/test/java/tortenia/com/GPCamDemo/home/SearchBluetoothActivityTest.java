/*
 * Walks the Home tab's BLE search: LE scan results feed a device list, tapping a camera connects
 * over BLE, has it switch its Wi-Fi on and read its network, then asks ConnectivityManager to join
 * that network and, once joined, starts the GP live view. Other paths are checked too: Bluetooth
 * off, a device that no longer answers, a camera refusing Wi-Fi on low battery, failed joins that
 * lead to the Wi-Fi tips dialog and system settings, and Bluetooth switched on after the screen
 * opened. Scan results are pushed straight into the callbacks the shadow LE scanner holds. Shared
 * singletons (BleManager, BleCommunicationUtils, CamWrapper, ContentCommon) are reset after each
 * test so no connection leaks into the next.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.StandInBleCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.WifiTipsDialog;
import tortenia.com.GPCamDemo.ble.BleCommunicationUtils;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.lingtong.GPSession;
import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.utils.ContentCommon;

/** BLE search from the Home tab: scan, connect, wake the camera Wi-Fi, read it, join it, GP connect, live view. */
@RunWith(RobolectricTestRunner.class)
public class SearchBluetoothActivityTest {

    /**
     * The address the registered BT-CAM1 camera answers at; adverts under other addresses have no
     * camera behind them.
     */
    static final String MAC = "AA:BB:CC:DD:EE:01";

    /** Bluetooth on with its permissions granted. */
    @Before
    public void setUp() {
        // Grants scan, connect and fine location up front so the search screen goes straight to
        // scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The search screen's radar waves repeat forever: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // Paused frames plus a fixed 16 ms delay mean animation frames come only when the looper
        // clock is advanced, never in a loop of their own.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void tearDown() {
        // Forgets the registered cameras first, then closes BLE and the listeners, then the GP
        // link, and clears the saved device state the Home tab reads.
        StandInBleCamera.clear();
        BleManager.getInstance().destroy();
        BleCommunicationUtils.getInstance().release(null);
        BleCommunicationUtils.getInstance().removeAllBleCmdDataListener();
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        ContentCommon.isConnect = false;
        ContentCommon.DEV_NAME = "";
        ContentCommon.DEV_MAC = "";
    }

    /** The app's start, laid out (MainActivity, on the Home tab). */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup tasks posted in the first 100 ms of looper time run before the test taps
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** Taps the Home tab's BLE search button and starts the screen it opens. */
    static ActivityController<SearchBluetoothActivity> openSearch() {
        MainActivity main = home();
        main.findViewById(R.id.tvBleSearch).performClick();
        // The click only records the intent; the search activity is built from that recorded
        // intent, so it gets the Home tab's extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchBluetoothActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SearchBluetoothActivity.class, next).setup();
    }

    /** A nearby device advertising under that name, as the phone's LE scanner reports it. */
    static void advertise(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Signal strength -50 and a timestamp of 0; the scan record is null, so only the device
        // name tells devices apart.
        ScanResult result = new ScanResult(device, null, -50, 0);
        // Delivers the result to every callback registered with the shadow scanner, so nothing
        // shows unless the screen has already started a scan.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_bt_view);
        // A short idle lets the adapter bind the latest scan rows before the view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The app's pending request to join the camera Wi-Fi, if any. */
    private static ConnectivityManager.NetworkCallback wifiJoin() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Picks the request by its callback's enclosing class, so only network requests made from
        // BleCommunicationUtils count; returns null when there is none.
        return shadowOf(cm).getNetworkCallbacks().stream()
                .filter(c -> c.getClass().getEnclosingClass() == BleCommunicationUtils.class).findFirst().orElse(null);
    }

    /** Waits for the screen to start the next one, checks which, and returns its intent. */
    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so the wait only peeks.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @Config(shadows = GPSession.RealSleepClock.class)
    public void scanConnectsBtCameraJoinsItsWifiAndOpensGpLiveView() throws Exception {
        // The registered camera answers BLE at MAC under the name BT-CAM1 and reports CAM-GP1 with
        // its password as the Wi-Fi it opens.
        StandInBleCamera camera = StandInBleCamera.register(MAC, "BT-CAM1", "CAM-GP1", "12345678");
        try (AutoCloseable gp = TestSupport.startCamera("gp", TestSupport.tempDir("gp"))) {
            SearchBluetoothActivity search = openSearch().get();
            advertise(MAC, "BT-CAM1");
            advertise("AA:BB:CC:DD:EE:02", "PHONE-7");
            advertise("AA:BB:CC:DD:EE:03", null);
            advertise("AA:BB:CC:DD:EE:04", "dgo-0002");
            advertise("AA:BB:CC:DD:EE:05", "DGO-0001");
            advertise(MAC, "BT-CAM1");
            RecyclerView list = search.findViewById(R.id.rv_bt_view);
            // Six adverts give two rows: the repeat of MAC adds none, and of the other four only
            // DGO-0001 is listed, not the phone, the unnamed device or the lower-case dgo-0002.
            assertEquals(2, list.getAdapter().getItemCount());

            tapRow(search, 0);
            // A pending join request shows the BLE steps are done: connect, wake the Wi-Fi and
            // read its name and password.
            TestSupport.waitFor(() -> wifiJoin() != null, 10000);
            assertTrue(camera.isWifiOn());
            // The phone's Wi-Fi state must name CAM-GP1 before the network is reported available,
            // or the app sees the wrong network.
            TestSupport.joinWifi("CAM-GP1");
            wifiJoin().onAvailable(ShadowNetwork.newInstance(7));
            long start = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // Idling 300 ms of looper time must take under 400 ms of real time, so no main-thread
            // task blocks on the GP status request.
            assertTrue("the GP status poll holds the UI thread", System.nanoTime() - start < 400_000_000L);

            Intent live = started(search, GPStreamPlayActivity.class);
            assertEquals("CAM-GP1", live.getStringExtra("nowSsid"));
            assertEquals("127.0.0.1", CamWrapper.COMMAND_URL);
            // After the GP connect, the command address points at the local camera and
            // GPCamGetStatus reads 2.
            assertEquals(2, CamWrapper.getComWrapperInstance().GPCamGetStatus());

            // The live view loads (status read, Menu.xml fetched into the camera's folder) and drives the camera.
            ActivityController<GPStreamPlayActivity> controller = Robolectric.buildActivity(GPStreamPlayActivity.class, live).setup();
            GPStreamPlayActivity view = controller.get();
            // The battery icon showing and the loading view gone together mark that the status and
            // menu have loaded.
            TestSupport.waitFor(() -> view.findViewById(R.id.ivBatteryStatus).getVisibility() == View.VISIBLE
                    && view.findViewById(R.id.loadingView).getVisibility() == View.GONE, 10000);
            assertEquals("CAM-GP1", CamWrapper.DEVICE_NAME);
            assertTrue(new File(CamWrapper.CamDefaultFolderName, "Menu.xml").isFile());
            ImageView audio = view.findViewById(R.id.ivAudio);
            audio.performClick();
            // The audio button's new icon is set only once the camera has answered, hence the
            // wait.
            TestSupport.waitFor(() -> shadowOf(audio.getDrawable()).getCreatedFromResId() == R.mipmap.ic_audio_close, 5000);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void bluetoothOffNoDeviceAndRefusedMasterControl() {
        // Bluetooth off: the Home tab and the search screen ask to switch it on; the screen closes cleanly.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        // With BLE scanning also unavailable while Bluetooth is off, the app has no way to scan
        // and must ask for Bluetooth.
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        MainActivity main = home();
        main.findViewById(R.id.tvBleSearch).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivity().getAction());
        // Built without an intent, the search screen itself asks for Bluetooth on start.
        ActivityController<SearchBluetoothActivity> off = Robolectric.buildActivity(SearchBluetoothActivity.class).setup();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(off.get()).getNextStartedActivity().getAction());
        off.pause().stop().destroy();

        // A listed camera that no longer answers.
        shadowOf(adapter).setEnabled(true);
        SearchBluetoothActivity search = openSearch().get();
        advertise(MAC, "BT-CAM1");
        // No camera is registered yet, so the BLE connect to MAC fails and the screen closes with
        // a toast.
        tapRow(search, 0);
        TestSupport.waitFor(search::isFinishing, 5000);
        assertEquals(search.getString(R.string.ble_device_connect_failed), ShadowToast.getTextOfLatestToast());

        // A camera on low battery refuses to switch its Wi-Fi on.
        StandInBleCamera camera = StandInBleCamera.register(MAC, "BT-CAM1", "CAM-GP1", "12345678");
        // The same camera set to low battery accepts the connection but keeps its Wi-Fi off.
        camera.setLowBattery(true);
        SearchBluetoothActivity again = openSearch().get();
        advertise(MAC, "BT-CAM1");
        tapRow(again, 0);
        TestSupport.waitFor(again::isFinishing, 5000);
        assertEquals(again.getString(R.string.ble_get_device_start_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isWifiOn());
    }

    @Test
    public void failedWifiJoinsLeadToWifiSettingsAndManualJoin() throws Exception {
        StandInBleCamera.register(MAC, "BT-CAM1", "CAM-GP1", "12345678");
        SearchBluetoothActivity search = openSearch().get();
        advertise(MAC, "BT-CAM1");
        // A one-slot array so the lambda below can read the callback seen in the previous round.
        ConnectivityManager.NetworkCallback[] last = {null};
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            tapRow(search, 0);
            // Each tap must create a fresh join request, so the wait ignores the one already
            // failed.
            TestSupport.waitFor(() -> wifiJoin() != null && wifiJoin() != last[0], 10000);
            last[0] = wifiJoin();
            // Reports the network as not joinable, as the system does when the join fails.
            last[0].onUnavailable();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals(search.getString(R.string.wifi_connect_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(search.isFinishing());
        }
        // After the second failed join the screen offers the tips dialog instead of closing.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof WifiTipsDialog && tips.isShowing());
        // The dialog's first option opens the system Wi-Fi settings.
        tips.findViewById(R.id.tv_wifi_1).performClick();
        Intent settings = shadowOf(search).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());

        // The user joins the camera Wi-Fi by hand, comes back and taps the camera again.
        try (AutoCloseable gp = TestSupport.startCamera("gp", TestSupport.tempDir("gp"))) {
            TestSupport.joinWifi("CAM-GP1");
            // Coming back from settings is delivered as a cancelled result for the settings
            // intent.
            shadowOf(search).receiveResult(settings, Activity.RESULT_CANCELED, null);
            // With the phone already on CAM-GP1, tapping the camera again reaches the live view.
            tapRow(search, 0);
            started(search, GPStreamPlayActivity.class);
            assertEquals(2, CamWrapper.getComWrapperInstance().GPCamGetStatus());
        }
    }

    @Test
    public void scanStartsWhenBluetoothIsSwitchedOnAfterTheScreenOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        shadowOf(adapter).setBleScanAlwaysAvailable(false);
        ActivityController<SearchBluetoothActivity> search = Robolectric.buildActivity(SearchBluetoothActivity.class).setup();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(search.get()).getNextStartedActivity().getAction());

        // The user switches Bluetooth on in the system request and comes back to the screen.
        search.pause();
        shadowOf(adapter).setEnabled(true);
        // Resuming with Bluetooth on makes the screen start the scan it could not start before, so
        // the next advert is listed.
        search.resume();
        advertise(MAC, "BT-CAM1");
        RecyclerView list = search.get().findViewById(R.id.rv_bt_view);
        assertEquals(1, list.getAdapter().getItemCount());
        search.pause().stop().destroy();
    }
}
