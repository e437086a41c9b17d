// Stand-in for the XXPermissions library (not served): called members only, own code.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

/** Factory of the permissions the app asks for. */
public final class PermissionLists {

    private PermissionLists() {}

    /**
     * Each getter here returns a new lambda that only gives the manifest name, whereas the
     * library's permission objects carry more than the name.
     */
    public static IPermission getAccessFineLocationPermission() {
        return () -> Manifest.permission.ACCESS_FINE_LOCATION;
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return () -> Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    public static IPermission getBluetoothScanPermission() {
        return () -> Manifest.permission.BLUETOOTH_SCAN;
    }

    public static IPermission getBluetoothConnectPermission() {
        return () -> Manifest.permission.BLUETOOTH_CONNECT;
    }

    public static IPermission getReadMediaImagesPermission() {
        return () -> Manifest.permission.READ_MEDIA_IMAGES;
    }

    public static IPermission getReadMediaVideoPermission() {
        return () -> Manifest.permission.READ_MEDIA_VIDEO;
    }

    public static IPermission getWriteExternalStoragePermission() {
        return () -> Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static IPermission getReadExternalStoragePermission() {
        return () -> Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
