/*
 * A singleton that owns one BLE session and the camera Wi-Fi join. Requests go through send, which
 * keeps one timeout per request key in pending. Notified bytes flow from
 * connectBleServiceChannel's callback into onReceived, which reassembles frames in received,
 * checks them and hands them to handleFrame. handleFrame cancels the matching timeout and passes
 * the result to every registered listener. connectCameraWifi runs apart from the BLE session and
 * keeps at most one WifiCallback, which serves both as the network callback and as its own
 * timeout.
 */
package tortenia.com.GPCamDemo.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.elvishew.xlog.XLog;
import com.fenririo.ble.Hex;
import com.fenririo.ble.IBleCharacteristicListener;
import com.fenririo.ble.IBleCmdDataListener;
import com.fenririo.ble.IBleCommunicationListener;
import com.fenririo.ble.IWifiConnectStatus;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE session with the camera (FastBle) and joining the camera's Wi-Fi.
 * <p>
 * Frames are those of BleCmdBuilder: header, type, function, data length, data, checksum, footer.
 * The app sends (type CMD_TYPE_APP):
 * <ul>
 * <li>master control (CMD_FUNCTION_MASTER_CONTROL), data {1} = switch the camera Wi-Fi on, {0} = off;</li>
 * <li>Wi-Fi info (CMD_FUNCTION_WIFI), no data.</li>
 * </ul>
 * The camera answers with type CMD_TYPE_DEVICES and the same function:
 * <ul>
 * <li>master control: data[0] bit 0 = camera Wi-Fi on;</li>
 * <li>Wi-Fi info: data[0] bit 0 = camera Wi-Fi on, then "ssid_password" in UTF-8 (it may send it
 * again, unasked, when its Wi-Fi comes up);</li>
 * </ul>
 * and sends heartbeats (type CMD_TYPE_HEARTBEAT) whose data[2] bit 0 is the low-battery flag.
 * All callbacks run on the main thread.
 */
public class BleCommunicationUtils {

    /**
     * GATT service of the camera
     */
    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    /**
     * Characteristic the camera notifies its answers on
     */
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

    /**
     * Characteristic the app writes its commands to
     */
    public static final String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    /** Time an asked answer may take before the request counts as failed. */
    private static final long CMD_TIMEOUT_MS = 5000;

    /** Time joining the camera Wi-Fi may take. */
    private static final long WIFI_CONNECT_TIMEOUT_MS = 30000;

    /**
     * volatile is needed by the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile BleCommunicationUtils instance;

    /**
     * Main-looper handler: FastBle and network callbacks are reposted here, and the request and
     * join timeouts run here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener can be added or removed while an event loop is iterating.
     */
    private final List<IBleCmdDataListener> listeners = new CopyOnWriteArrayList<>();
    /** Requests waiting for their answer (BleCmdConfig keys) and their timeouts. */
    private final Map<String, Runnable> pending = new HashMap<>();
    /** Notified bytes not yet making a whole frame. */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Set by connectBleServiceChannel and cleared by release; while it is null, send fails at
     * once.
     */
    private BleDevice bleDevice;
    /** Last reported camera Wi-Fi state; null until reported. */
    private Boolean wifiEnable;
    /**
     * The join in progress, or the last one that succeeded; a new connectCameraWifi retires it.
     */
    private WifiCallback wifiCallback;

    private BleCommunicationUtils() {
    }

    public static BleCommunicationUtils getInstance() {
        if (instance == null) {
            synchronized (BleCommunicationUtils.class) {
                if (instance == null) {
                    instance = new BleCommunicationUtils();
                }
            }
        }
        return instance;
    }

