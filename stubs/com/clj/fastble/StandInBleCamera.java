// Stand-in for a BLE dash cam (a device), used by the FastBle stand-in BleManager: own code.
// There is no radio here: a test or the start registers cameras by MAC, and BleManager connects
// only to a registered one. The camera offers the GATT service BleCommunicationUtils looks for
// (service fff0, notify fff1, write fff2) and answers the app's BleCmdBuilder frames
//   0B | type | func | len | data... | sum | 55,  sum = (type + func + len + data) & 0xFF
// type 01 app, 02 device, 03 heartbeat; func 00 master control, 01 Wi-Fi info:
//   app 01/00 [on]   -> switches its Wi-Fi on (1) or off (0), answers 02/00 [wifi on ? 1 : 0]
//                       (no data: only answers the state); on low battery it refuses to switch
//                       its Wi-Fi on and answers 02/00 with no data
//   app 01/01        -> answers 02/01 [wifi on ? 1 : 0] + ASCII "SSID_PASSWORD"
//   app 01/01 "S_P"  -> takes S and P (split at the first '_') as its Wi-Fi, answers as above
// While notifications are on, BleManager sends its heartbeat every HEARTBEAT_MS:
//   0B 03 00 03 [wifi on ? 1 : 0, 0, low battery ? 1 : 0] sum 55
// Frames with a bad header, length, checksum or footer get no answer.
package com.clj.fastble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInBleCamera {

    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    static final long HEARTBEAT_MS = 5000;

    private static final byte HEADER = 0x0B;
    private static final byte FOOTER = 0x55;
    private static final byte TYPE_APP = 0x01;
    private static final byte TYPE_DEVICE = 0x02;
    private static final byte TYPE_HEARTBEAT = 0x03;
    private static final byte FUNC_MASTER_CONTROL = 0x00;
    private static final byte FUNC_WIFI = 0x01;

    private static final Map<String, StandInBleCamera> sCameras = new ConcurrentHashMap<>();

    private final String mMac;
    private final String mName;
    private String mSsid;
    private String mPassword;
    private final BluetoothGattService mService;
    private boolean mWifiOn;
    private boolean mLowBattery;

    private StandInBleCamera(String mac, String name, String ssid, String password) {
        mMac = mac;
        mName = name;
        mSsid = ssid;
        mPassword = password;
        mService = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mService.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        mService.addCharacteristic(new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    /** Registers a camera (Wi-Fi off) under its MAC, replacing an earlier one with that MAC. */
    public static StandInBleCamera register(String mac, String name, String ssid, String password) {
        StandInBleCamera camera = new StandInBleCamera(mac, name, ssid, password);
        sCameras.put(key(mac), camera);
        return camera;
    }

    public static void unregister(String mac) {
        sCameras.remove(key(mac));
    }

    public static void clear() {
        sCameras.clear();
    }

    static StandInBleCamera find(String mac) {
        return mac == null ? null : sCameras.get(key(mac));
    }

    private static String key(String mac) {
        return mac.toUpperCase(Locale.ROOT);
    }

    public String getMac() {
        return mMac;
    }

    public String getName() {
        return mName;
    }

    public synchronized String getSsid() {
        return mSsid;
    }

    public synchronized String getPassword() {
        return mPassword;
    }

    public synchronized boolean isWifiOn() {
        return mWifiOn;
    }

    public synchronized void setLowBattery(boolean lowBattery) {
        mLowBattery = lowBattery;
    }

    BluetoothGattService getService() {
        return mService;
    }

    /** True when the camera has that characteristic in that service, with the property. */
    boolean hasCharacteristic(String serviceUuid, String characteristicUuid, int property) {
        if (serviceUuid == null || !SERVICE_UUID.toString().equalsIgnoreCase(serviceUuid)) return false;
        for (BluetoothGattCharacteristic c : mService.getCharacteristics()) {
            if (c.getUuid().toString().equalsIgnoreCase(characteristicUuid) && (c.getProperties() & property) != 0) {
                return true;
            }
        }
        return false;
    }

    /** Takes one written frame; returns the answer frame, or null when there is none. */
    synchronized byte[] receive(byte[] frame) {
        if (frame == null || frame.length < 6 || frame[0] != HEADER || frame[frame.length - 1] != FOOTER) return null;
        int len = frame[3] & 0xFF;
        if (frame.length != len + 6 || frame[4 + len] != checkSum(frame, len)) return null;
        byte type = frame[1];
        byte func = frame[2];
        byte[] data = Arrays.copyOfRange(frame, 4, 4 + len);
        if (type == TYPE_APP && func == FUNC_MASTER_CONTROL) {
            if (len > 0 && data[0] != 0 && mLowBattery) return build(TYPE_DEVICE, FUNC_MASTER_CONTROL, new byte[0]);
            if (len > 0) mWifiOn = data[0] != 0;
            return build(TYPE_DEVICE, FUNC_MASTER_CONTROL, new byte[]{(byte) (mWifiOn ? 1 : 0)});
        }
        if (type == TYPE_APP && func == FUNC_WIFI) {
            String text = new String(data, StandardCharsets.US_ASCII);
            int cut = text.indexOf('_');
            if (cut > 0) {
                mSsid = text.substring(0, cut);
                mPassword = text.substring(cut + 1);
            }
            byte[] info = (mSsid + "_" + mPassword).getBytes(StandardCharsets.US_ASCII);
            byte[] answer = new byte[info.length + 1];
            answer[0] = (byte) (mWifiOn ? 1 : 0);
            System.arraycopy(info, 0, answer, 1, info.length);
            return build(TYPE_DEVICE, FUNC_WIFI, answer);
        }
        return null;
    }

    synchronized byte[] heartbeat() {
        return build(TYPE_HEARTBEAT, FUNC_MASTER_CONTROL, new byte[]{(byte) (mWifiOn ? 1 : 0), 0, (byte) (mLowBattery ? 1 : 0)});
    }

    private static byte[] build(byte type, byte func, byte[] data) {
        byte[] frame = new byte[data.length + 6];
        frame[0] = HEADER;
        frame[1] = type;
        frame[2] = func;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        frame[4 + data.length] = checkSum(frame, data.length);
        frame[5 + data.length] = FOOTER;
        return frame;
    }

    /** Sum of type, func, len and data, low byte. */
    private static byte checkSum(byte[] frame, int len) {
        int sum = 0;
        for (int i = 1; i < 4 + len; i++) sum += frame[i];
        return (byte) sum;
    }
}
