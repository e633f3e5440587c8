/*
 * Shows the given message as a failure toast through ToastUtils.showFail2.
 */
package com.garribex.live.utils;

import com.garribex.lib.utils.ToastUtils;

public final class ErrorToastHandler {
    public static void showErrorToast(ImSessionUtils.FriendCheckCallback callback, int code, String message) {
        ToastUtils.showFail2(message);
    }
}