    public void setBleCmdDataListener(IBleCmdDataListener listener) {
        // Duplicates, judged by equals, are ignored, so registering twice does not double every
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAllBleCmdDataListener() {
        listeners.clear();
    }

    /** Ends the session with this device: pending requests and partial answers are dropped. */
    public void release(BleDevice device) {
        // A release for a different MAC is ignored, so a late disconnect of an earlier camera does
        // not end the current session; a null device or no session releases in any case.
        if (device != null && bleDevice != null && !device.getMac().equals(bleDevice.getMac())) {
            return;
        }
        // Timeouts are cancelled before clearing, so no failure fires after release.
        for (Runnable timeout : pending.values()) {
            handler.removeCallbacks(timeout);
        }
        pending.clear();
        received.reset();
        bleDevice = null;
    }

    /** Forgets the last camera Wi-Fi state, so the next answer reports it again. */
    public void updateWifiStatus() {
        wifiEnable = null;
    }

    /** SSID of the phone's current Wi-Fi, without quotes. */
    public String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            // Empty when there is no Wi-Fi service, no connection info, or no SSID.
            return "";
        }
        String ssid = info.getSSID();
        // WifiInfo returns a UTF-8 SSID in double quotes, so "\"Cam_1\"" becomes Cam_1; length > 1
        // stops a lone quote from being cut to a negative range.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Looks up the camera service on a connected GATT. */
    public void openConnectChanel(BleDevice device, BluetoothGatt gatt, IBleCommunicationListener listener) {
        BluetoothGattService service = null;
        // Every service is checked; if several share the UUID, the last one wins.
        for (BluetoothGattService s : BleManager.getInstance().getBluetoothGattServices(device)) {
            if (s.getUuid().equals(UUID.fromString(SERVICE_UUID))) {
                service = s;
            }
        }
        if (service == null) {
            listener.onOpenBleGattServiceFailed();
        } else {
            listener.onOpenBleGattServicesSuccess(device, service);
        }
    }

