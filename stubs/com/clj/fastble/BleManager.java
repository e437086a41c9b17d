// Stand-in for the FastBle library com.clj.fastble (not served): called members only, own code.
// There is no radio here: BleManager talks to the in-process StandInBleCamera registered under
// the device's MAC. No BluetoothGatt exists, so null is handed over where FastBle gives one; the
// camera's service comes from getBluetoothGattServices. Callbacks run on the main looper.
package com.clj.fastble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    /** One connected camera. */
    private static class Link {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final StandInBleCamera camera;
        BleNotifyCallback notifyCallback;
        boolean heartbeating;

        Link(BleDevice device, BleGattCallback gattCallback, StandInBleCamera camera) {
            this.device = device;
            this.gattCallback = gattCallback;
            this.camera = camera;
        }
    }

    // Connected devices by MAC.
    private final Map<String, Link> mLinks = new LinkedHashMap<>();

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized Link link(BleDevice device) {
        return mLinks.get(device.getMac());
    }

    /** Succeeds when a stand-in camera is registered under the device's MAC. */
    public void connect(BleDevice device, BleGattCallback callback) {
        post(() -> {
            callback.onStartConnect();
            StandInBleCamera camera = StandInBleCamera.find(device.getMac());
            if (camera == null) {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT,
                        "no device answers at " + device.getMac()));
                return;
            }
            synchronized (this) {
                mLinks.put(device.getMac(), new Link(device, callback, camera));
            }
            callback.onConnectSuccess(device, null, BluetoothGatt.GATT_SUCCESS);
        });
    }

    public synchronized boolean isConnected(BleDevice device) {
        return device != null && mLinks.containsKey(device.getMac());
    }

    /** Always null: there is no radio, hence no BluetoothGatt. */
    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return null;
    }

    /** The services of the connected camera; empty when not connected. */
    public List<BluetoothGattService> getBluetoothGattServices(BleDevice device) {
        Link l = link(device);
        return l == null ? new ArrayList<>() : Collections.singletonList(l.camera.getService());
    }

    /** Registers for the camera's answers on that characteristic. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        post(() -> {
            Link l = link(device);
            if (l == null) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "not connected"));
            } else if (!l.camera.hasCharacteristic(serviceUuid, notifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "no notify characteristic " + notifyUuid));
            } else {
                boolean startHeartbeat;
                synchronized (this) {
                    l.notifyCallback = callback;
                    startHeartbeat = !l.heartbeating;
                    l.heartbeating = true;
                }
                callback.onNotifySuccess();
                if (startHeartbeat) heartbeat(l);
            }
        });
    }

    /** Writes one frame to the camera; its answer comes through the notify callback. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        post(() -> {
            Link l = link(device);
            if (l == null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "not connected"));
                return;
            }
            if (!l.camera.hasCharacteristic(serviceUuid, writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE)) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "no write characteristic " + writeUuid));
                return;
            }
            // FastBle by default splits data longer than 20 bytes into packets and calls
            // onWriteSuccess(current, total, packet) for each one. This stub reports the whole
            // frame once, as packet 1 of 1, and passes it to the camera in one piece.
            callback.onWriteSuccess(1, 1, data);
            byte[] answer = l.camera.receive(data);
            if (answer != null) post(() -> deliver(l, answer));
        });
    }

    /** Sends the camera's heartbeat every HEARTBEAT_MS while the link lasts. */
    private void heartbeat(Link l) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            synchronized (this) {
                if (mLinks.get(l.device.getMac()) != l) return;
            }
            deliver(l, l.camera.heartbeat());
            heartbeat(l);
        }, StandInBleCamera.HEARTBEAT_MS);
    }

    /** Hands a camera frame to the link's notify callback, if the link still lasts. */
    private void deliver(Link l, byte[] frame) {
        BleNotifyCallback notify;
        synchronized (this) {
            notify = mLinks.get(l.device.getMac()) == l ? l.notifyCallback : null;
        }
        if (notify != null) notify.onCharacteristicChanged(frame);
    }

    /** Drops every link; each device's callback gets onDisConnected(true, ...). */
    public void disconnectAllDevice() {
        List<Link> links;
        synchronized (this) {
            links = new ArrayList<>(mLinks.values());
            mLinks.clear();
        }
        for (Link l : links) {
            post(() -> l.gattCallback.onDisConnected(true, l.device, null, 0));
        }
    }

    /** Drops every link without callbacks. */
    public synchronized void destroy() {
        mLinks.clear();
    }
}
