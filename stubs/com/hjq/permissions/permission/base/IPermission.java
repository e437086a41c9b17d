// Stand-in for the XXPermissions library (not served): called members only, own code.
package com.hjq.permissions.permission.base;

/** One Android permission, named by its manifest string. */
public interface IPermission {

    String getPermissionName();
}
