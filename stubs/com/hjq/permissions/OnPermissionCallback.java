// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions; not served by Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
