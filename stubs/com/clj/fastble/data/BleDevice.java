// Stand-in for the FastBle library com.clj.fastble (not served): called members only, own code.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getMac() {
        return mDevice.getAddress();
    }

    public String getName() {
        return mDevice.getName();
    }
}
