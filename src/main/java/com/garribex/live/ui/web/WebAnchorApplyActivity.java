/*
 * Hosts the anchor-application web page in its own WebView instead of a WebFragment2. It sets up
 * the settings, headers, clients and JavaScript bridge, then loads the page if the network is up.
 * A page call to applyAnchorPic lets the user pick an image; the image is uploaded, and the
 * returned key is handed back to the page through savePic. The activity also supports
 * pull-to-refresh by reloading the same URL with the same headers. It passes pause, resume and
 * stop to the WebView and destroys the WebView when the activity is destroyed.
 */
package com.garribex.live.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.widget.LoadingDialog;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.PtrDefaultHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrHandler;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.ImageCropper;
import com.garribex.live.utils.UriFileUtils;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.utils.upload.UploadCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

public class WebAnchorApplyActivity extends FragmentActivity implements PtrHandler {
    private MActionBar actionBar;
    public WebView webView;
    private LoadStateHelper loadStateHelper;
    public HashMap<String, String> headers;
    public String webUrl;

    private String title = "详情";
    boolean useWebTitle, useTitleBar;
    public Context context;

    protected void readIntent() {
        webUrl = getIntent().getStringExtra("webUrl");
        String intentTitle = getIntent().getStringExtra("title");
        // A missing title extra keeps the default text instead of setting null.
        if (intentTitle != null) {
            title = intentTitle;
        }
        useWebTitle = getIntent().getBooleanExtra("isUseWebTitle", false);
        useTitleBar = getIntent().getBooleanExtra("isUseTitleBar", false);
    }

    private void initActionBar() {
        actionBar = (MActionBar) findViewById(R.id.action_bar);
        // Without the title-bar flag the action bar is removed from layout entirely; with it, the
        // bar shows the title and a back action.
        if (!useTitleBar) {
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setTitle(title);
            actionBar.addLeftAction(new BackAction());
        }
    }

    /**
     * The page reaches this object as JavaScriptInterface.applyAnchorPic(). Methods called from
     * page script run on a WebView background thread, not the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void applyAnchorPic() {
            ImageCropper.getInstance().pickImage(WebAnchorApplyActivity.this, "applyHeadImage.jpg").subscribe(new Observer<Uri>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Uri uri) {
                    // The picked URI is kept in a field, because uploadAvatar takes no arguments
                    // and reads it from there. Picker errors and completion are ignored, so a
                    // cancelled pick leaves the page unchanged.
                    imageUri = uri;
                    uploadAvatar();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public Object createJsInterface() {
        return new JsInterface();
    }

    private LoadingDialog loadingDialog;

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyl_w_activity_anchor_apply);
        readIntent();
        initActionBar();
        initView();
    }

    private void uploadAvatar() {
        // The loading dialog stays up until one of the two callbacks hides it. On success, the
        // returned key goes to the page's savePic function.
        showLoading(true);
        // the album answers a content URI: the upload reads the file it names
        FileUploader.getInstance().uploadFileAsync(UriFileUtils.getFileFromUri(imageUri, this),
                UserSession.getInstance().getQiniuToken().getToken(), new UploadCallback() {
                    @Override
                    public void onSuccess(String bucket) {
                        webView.loadUrl("javascript:savePic('" + bucket + "')");
                        showLoading(false);
                    }

                    @Override
                    public void onFailure(String key, String message) {
                        ToastUtils.showFail2("上传失败");
                        showLoading(false);
                    }
                });
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        // Pull-to-refresh is allowed or blocked by the default check, applied to the WebView as
        // the content view.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, webView, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // A refresh reloads the original URL, not the current page, and sends the same header map
        // as the first load.
        webView.loadUrl(webUrl, headers);
    }

    private void releaseWebView() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog's window from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        releaseWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These calls assume webView is still set. Only releaseWebView nulls it, and that runs
        // from onDestroy, after the last onPause.
        webView.onPause();
        webView.stopLoading();
    }

    @SuppressLint("JavascriptInterface")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // 关闭内置缩放
        settings.setBuiltInZoomControls(false);
        // 支持 viewport 属性
        settings.setUseWideViewPort(true);
        // 将内容缩放到适合WebView的大小
        settings.setLoadWithOverviewMode(true);
        // 是否支持JavaScript脚本语言
        settings.setJavaScriptEnabled(true);
        // JavaScript has to be on for both the bridge registered below and the javascript: URLs
        // used in uploadAvatar.
        settings.setDomStorageEnabled(true);
        // 设置缓存机制
        settings.setAppCacheEnabled(true);
        // 页面布局：单列
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 注册供页面调用的接口
        webView.addJavascriptInterface(createJsInterface(), "JavaScriptInterface");
    }

    /**
     * The settings and bridge are applied before loadPage, because a registered interface becomes
     * visible to page scripts only on the next load. The header map is built once and shared by
     * the page client, the first load and refreshes.
     */
    protected void initView() {
        context = this;
        webView = (WebView) findViewById(R.id.web_view);
        webView.setVisibility(View.INVISIBLE);
        loadStateHelper = new LoadStateHelper(webView);
        configureWebSettings();
        headers = getHeaders();
        webView.setWebChromeClient(new WebTitleChromeClient(actionBar, useWebTitle));
        webView.setWebViewClient(new WebPageClient(WebAnchorApplyActivity.this, webView, loadStateHelper,
                null, headers));
        loadPage();
    }

    public HashMap getHeaders() {
        return HeaderHelper.getInstance().getHeaderMap();
    }

    private void loadPage() {
        // When offline, no load is attempted: the state helper shows its error view with an
        // ApiException built from an empty ResModel.
        if (NetworkUtils.isNetworkConnected(this)) {
            webView.loadUrl(webUrl, headers);
        } else {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
    }

    private void showLoading(boolean show) {
        // The dialog is created once on first use and then reused. Touching outside cannot cancel
        // it, so only the code's own show(false) call hides it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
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
}
