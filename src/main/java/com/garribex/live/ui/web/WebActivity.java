/*
 * Shows a single web page in a WebFragment2 placed into the container view. The start helpers,
 * startWithCloseOption and createIntent pack the URL, title, share id and display flags into
 * extras. readIntent unpacks them before onCreate builds the fragment, or takes only the URL when
 * the activity is opened by a data URI. Through EventBus, the activity answers scan requests by
 * sending the scanned text into the page and token events by calling the page's getToken. The back
 * key is passed to the fragment.
 */
package com.garribex.live.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.R;
import com.garribex.live.dicegame.event.EmptyModelS;
import com.garribex.live.event.MarkerE;
import com.garribex.live.utils.ScanManager;
import com.garribex.live.utils.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    WebFragment2 webFragment;

    private String url;
    private String title = "详情";
    private String shareId;
    /**
     * These flags are passed on to WebFragment2. joinToken also decides here whether injectToken
     * sends anything.
     */
    boolean useWebTitle, useTitleBar, joinToken, closeWeb;

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * None of the intent builders in this class sets isJoinToken, so activities they start read
     * the default true for it. Only startWithCloseOption sets closeWeb; the others leave it at
     * false.
     */
    public static void start(Context context, String webUrl, String title, String shareId, boolean isUseWebTitle, boolean isUseTitleBar) {
        LogUtils.debug("okhttp webUrl:" + webUrl);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("title", title);
        intent.putExtra("isUseWebTitle", isUseWebTitle);
        intent.putExtra("isUseTitleBar", isUseTitleBar);
        intent.putExtra("shareId", shareId);
        context.startActivity(intent);
    }

    public static void startWithCloseOption(Context context, String webUrl, String title, String shareId, boolean isUseWebTitle, boolean isUseTitleBar, boolean closeWeb) {
        LogUtils.debug("okhttp webUrl:" + webUrl);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("title", title);
        intent.putExtra("isUseWebTitle", isUseWebTitle);
        intent.putExtra("isUseTitleBar", isUseTitleBar);
        intent.putExtra("shareId", shareId);
        intent.putExtra("closeWeb", closeWeb);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, String webUrl, String title, String shareId, boolean isUseWebTitle, boolean isUseTitleBar) {
        LogUtils.debug("okhttp webUrl:" + webUrl);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("title", title);
        intent.putExtra("isUseWebTitle", isUseWebTitle);
        intent.putExtra("isUseTitleBar", isUseTitleBar);
        intent.putExtra("shareId", shareId);
        return intent;
    }

    private void injectToken() {
        // Both conditions must hold: the caller allowed the token, and the fragment already has a
        // WebView. A deep-link start leaves joinToken false, so no token is sent in that case.
        if (joinToken && webFragment.webView != null) {
            webFragment.webView.loadUrl("javascript:getToken('" + HeaderHelper.getInstance().getToken() + "')");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web;
    }

    /** A page that shows its own title bar has it as the screen's one bar. */
    @Override
    protected boolean useCustomTitleBar() {
        // This reads the extra directly instead of the useTitleBar field, so the answer is correct
        // even before readIntent has run.
        return getIntent().getBooleanExtra("isUseTitleBar", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callScan(MarkerE scanEvent) {
        // The scanned text is quoted by JSONObject.quote, so quotes or line breaks in it reach
        // callScan as one valid string argument.
        WebView webView = webFragment.webView;
        // the scanner's text goes to the page
        ScanManager.getInstance().startScan(this).subscribe(result -> webView.evaluateJavascript("callScan(" + JSONObject.quote(result) + ")", null));
    }

    @Override
    public void onBackPressed() {
        webFragment.goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        titleBar.setTitle(title);

        // readIntent must run first; otherwise the fragment would get the null and default values
        // of these fields.
        webFragment = WebFragment2.newInstance(url, title, shareId, useWebTitle, useTitleBar, joinToken, closeWeb);
        FragmentNavigator.addFragment(webFragment, R.id.container, this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onWebTokenEvent(EmptyModelS event) {
        // The subscriber runs on the posting thread. post moves injectToken onto the WebView's UI
        // thread.
        if (webFragment.webView != null) {
            webFragment.webView.post(this::injectToken);
        }

    }

    protected void readIntent() {

        Uri uri = getIntent().getData();
        // With a data URI, only url comes from the link. The title keeps its default, shareId
        // stays null, and all four flags stay false.
        if (uri != null) {
            url = uri.getQueryParameter("url");
        } else {
            url = getIntent().getStringExtra("webUrl");
            title = getIntent().getStringExtra("title");
            shareId = getIntent().getStringExtra("shareId");
            useWebTitle = getIntent().getBooleanExtra("isUseWebTitle", false);
            useTitleBar = getIntent().getBooleanExtra("isUseTitleBar", false);
            joinToken = getIntent().getBooleanExtra("isJoinToken", true);
            closeWeb = getIntent().getBooleanExtra("closeWeb", false);
        }
    }
}
