/*
 * Builds a web page fragment that can put the session token and a timestamp into its URL and
 * passes its closeWeb flag to the JS bridge it creates. newInstance fills the Bundle,
 * readArguments restores closeWeb after the parent reads its own keys, createJsInterface copies
 * the flag into a new WebJsBridge, and getHeaders supplies the shared header map.
 */
package com.garribex.live.ui.web;

import android.os.Bundle;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;

import java.util.HashMap;

public class WebFragment2 extends WebFragment {
    private boolean closeWeb; // 关闭当前web页面

    public static WebFragment2 newInstance(String webUrl, String title, String shareId, boolean isUseWebTitle, boolean isUseTitleBar, boolean appendToken, boolean closeWeb) {
        Bundle bundle = new Bundle();
        // The "Bearer " prefix is stripped so only the raw token goes into the query string; the
        // token is read even when appendToken is false.
        String token = UserSession.getInstance().getToken().replace("Bearer ", "");
        if (appendToken) {
            // The separator depends on whether a query already exists: "page?a=1" becomes
            // "page?a=1&token=…&ttt=…" and "page" becomes "page?token=…&ttt=…". Because ttt takes
            // the current milliseconds, each call builds a distinct URL.
            bundle.putString("webUrl", webUrl + (webUrl != null && webUrl.contains("?") ? "&" : "?") + "token=" + token + "&ttt=" + System.currentTimeMillis());
        } else {
            bundle.putString("webUrl", webUrl);
        }
        bundle.putString("title", title);
        bundle.putBoolean("isUseWebTitle", isUseWebTitle);
        bundle.putBoolean("isUseTitleBar", isUseTitleBar);
        bundle.putBoolean("closeWeb", closeWeb);
        bundle.putString("shareId", shareId);
        WebFragment2 webFragment = new WebFragment2();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public HashMap getHeaders() {
        return HeaderHelper.getInstance().getHeaderMap();
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Bundle.getBoolean returns false when the key is absent, so fragments built without
        // newInstance keep closeWeb false.
        closeWeb = getArguments().getBoolean("closeWeb");
    }

    @Override
    public Object createJsInterface() {
        WebJsBridge webJsBridge = new WebJsBridge(getActivity());
        webJsBridge.setCloseCurrentWeb(closeWeb);
        return webJsBridge;
    }
}
