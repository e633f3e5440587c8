/*
 * Hosts a web page inside an abstract fragment that subclasses finish by supplying the JavaScript
 * bridge object and the request headers. onCreateView reads the arguments, builds the action bar
 * and then sets up and loads the WebView, which stays invisible until WebPageClient reports a
 * successful load. The fragment forwards its pause, resume and stop calls to the WebView. It
 * releases the WebView when the view is destroyed, and on destroy it posts the loaded URL on the
 * default EventBus.
 */
package com.garribex.live.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.PtrDefaultHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrHandler;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.live.toolbar.ShareAction2;
import com.garribex.live.ui.web.model.WebUrlHolder;
import com.tencent.jg.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public abstract class WebFragment extends Fragment implements PtrHandler {
    public WebView webView;
    public String url;
    public MActionBar actionBar;
    public HashMap<String, String> headers;
    /**
     * Set from the "isUseWebTitle" argument. When true, WebTitleChromeClient replaces the action
     * bar title with each page title it receives.
     */
    boolean useWebTitle;
    /**
     * Set from the "isUseTitleBar" argument. When false, the action bar is hidden and no title or
     * actions are added.
     */
    boolean useTitleBar;
    public Context context;
    /**
     * readArguments always overwrites this default. If the "title" argument is missing or null,
     * the app name is used instead.
     */
    private String title = "详情"; //默认标题
    private LoadStateHelper loadStateHelper;
    private String shareId;

    /**
     * JavaScript and DOM storage are turned on here so the page can call back into the bridge
     * object. createJsInterface is called on every setup and its result is exposed to the page
     * under the name "JavaScriptInterface".
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//本地存储
        webSettings.setAppCacheEnabled(true);//开启应用程序缓存
        webSettings.setBlockNetworkImage(false);
        // Mixed-content modes only exist from Lollipop on. Compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW 允许从https加载http
            //    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE; 混合模式
            //    WebSettings.MIXED_CONTENT_NEVER_ALLOW  不允许从https加载http
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.addJavascriptInterface(createJsInterface(), "JavaScriptInterface");
    }

    /**
     * The returned object's annotated methods become callable from page scripts through
     * window.JavaScriptInterface.
     */
    public abstract Object createJsInterface();


    /**
     * When there is no network, no load is attempted. The error state is shown and the WebView
     * stays invisible.
     */
    private void loadPage() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            webView.loadUrl(url, headers);
        } else {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
    }

    /**
     * The WebView is detached from its parent before it is destroyed. Setting the field to null
     * makes the second call, from onDestroy after onDestroyView, do nothing.
     */
    private void releaseWebView() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private void initActionBar(View mView) {
        actionBar = mView.findViewById(R.id.action_bar);
        if (!useTitleBar) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setTitle(title);
            actionBar.addLeftAction(new BackAction());
            // The share action is only added for a non-empty shareId that is not "0".
            if (!TextUtils.isEmpty(shareId) && !shareId.equals("0"))
                actionBar.addRightAction(new ShareAction2(shareId));
        }
    }

    protected void initWebView(View mView) {
        context = getActivity();
        webView = mView.findViewById(R.id.normal_web_view);
        // WebPageClient.onPageFinished makes the WebView visible after an error-free load, so a
        // half-loaded page is never shown.
        webView.setVisibility(View.INVISIBLE);
        loadStateHelper = new LoadStateHelper(webView);
        configureWebSettings();
        // The same header map goes to WebPageClient, which reuses it when a link stays on the same
        // host and scheme.
        headers = getHeaders();  //加载网页头。
        webView.setWebChromeClient(new WebTitleChromeClient(actionBar, useWebTitle));
        // Passing null for the refresh layout makes the client skip its pull-to-refresh handling.
        webView.setWebViewClient(new WebPageClient(getActivity(), webView, loadStateHelper, null, headers));
        loadPage();
    }

    /**
     * Returns true only after stepping back in history. Otherwise it returns canGoBack(), which
     * has just been checked false, so it returns false.
     */
    public boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return webView.canGoBack();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh may start only when PtrDefaultHandler finds that the WebView cannot
        // scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, webView, header);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_share_web, container, false);
        // The order matters. readArguments fills title, useTitleBar and shareId before
        // initActionBar uses them, and actionBar must exist before initWebView passes it to the
        // chrome client.
        readArguments();
        initActionBar(mView);
        initWebView(mView);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
        // Subscribers receive the URL this fragment was opened with, not the page it last showed.
        EventBus.getDefault().post(new WebUrlHolder(url));
    }

    @Override
    public void onDestroyView() {
        releaseWebView();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.stopLoading();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh reloads the original url with the headers, not the page currently shown after
        // in-page navigation.
        webView.loadUrl(url, headers);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();
    }


    /**
     * Returns a raw HashMap that is stored into the HashMap<String, String> headers field without
     * a check, so every key and value must be a String.
     */
    public abstract HashMap getHeaders();

    protected void readArguments() {
        // getArguments() must be non-null, and the page address comes from the "webUrl" key.
        url = getArguments().getString("webUrl");
        title = getArguments().getString("title", getString(R.string.app_name));
        useWebTitle = getArguments().getBoolean("isUseWebTitle");
        useTitleBar = getArguments().getBoolean("isUseTitleBar");
        shareId = getArguments().getString("shareId");
    }

    /**
     * 结合本地的返回
     */
    public void goBackOrFinish() {
        // Steps back through the page history first and closes the host activity only when there
        // is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

}
