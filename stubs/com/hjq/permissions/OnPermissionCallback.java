// Stand-in for the XXPermissions library (not served): called members only, own code.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {

    void onGranted(List<IPermission> permissions, boolean allGranted);

    default void onDenied(List<IPermission> permissions, boolean doNotAskAgain) {}
}