    /**
     * Turns on the notify characteristic; the write characteristic counts as ready once notify is
     * on and the service has it.
     */
    public void connectBleServiceChannel(BleDevice device, BluetoothGattService service, IBleCharacteristicListener listener) {
        // The session starts here: later sends write to this device, and bytes left over from an
        // earlier session are dropped.
        bleDevice = device;
        received.reset();
        BleManager.getInstance().notify(device, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                handler.post(() -> {
                    listener.onGetNotifyCharacteristicStatus(true);
                    // Write status is only a lookup in the service passed in; nothing is written
                    // to test it.
                    listener.onGetWriteCharacteristicStatus(
                            service.getCharacteristic(UUID.fromString(WRITE_UUID)) != null);
                });
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                XLog.e("notify failed: " + exception);
                handler.post(() -> {
                    listener.onGetNotifyCharacteristicStatus(false);
                    listener.onGetWriteCharacteristicStatus(false);
                });
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Raw bytes reach the listener first, then the parser; both run on the main
                // thread, in the order the notifications arrived.
                handler.post(() -> {
                    listener.onGetNotifyData(data);
                    onReceived(data);
                });
            }
        });
    }

    /** Switches the camera Wi-Fi on or off; answered by onGetMasterControlInfoSuccess. */
    public void sendMasterControlCmd(boolean open) {
        // Example: open = true sends the single data byte 1, open = false sends 0.
        send(BleCmdConfig.GET_DEVICE_MASTER_CONTROL_INFO, BleCmdBuilder.createSendCommand()
                .setCmdType(BleCmdConfig.CMD_TYPE_APP)
                .setCmdFunction(BleCmdConfig.CMD_FUNCTION_MASTER_CONTROL)
                .setCmdData(new byte[]{(byte) (open ? 1 : 0)})
                .create());
    }

    /** Asks for the camera Wi-Fi; answered by onGetDeviceWifiInfoSuccess. */
    public void sendGetWifiInfoCmd() {
        send(BleCmdConfig.GET_DEVICE_WIFI_INFO, BleCmdBuilder.createSendCommand()
                .setCmdType(BleCmdConfig.CMD_TYPE_APP)
                .setCmdFunction(BleCmdConfig.CMD_FUNCTION_WIFI)
                .setCmdData(new byte[0])
                .create());
    }

    /** Gives the camera a Wi-Fi to use; answered like sendGetWifiInfoCmd with its new "ssid_password". */
    public void sendSetWifiInfoCmd(String ssid, String password) {
        // Uses the Wi-Fi info key, so it replaces a pending get and the next Wi-Fi answer settles
        // both. Example: ssid Cam and password 12345678 send the UTF-8 bytes of "Cam_12345678".
        send(BleCmdConfig.GET_DEVICE_WIFI_INFO, BleCmdBuilder.createSendCommand()
                .setCmdType(BleCmdConfig.CMD_TYPE_APP)
                .setCmdFunction(BleCmdConfig.CMD_FUNCTION_WIFI)
                .setCmdData((ssid + "_" + password).getBytes(StandardCharsets.UTF_8))
                .create());
    }

    /** True when bit number index (0 = lowest) of data is set. */
    public boolean getBitSelect(byte data, int index) {
        // Example: data 0x05, index 2 gives (5 >> 2) & 1 = 1, so true; index 1 gives 0. For a
        // negative byte the sign extension leaves bits 0 to 7 unchanged, so (byte) 0x80 at index 7
        // is true.
        return ((data >> index) & 1) == 1;
    }

    private void send(String key, byte[] cmd) {
        // A new request with the same key replaces the old one: the old timeout is cancelled
        // without any failure, and a single answer settles both.
        Runnable old = pending.remove(key);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        if (bleDevice == null) {
            // Posted, not called directly, so the failure always reaches listeners after send
            // returns, on the main thread.
            handler.post(() -> fireFailed(key));
            return;
        }
        // The timeout removes itself from pending before reporting, so a late answer finds nothing
        // to cancel but is still passed to the listeners.
        Runnable timeout = () -> {
            pending.remove(key);
            fireFailed(key);
        };
        pending.put(key, timeout);
        // The timer starts before the write, so a write that never calls back still ends in a
        // failure after 5 s.
        handler.postDelayed(timeout, CMD_TIMEOUT_MS);
        BleManager.getInstance().write(bleDevice, SERVICE_UUID, WRITE_UUID, cmd, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                XLog.e("write failed: " + exception);
                handler.post(() -> {
                    // Identity check: if a newer send with the same key, an answer, the timeout or
                    // release already took the entry, nothing is reported, so no request fails
                    // twice.
                    if (pending.remove(key) == timeout) {
                        handler.removeCallbacks(timeout);
                        fireFailed(key);
                    }
                });
            }
        });
    }

    /** Cancels the timeout of an answered request. */
    private void answered(String key) {
        Runnable timeout = pending.remove(key);
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }

    /**
     * Every key other than master control counts as a Wi-Fi error, since only those two keys are
     * ever sent.
     */
    private void fireFailed(String key) {
        for (IBleCmdDataListener l : listeners) {
            if (BleCmdConfig.GET_DEVICE_MASTER_CONTROL_INFO.equals(key)) {
                l.onGetMaterControlInfoFailed();
            } else {
                l.onGetDeviceWifiInfoError();
            }
        }
    }

    /** Collects notified bytes and handles each whole frame; bytes that make no frame are skipped. */
    private void onReceived(byte[] data) {
        // received may still hold the tail of an earlier notification; the new bytes are appended
        // and the whole buffer scanned again from its start.
        received.write(data, 0, data.length);
        byte[] buf = received.toByteArray();
        int start = 0;
        // Six bytes is the smallest frame: header, type, function, length, checksum and footer
        // with no data.
        while (buf.length - start >= 6) {
            // Bytes before a header are skipped to find the start of a frame again.
            if (buf[start] != BleCmdConfig.CMD_HEADER) {
                start++;
                continue;
            }
            // The length byte at offset 3 is read unsigned: 2 gives an 8-byte frame, 255 gives
            // 261.
            int total = 6 + (buf[start + 3] & 0xFF);
            if (buf.length - start < total) {
                // Incomplete frame: it is kept from its header onwards until more notifications
                // arrive.
                break;
            }
            byte[] frame = Arrays.copyOfRange(buf, start, start + total);
            if (isValid(frame)) {
                handleFrame(frame);
                start += total;
            } else {
                // A header that starts no valid frame is skipped one byte at a time, so a header
                // value inside data cannot hide a real frame behind it.
                start++;
            }
        }
        // Only the unscanned tail is kept. Up to five trailing bytes stay even if none of them is
        // a header, and are scanned again with the next notification.
        received.reset();
        received.write(buf, start, buf.length - start);
    }

    private boolean isValid(byte[] frame) {
        if (frame[frame.length - 1] != BleCmdConfig.CMD_FOOTER) {
            return false;
        }
        int sum = 0;
        // Adds the signed bytes from type to the last data byte and compares the low 8 bits with
        // the checksum, so overflow does not matter. Example: type 0x02, function 0x03, length
        // 0x01 and data 0x01 add up to 7, so the checksum byte must be 0x07.
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i];
        }
        return (byte) sum == frame[frame.length - 2];
    }

    private void handleFrame(byte[] frame) {
        XLog.i("bleAnswer-->" + Hex.printStringDivision(Hex.encodeHexStr(frame).toUpperCase(), 2));
        // The data lies between the four leading bytes and the checksum and footer; its length
        // matches the length byte because onReceived cut the frame by it.
        byte[] data = Arrays.copyOfRange(frame, 4, frame.length - 2);
        // Heartbeats go only to the heartbeat callback and settle no request.
        if (frame[1] == BleCmdConfig.CMD_TYPE_HEARTBEAT) {
            for (IBleCmdDataListener l : listeners) {
                l.onGetBleHeartBeatCmdData(data);
            }
            return;
        }
        // Frames of any other type end here, after logging.
        if (frame[1] != BleCmdConfig.CMD_TYPE_DEVICES) {
            return;
        }
        for (IBleCmdDataListener l : listeners) {
            // Listeners get the whole frame, header and checksum included.
            l.onGetBleResponseCmdData(frame);
        }
        if (frame[2] == BleCmdConfig.CMD_FUNCTION_MASTER_CONTROL) {
            answered(BleCmdConfig.GET_DEVICE_MASTER_CONTROL_INFO);
            for (IBleCmdDataListener l : listeners) {
                if (data.length > 0) {
                    // With data present, bit 0 of data[0] is the Wi-Fi state; an answer without
                    // data fails the request for every listener.
                    l.onGetMasterControlInfoSuccess(getBitSelect(data[0], 0));
                } else {
                    l.onGetMaterControlInfoFailed();
                }
            }
        } else if (frame[2] == BleCmdConfig.CMD_FUNCTION_WIFI) {
            answered(BleCmdConfig.GET_DEVICE_WIFI_INFO);
            // data[0] is the status byte and the text starts at index 1. Example: data {0x01, 'A',
            // '_', '1'} gives "A_1" with the camera Wi-Fi on.
            String info = data.length > 1 ? new String(data, 1, data.length - 1, StandardCharsets.UTF_8) : "";
            for (IBleCmdDataListener l : listeners) {
                if (info.isEmpty()) {
                    l.onGetDeviceWifiInfoError();
                } else {
                    l.onGetDeviceWifiInfoSuccess(info);
                }
            }
            // The Wi-Fi state is reported only from a Wi-Fi answer that carries text; a master
            // control answer never calls onGetWifiEnable.
            if (!info.isEmpty()) {
                reportWifiEnable(getBitSelect(data[0], 0));
            }
        }
    }

    /** Reports the camera Wi-Fi state the first time and whenever it changes. */
    private void reportWifiEnable(boolean enable) {
        // The Boolean is unboxed for the comparison; null means not reported yet, so the first
        // report always goes through.
        if (wifiEnable != null && wifiEnable == enable) {
            return;
        }
        wifiEnable = enable;
        for (IBleCmdDataListener l : listeners) {
            l.onGetWifiEnable(enable);
        }
    }

    /**
     * Joins the camera's access point and binds the app's traffic to it. Reports the phone's
     * address on that network, a failure (refused or no network within 30 s), or its loss later.
     */
    public void connectCameraWifi(Context context, String ssid, String pwd, IWifiConnectStatus status) {
        Context app = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // reported = true silences anything the old join has already posted; unregistering can
        // throw when the system no longer holds the callback.
        if (wifiCallback != null) {
            // A newer join replaces the one before.
            handler.removeCallbacks(wifiCallback);
            wifiCallback.reported = true;
            try {
                cm.unregisterNetworkCallback(wifiCallback);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            wifiCallback = null;
        }
        NetworkRequest.Builder builder = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // From Android 10 the specifier asks the system for exactly this access point, and
                // removing INTERNET lets an access point without internet meet the request.
                builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .setNetworkSpecifier(new WifiNetworkSpecifier.Builder()
                                .setSsid(ssid)
                                .setWpa2Passphrase(pwd)
                                .build());
            } catch (IllegalArgumentException e) {
                // An SSID or WPA2 password the system refuses (e.g. a password under 8 characters).
                handler.post(status::onWifiConnectFailed);
                return;
            }
        } else {
            // Older systems: add the network to the saved ones and switch to it.
            WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration expects text SSIDs and passphrases in double quotes.
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + pwd + "\"";
            // true asks the system to connect to the added network now.
            wm.enableNetwork(wm.addNetwork(config), true);
        }
        wifiCallback = new WifiCallback(app, cm, status);
        // Needed only by onAvailable on older systems, to tell the camera's network from any other
        // Wi-Fi.
        wifiCallback.ssid = ssid;
        // The callback is its own 30 s timeout: if nothing has reported by then, run() reports
        // failure.
        handler.postDelayed(wifiCallback, WIFI_CONNECT_TIMEOUT_MS);
        // The request stays registered after a success, so loss is still heard; only the timeout
        // or a newer join unregisters it.
        cm.requestNetwork(builder.build(), wifiCallback);
    }

    /** Network callback of one join; as a Runnable it is the join's timeout. */
    private class WifiCallback extends ConnectivityManager.NetworkCallback implements Runnable {
        private final Context app;
        private final ConnectivityManager cm;
        private final IWifiConnectStatus status;
        /** Main thread only: the join was reported (success or failure). */
        private boolean reported;
        private boolean available;
        /** SSID of the camera's access point. */
        private String ssid;

        WifiCallback(Context app, ConnectivityManager cm, IWifiConnectStatus status) {
            this.app = app;
            this.cm = cm;
            this.status = status;
        }

        @Override
        public void run() {
            // The join was already reported, or retired by a newer one, so the timeout does
            // nothing.
            if (reported) {
                return;
            }
            reported = true;
            cm.unregisterNetworkCallback(this);
            // The field is cleared only if it still holds this join, never a newer one.
            if (wifiCallback == this) {
                wifiCallback = null;
            }
            status.onWifiConnectFailed();
        }

        @Override
        public void onAvailable(Network network) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !ssid.equals(getWifiSsid(app))) {
                // Older systems: the request matches any Wi-Fi, so wait for the camera's.
                return;
            }
            // Binding the process sends the app's sockets over the camera network, even though it
            // has no internet; it is done in the network callback, before the address is read.
            cm.bindProcessToNetwork(network);
            String ip = getIpAddress(app, cm.getLinkProperties(network));
            handler.post(() -> {
                // The success cancels the timeout; available is set even after a report so a later
                // loss is still noticed.
                handler.removeCallbacks(this);
                available = true;
                if (!reported) {
                    reported = true;
                    status.onWifiConnectSuccess(ip);
                }
            });
        }

        @Override
        public void onUnavailable() {
            handler.post(() -> {
                // The system gave up on the request; this counts as a failure unless a success or
                // the timeout was reported first.
                handler.removeCallbacks(this);
                if (!reported) {
                    reported = true;
                    status.onWifiConnectFailed();
                }
            });
        }

        @Override
        public void onLost(Network network) {
            // The binding is removed only if the lost network is the bound one, so losing some
            // other network leaves it in place.
            if (network.equals(cm.getBoundNetworkForProcess())) {
                cm.bindProcessToNetwork(null);
            }
            handler.post(() -> {
                // Loss is reported only after a success, and once for each time the network became
                // available.
                if (available) {
                    available = false;
                    status.onWifiLost();
                }
            });
        }
    }

    /** The IPv4 address of the network, or else the one Wi-Fi reports. */
    private static String getIpAddress(Context app, LinkProperties properties) {
        if (properties != null) {
            // The first IPv4 link address wins; IPv6 addresses are skipped.
            for (LinkAddress address : properties.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Fallback when the link has no IPv4 address: the int address from WifiInfo is turned into
        // dotted text.
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }
}
