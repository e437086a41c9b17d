/*
 * Static helper that picks the permission set for the running Android version and hands it to
 * XXPermissions, which reports the user's answer to the given callback. It also reports whether
 * Bluetooth and the location service are on. It can open the system prompt that turns Bluetooth
 * on.
 */
package tortenia.com.geek.permission;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import tortenia.com.CamApplication;

/** Asks for the runtime permissions the app needs and checks Bluetooth and location state. */
public final class AppPermissionManager {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AppPermissionManager() {
    }

    /** Bluetooth scan and connect (Android 12+), or fine location on older systems. */
    public static void requestBle(Fragment fragment, OnPermissionCallback callback) {
        // From Android 12 (API 31), scanning and connecting are separate runtime permissions.
        // Before that, Bluetooth LE scanning is gated by location, so the location request is
        // reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            XXPermissions.with(fragment)
                    .permission(PermissionLists.getBluetoothScanPermission(),
                            PermissionLists.getBluetoothConnectPermission())
                    .request(callback);
        } else {
            requestLocation(fragment, callback);
        }
    }

    /** Fine location, needed to read the Wi-Fi SSID. */
    public static void requestLocation(Fragment fragment, OnPermissionCallback callback) {
        XXPermissions.with(fragment)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .request(callback);
    }

    /** Media images and videos (Android 13+), or read/write external storage on older systems. */
    public static void requestStorage(Activity activity, OnPermissionCallback callback) {
        // Android 13 (API 33) split storage into per-media permissions, so images and videos are
        // requested in place of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(activity)
                    .permission(PermissionLists.getReadMediaImagesPermission(),
                            PermissionLists.getReadMediaVideoPermission())
                    .request(callback);
        } else {
            XXPermissions.with(activity)
                    .permission(PermissionLists.getReadExternalStoragePermission(),
                            PermissionLists.getWriteExternalStoragePermission())
                    .request(callback);
        }
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return XXPermissions.isGrantedPermission(context, permission);
    }

    public static boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on a device without Bluetooth, which counts as disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on. */
    public static void setBleEnable(Activity activity) {
        // ACTION_REQUEST_ENABLE opens the system prompt. It is started without a result, so the
        // caller must call isBluetoothEnabled again afterwards.
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /** True when the system location service is on. */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) CamApplication.getInstance()
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated as location being off.
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }
}
