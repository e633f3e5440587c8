/*
 * Shows a web page in an activity with a title bar, a back action and a share action. It sets up
 * the WebView much like WebFragment, but it supplies its own WebJsBridge and takes its headers
 * from the HeaderHelper singleton. onCreate reads the intent extras, sets the titles, builds the
 * action bar and then loads the page. Back presses step through the page history before the
 * activity closes.
 */
package com.garribex.live.ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.PtrDefaultHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrHandler;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.live.toolbar.ShareAction2;
import com.tencent.jg.R;

import java.util.HashMap;

/**
 * 用于加载网页时需要插入分享功能的Web
 */
public class WebShareActivity extends BaseActivity implements PtrHandler {
    public WebView webView;
    public HashMap<String, String> headers;
    boolean useWebTitle;
    boolean useTitleBar;
    private String url;
    /**
     * Kept only when the intent has no "title" extra.
     */
    private String title = "详情";
    private MActionBar actionBar;
    private String shareId;
    private LoadStateHelper loadStateHelper;

    @SuppressLint("JavascriptInterface")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//本地存储
        webSettings.setAppCacheEnabled(true);//开启应用程序缓存
        // Unlike WebFragment, no mixed-content mode is set here, so the WebView default applies.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.addJavascriptInterface(createJsInterface(), "JavaScriptInterface");
    }

    public Object createJsInterface() {
        return new WebJsBridge(this);
    }


    private void loadPage() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.loadUrl(url, headers);
        } else {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }

    private void initActionBar() {
        actionBar = (MActionBar) findViewById(R.id.action_bar);
        if (!useTitleBar) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setTitle(title);
            actionBar.addLeftAction(new BackAction());
            // Unlike WebFragment, the share action is added whatever shareId holds, including
            // null.
            actionBar.addRightAction(new ShareAction2(shareId));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read first, because the title and the action bar setup both use them.
        readIntentExtras();
        // titleBar is inherited from BaseActivity and gets the same title as the action bar.
        titleBar.setTitle(title);
        initActionBar();
        initView();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.normal_web_view);
        // Stays invisible until WebPageClient sees an error-free page finish.
        webView.setVisibility(View.INVISIBLE);
        loadStateHelper = new LoadStateHelper(webView);
        configureWebSettings();
        headers = getHeaders();
        webView.setWebChromeClient(new WebTitleChromeClient(actionBar, useWebTitle));
        webView.setWebViewClient(new WebPageClient(this, webView, loadStateHelper, null, headers));
        loadPage();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads the URL from the intent, not the page currently shown.
        webView.loadUrl(url, headers);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh may start only when the WebView is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, webView, header);
    }

    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_web;
    }

    /** A page that shows its own title bar has it as the screen's one bar. */
    @Override
    protected boolean useCustomTitleBar() {
        // Reads the extra directly rather than the useTitleBar field, so the answer does not
        // depend on readIntentExtras having run.
        return getIntent().getBooleanExtra("isUseTitleBar", false);
    }

    public HashMap getHeaders() {
        // The same header map is used for the first load and for same-host links in WebPageClient.
        return HeaderHelper.getInstance().getHeaderMap();
    }

    protected void readIntentExtras() {
        url = getIntent().getStringExtra("webUrl");
        String intentTitle = getIntent().getStringExtra("title");
        if (intentTitle != null) {
            title = intentTitle;
        }
        useWebTitle = getIntent().getBooleanExtra("isUseWebTitle", false);
        useTitleBar = getIntent().getBooleanExtra("isUseTitleBar", false);
        // The share id comes from the "id" extra, while WebFragment reads a "shareId" argument.
        shareId = getIntent().getStringExtra("id");
    }
}
