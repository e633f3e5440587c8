/*
 * Shows a payment QR code and a tip image for one payment method, chosen by the integer action
 * extra. The QR image URL is the PayApi entry of the app's URL route map with the data extra
 * appended. The same URL is used for display in onCreate and for saving when the save button is
 * tapped. Saving then tries to open the matching external payment app. Each destroy of the screen
 * posts an EmptyModelF event on the default EventBus.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.PayApi;
import com.garribex.live.dicegame.event.EmptyModelF;
import com.garribex.live.ui.user.login.SaveImagePresenter;
import com.garribex.live.utils.AppConfigUtils;

import org.greenrobot.eventbus.EventBus;

public class QRCodePayActivity extends BaseActivity {
    /**
     * 1 selects Alipay and 2 selects WeChat. With 0 (the default when the extra is absent) or any
     * other value, no title or tip is set and no app is opened on save.
     */
    int action;
    String data;
    SaveImagePresenter imageSaver;
    @BindView(R.id.draweeView)
    BaseDraweeView ivQRCode;
    @BindView(R.id.ivTips)
    BaseDraweeView ivTips;

    private void launchWeChat() {
        Intent intent = new Intent();
        // Starts WeChat's launcher activity by explicit package and class name, as a home-screen
        // tap would. NEW_TASK puts it in its own task.
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        startActivity(intent);
    }

    /**
     * Must run before any use of action or data; onCreate calls it right after super.onCreate.
     */
    private void readArguments() {
        this.data = getIntent().getStringExtra("data");
        this.action = getIntent().getIntExtra("action", 0);
    }

    public static void start(Context context, int action, String data) {
        Intent intent = new Intent(context, QRCodePayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    @Override // com.garribex.lib.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_qr_code_pay;
    }

    private void openAlipay() {
        try {
            // If no app handles this URI, startActivity throws and the catch shows a toast asking
            // the user to check that Alipay is installed.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            ToastUtils.showFail2("无法跳转到支付宝，请检查您是否安装了支付宝！");
        }
    }

    // Saves the QR code image, then opens the payment app it belongs to (1 = Alipay, 2 = WeChat)
    @OnClick
    void onClickSave() {
        // The presenter is created on the first save and reused for later taps.
        if (this.imageSaver == null) {
            this.imageSaver = new SaveImagePresenter(this);
        }
        // The app launch below starts as soon as saveImage returns.
        this.imageSaver.saveImage(AppConfigUtils.getUrlRouteMap().get(PayApi.class.getSimpleName()) + this.data);
        if (this.action == 2) {
            launchWeChat();
        } else if (this.action == 1) {
            openAlipay();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readArguments();
        if (this.action == 1) {
            setTitle(R.string.title_qr_code_pay);
            this.ivTips.setImageFromUrl("http://images.example/zfbzfts.jpg");
        } else if (this.action == 2) {
            setTitle(R.string.qr_code_pay_text);
            this.ivTips.setImageFromUrl("http://images.example/wxzfts.jpg");
        }
        // The URL is built by string concatenation, so a missing route entry or data extra puts
        // the literal text null into it.
        this.ivQRCode.setImageURI(AppConfigUtils.getUrlRouteMap().get(PayApi.class.getSimpleName()) + this.data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including destroys caused by configuration changes.
        EventBus.getDefault().post(new EmptyModelF());
    }
}
