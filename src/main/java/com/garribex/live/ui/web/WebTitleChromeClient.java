/*
 * Applies page titles to a title bar and refuses every geolocation request. When updateTitle is
 * set, each received title is copied onto the title widgets it holds. Empty titles and the
 * page-not-found title "找不到网页" are skipped, so the bar keeps its last good title.
 */
package com.garribex.live.ui.web;

import android.app.ActionBar;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.garribex.lib.base.widget.actionbar.MActionBar;

public class WebTitleChromeClient extends WebChromeClient {
    private MActionBar titleBar;
    private ActionBar actionBar;
    private Toolbar toolbar;
    private boolean updateTitle;
    private String pageTitle;


    public WebTitleChromeClient(MActionBar titleBar, boolean updateTitle) {
        this.titleBar = titleBar;
        this.updateTitle = updateTitle;
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Denies location access. Passing false for retain means the choice is not remembered, so
        // the page can ask again.
        callback.invoke(origin, false, false);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        pageTitle = title;
        if (updateTitle) {
            // The same three checks guard each widget, so only the widgets that are non-null
            // receive the title.
            if (actionBar != null && !TextUtils.isEmpty(title) && !title.equals("找不到网页")) {
                actionBar.setTitle(title);
            }
            if (toolbar != null && !TextUtils.isEmpty(title) && !title.equals("找不到网页")) {
                toolbar.setTitle(title);
            }
            if (titleBar != null && !TextUtils.isEmpty(title) && !title.equals("找不到网页")) {
                titleBar.setTitle(title);
            }
        }

    }


}
