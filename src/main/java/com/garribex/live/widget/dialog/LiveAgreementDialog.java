/*
 * Shows an agreement page in a WebView and reports the user's agree or disagree choice to a
 * listener. create builds the dialog and stores the listener. onCreate inflates the layout,
 * registers this class for both buttons, reads the shared header map, configures the WebView and
 * then loads the page, or shows an error state when there is no connection. Neither button closes
 * the dialog; the listener gets the dialog and decides. dismiss destroys the WebView and nulls the
 * field.
 */
package com.garribex.live.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.NetworkUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;

import java.util.HashMap;

public class LiveAgreementDialog extends Dialog implements View.OnClickListener {
    Button agreeButton;
    LiveAgreementDialog.AgreementListener listener;
    public String title;
    public String content;
    public String subtitle;
    private LoadStateHelper loadStateHelper;
    private WebView webView;
    private HashMap<String,String> headers;

    /**
     * Stops and pauses the page and detaches the WebView from its parent before clearing and
     * destroying it, because a WebView should be out of the view tree when destroyed. The field is
     * then nulled, so a second call does nothing.
     */
    private void releaseWebView(){
            if(webView!=null){
                webView.stopLoading();
                webView.onPause();

                ((ViewGroup)webView.getParent()).removeView(webView);
                webView.removeAllViews();

                webView.clearCache(true);
                webView.clearHistory();

                webView.destroy();
                webView=null;
            }
    }

    /**
     * Button callbacks; each receives this dialog so the caller can close it or keep it open.
     */
    public interface AgreementListener {
        void onDisagree(Dialog dialog);
        void onAgree(Dialog dialog);
    }

    public LiveAgreementDialog(Context context) {
        super(context, R.style.transparent_dialog);
    }

    /**
     * Builds a dialog and assigns the listener and the title, subtitle and content fields in one
     * call, before it is shown.
     */
    public static LiveAgreementDialog create(Context context, String title, String subtitle, String content, LiveAgreementDialog.AgreementListener listener) {
        LiveAgreementDialog dialog = new LiveAgreementDialog(context);
        dialog.setListener(listener);
        dialog.title = title;
        dialog.content = content;
        dialog.subtitle = subtitle;
        return dialog;
    }

    @SuppressLint("JavascriptInterface")
    private void configureWebSettings(){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Checks connectivity once. When connected it switches the load container to its content view
     * and loads the protocol URL with the headers read in onCreate. Offline it shows the error
     * state with an ApiException wrapping an empty ResModel. Depends on loadStateHelper, webView
     * and headers being set first.
     */
    private void loadAgreement(){
        if (NetworkUtils.isConnected(getContext())){
            loadStateHelper.showContent();
            webView.loadUrl(AppConfig.getLiveProtocolUrl(),headers);
        } else {
            loadStateHelper.showError(false, new ApiException(new ResModel()));
        }
    }

    public void setListener(LiveAgreementDialog.AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * The window is removed by super.dismiss before the WebView is torn down.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        releaseWebView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree:
                if (listener != null) {
                    listener.onAgree(this);
                }
                break;
            case R.id.disagree:
                if (listener != null) {
                    listener.onDisagree(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog do not cancel it, so the user must pick a button.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.old_dialog_agreement);
        agreeButton = findViewById(R.id.agree);
        agreeButton.setOnClickListener(this);

        loadStateHelper = new LoadStateHelper(findViewById(R.id.loadContainer));

        findViewById(R.id.disagree).setOnClickListener(this);
        webView = findViewById(R.id.webView);
        // Headers are captured once here and reused by loadAgreement, which is why this runs
        // before the load.
        headers = HeaderHelper.getInstance().getHeaderMap();
        configureWebSettings();

        loadAgreement();
    }

}
