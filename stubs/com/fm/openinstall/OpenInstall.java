// Stand-in for OpenInstall (an outside install-attribution service): this install came through
// no link, so its data is empty.
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static boolean registered;

    public static void getInstall(AppInstallAdapter listener) {
        listener.onInstall(new AppData());
    }

    public static void reportRegister() {
        registered = true;
    }
}
