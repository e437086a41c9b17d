/*
 * Holds the connected camera's name, MAC, connection flag and GATT handle in static fields shared
 * between screens.
 */
package tortenia.com.utils;

import android.bluetooth.BluetoothGatt;

/**
 * The BLE camera the app is connected to, shared by the home and search screens.
 */
public class ContentCommon {
    public static String DEV_NAME = "";
    public static String DEV_MAC = "";
    public static boolean isConnect = false;
    public static BluetoothGatt BLUETOOTHGATT;
}
