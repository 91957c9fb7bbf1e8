/*
 * Stand-in for XXPermissions' callback (not served): onGranted(granted, all) gets the granted
 * permissions and whether all asked for are granted, onDenied(denied, never) the denied ones; by
 * default the answer to denied permissions does nothing.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> granted, boolean all);

    default void onDenied(List<String> denied, boolean never) {
    }
}
