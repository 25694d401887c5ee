// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (library not served).
// onGranted gets the granted permissions (all = every asked one granted); onDenied gets the refused
// ones (never = at least one of them may not be asked again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
