/*
 * Shows a full-width dialog that opens a mini program, using the id from userInfo's social info.
 * It opens it when the user taps the button, or on its own two seconds after the content is
 * created. Both paths call launchMiniProgram with an empty path and the test-environment flag,
 * then close the dialog. The delayed launch is posted on a Handler in onCreate and removed in
 * dismiss, so closing early cancels it. userInfo must be set before the dialog is shown, because
 * both paths read it.
 */
package com.garribex.live.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garribex.live.api.AppConfig;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.share.weichat.WeiChatAuthService;

public class CloudShopXcxDialog extends Dialog {

    private static CloudShopXcxDialog instance;
    TextView openButton;
    private Handler autoLaunchHandler;
    /**
     * Held in one field so that removeCallbacks in dismiss matches the same Runnable that
     * postDelayed queued.
     */
    private final Runnable autoLaunch = this::openMiniProgram;

    public UserMyInfoEntity userInfo;

    public CloudShopXcxDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    private void openMiniProgram() {
        WeiChatAuthService.getInstance()
                .launchMiniProgram(getContext(), userInfo.getSocialUserInfoVO().getCloudWxAppId(), "",
                        AppConfig.isTestEnvironment());
        dismissDialog();
    }

    private void onOpenClicked(View v) {
        WeiChatAuthService.getInstance()
                .launchMiniProgram(getContext(), userInfo.getSocialUserInfoVO().getCloudWxAppId(), "",
                        AppConfig.isTestEnvironment());
        // Dismissing after a tap also removes the queued auto launch through the overridden
        // dismiss, so the mini program is not opened a second time.
        dismissDialog();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_cloud_shop_xcx);
        PrefsCache.getInstance()
                .markStoreToday();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        autoLaunchHandler = new Handler();
        // The no-argument Handler uses the looper of the thread running onCreate. The launch fires
        // 2000 ms later unless dismiss runs first.
        autoLaunchHandler.postDelayed(autoLaunch, 2000);
        openButton = findViewById(R.id.text_star);
        openButton.setOnClickListener(this::onOpenClicked);
    }

    @Override public void show() {
        super.show();
    }

    @Override public void dismiss() {
        if (autoLaunchHandler != null) {
            autoLaunchHandler.removeCallbacks(autoLaunch);
        }
        super.dismiss();
    }
}
