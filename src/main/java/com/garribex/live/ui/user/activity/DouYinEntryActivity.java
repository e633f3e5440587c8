package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.b.a.a_2;
import com.bytedance.sdk.open.aweme.b.b.b_2;
import com.bytedance.sdk.open.douyin.d_2;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.event.LoginBind;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry activity that receives the Douyin authorization callback and forwards the result over
 * EventBus.
 */
public class DouYinEntryActivity extends Activity implements a_2 {

    private com.bytedance.sdk.open.douyin.e.a_2 douyinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        douyinApi = d_2.a(this);
        // Hands the launching intent to the SDK, which calls back into this activity.
        douyinApi.a(getIntent(), this);
    }


    @Override
    public void c(com.bytedance.sdk.open.aweme.b.b.a_2 baseReq) {
        LogUtils.print("onReq");
    }

    @Override
    public void a(b_2 resp) {
        // 授权登录信息回调
        if (resp.getType() == 4) {
            // Type 4 responses are read as errors. The code and message are shown, then the login
            // screen is opened.
            com.bytedance.sdk.open.aweme.c.b_2 errResp = (com.bytedance.sdk.open.aweme.c.b_2) resp;
            Toast.makeText(this, " code：" + errResp.errorCode + " 文案：" + errResp.errorMsg, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginMainActivity.class));
        } else if (resp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) resp;
            // Type 2 carries the authorization. LoginBind subscribers get the code and state, and
            // this screen closes.
            EventBus.getDefault().post(new LoginBind(response.authCode, response.state));
            finish();
        }
    }

    @Override
    public void b(Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }
}
