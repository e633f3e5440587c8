/*
 * Handles page-load events for every WebView on these screens. It reveals the WebView after a
 * clean main-frame load, and on a main-frame error it hides the WebView, shows the error state and
 * disables pull-to-refresh. It cancels SSL errors and answers any ".ico" request with a bundled
 * image. It routes links: one redirect path opens the cash-request screen, http(s) links to the
 * same host and scheme are loaded with the stored headers, and other schemes go to the system.
 */
package com.garribex.live.ui.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.ui.pay.RequestCashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class WebPageClient extends WebViewClient {
    private Activity activity;
    private WebView webView;
    private FMPtrFrameLayout refreshLayout;
    LoadStateHelper loadStateHelper;
    /**
     * Set by a main-frame error and read by the onPageFinished call that follows the failed load.
     * That call then skips revealing the page and resets the flag.
     */
    public boolean hasError = false;
    public HashMap<String, String> headers;


    public WebPageClient(Activity mContext,
                         WebView webView,
                         LoadStateHelper loadStateHelper,
                         FMPtrFrameLayout refreshLayout, HashMap<String, String> headers) {
        activity = mContext;
        this.webView = webView;
        this.loadStateHelper = loadStateHelper;
        this.refreshLayout = refreshLayout;
        this.headers = headers;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // The showContent call can throw, so the whole step sits in a try block. The catch
            // means a failure only prints a stack trace.
            if (!hasError) {
                if (loadStateHelper != null) {
                    loadStateHelper.showContent();
                }
                webView.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    // Re-enables pull-to-refresh, which onReceivedError turned off after a failed
                    // load.
                    refreshLayout.setPullToRefresh(true); //加载成功恢复刷新
                    refreshLayout.refreshComplete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reset sits outside the try so the next load starts clean even if the reveal threw.
        hasError = false;
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors in images, scripts and other subresources are ignored. A null request is treated
        // as a main-frame error.
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        hasError = true;
        if (loadStateHelper != null) {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
        webView.setVisibility(View.GONE);
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
            refreshLayout.setPullToRefresh(false); //不让加载
        }

    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling the handler means a page whose certificate fails does not load.
        handler.cancel();
    }


    /**
     * This overload is the request-based form used from Lollipop on. The string overload further
     * down handles older devices the same way.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null) {
            if (request.getUrl() != null) {
                String url = request.getUrl().toString();
                String path = request.getUrl().getPath();
                // A path such as "/favicon.ico" matches, so the launcher PNG from assets is served
                // with an image/x-icon type. If the asset cannot be opened, the request falls
                // through to the default handling.
                if (!TextUtils.isEmpty(url) && path != null && path.endsWith(".ico")) {
                    try {
                        InputStream localCopy = activity.getAssets().open("ic_launcher.png");
                        return new WebResourceResponse("image/x-icon", "UTF-8", localCopy);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // The check matches this text anywhere in the URL. The host activity is finished after the
        // cash-request screen starts.
        if (url.contains("zlx/return/redirect")) {
            RequestCashActivity.start(activity);
            activity.finish();
            return true;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            Uri target = Uri.parse(url);
            Uri current = view.getUrl() == null ? null : Uri.parse(view.getUrl());
            // Example: from an https page on host A, a link to another https page on A passes this
            // check and is loaded with the headers. A link to http on A, or to https on host B,
            // skips the explicit load. In both cases the method returns false.
            if (current != null && TextUtils.equals(target.getHost(), current.getHost())
                    && TextUtils.equals(target.getScheme(), current.getScheme())) {
                view.loadUrl(url, headers);
            }
            return false;
        }

        // Any scheme other than http or https, such as tel:, is offered to other apps through
        // ACTION_VIEW. Returning true keeps the WebView from trying to load it.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // An empty URL gives a null path, so the ".ico" branch is skipped.
        String path = TextUtils.isEmpty(url) ? null : Uri.parse(url).getPath();
        if (!TextUtils.isEmpty(url) && path != null && path.endsWith(".ico")) {
            try {
                InputStream localCopy = activity.getAssets().open("ic_launcher.png");
                return new WebResourceResponse("image/x-icon", "UTF-8", localCopy);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(view, url);
    }


}
