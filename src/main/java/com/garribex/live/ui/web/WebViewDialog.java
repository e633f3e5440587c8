/*
 * Shows a URL in a full-screen dialog with a close button. Callers use showDialog, which stores
 * the context and URL and then shows the dialog if it is not already showing. When the view is
 * created, ButterKnife binds the views, the dialog registers on EventBus, and the WebView is set
 * up with the shared headers and a WebJsBridge before loading. Any EmptyModelQ event closes the
 * dialog. The URL survives recreation through the saved state, and the WebView is released when
 * the view is destroyed.
 */
package com.garribex.live.ui.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.live.dicegame.event.EmptyModelQ;
import com.tencent.qcloud.tim.uikit.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewDialog extends DialogFragment {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    Context context;
    String url;

    private LoadStateHelper loadStateHelper;
    public HashMap<String, String> headers;

    /**
     * Detaches the WebView before destroying it. Nulling the field turns the call from onDestroy,
     * after onDestroyView, into a no-op.
     */
    private void releaseWebView() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public static WebViewDialog newInstance() {
        return new WebViewDialog();
    }


    private void initWebView() {

        // The load state is shown over the frame layout rather than over the WebView itself.
        loadStateHelper = new LoadStateHelper(frameLayout);
        // Uses the same shared header map as WebShareActivity, and WebPageClient reuses it for
        // same-host links.
        headers = HeaderHelper.getInstance().getHeaderMap();  //加载网页头。
        configureWebSettings();
        webView.setWebViewClient(new WebPageClient(getActivity(), webView, loadStateHelper, null, headers));
        // context must be set by now, either from showDialog or from the getActivity() fallback in
        // onCreate.
        webView.setBackgroundColor(context.getResources().getColor(R.color.white));
        loadPage();
    }

    @SuppressLint("JavascriptInterface")
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//本地存储
        webSettings.setAppCacheEnabled(true);//开启应用程序缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW 允许从https加载http
            //    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE; 混合模式
            //    WebSettings.MIXED_CONTENT_NEVER_ALLOW  不允许从https加载http
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The bridge is built from the host activity, which the page can reach as
        // window.JavaScriptInterface.
        webView.addJavascriptInterface(new WebJsBridge(getActivity()), "JavaScriptInterface");
    }

    private void loadPage() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            webView.loadUrl(url, headers);
        } else {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
    }


    public void showDialog(Context context, String url) {
        this.context = context;
        this.url = url;
        // Skips show when the dialog is already added, visible or being removed, so repeated calls
        // do not stack dialogs. The context must be a FragmentActivity or the cast fails.
        if (!this.isAdded() && !this.isVisible() && !this.isRemoving()) {
            show(((FragmentActivity) this.context).getSupportFragmentManager(), "WebViewDialog");
        }
    }

    /**
     * No view id is given here. WebViewDialog_ViewBinding wires the btn_s click to this method.
     */
    @OnClick
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title full-screen theme, whose window background onCreateDialog then makes
        // translucent.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
        // After recreation the system does not call showDialog, so the URL comes back from the key
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
        }
        // After recreation the context from showDialog is gone, so the host activity takes its
        // place.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_webview, container, false);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        // Registered here and unregistered in onDestroy. In between, any EmptyModelQ posted on the
        // default bus closes the dialog.
        EventBus.getDefault().register(this);
        initWebView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseWebView();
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
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * The event carries nothing used here. Receiving it is enough to dismiss.
     */
    @Subscribe
    public void onSingInCloseEvent(EmptyModelQ emptyModelQ) {
        dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.stopLoading();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Gives the dialog window a semi-transparent black background in place of the theme's own.
        dialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tim.uikit.R.color.black_alpha_30);
        return dialog;
    }
}
