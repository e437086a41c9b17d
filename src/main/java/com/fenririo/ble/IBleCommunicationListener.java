/*
 * Each lookup is followed by exactly one of the two calls: success with the matching service, or
 * failure when the device has none.
 */
package com.fenririo.ble;

import android.bluetooth.BluetoothGattService;

import com.clj.fastble.data.BleDevice;

/** Result of looking up the camera's GATT service. */
public interface IBleCommunicationListener {

    void onOpenBleGattServicesSuccess(BleDevice bleDevice, BluetoothGattService service);

    void onOpenBleGattServiceFailed();
}
