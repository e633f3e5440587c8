/*
 * Receives the Douyin SDK's callback intent and reports the outcome. onCreate hands the launching
 * intent to the Douyin open API with this activity as handler, which then calls onReq, onResp or
 * onErrorIntent. Type 4 responses show their error code and message and open the login screen;
 * successful type 2 responses are posted as a LoginBind event.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.event.LoginBind;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    private DouYinOpenApi douyinApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK result is read from the intent that started this activity, so handling happens
        // once, at creation.
        douyinApi = DouYinOpenApiFactory.create(this);
        douyinApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.print("onReq");
    }

    /**
     * Responses of types other than 4 and 2 are ignored and leave this activity open.
     */
    @Override
    public void onResp(BaseResp resp) {
        // 授权登录信息回调
        if (resp.getType() == 4) {
            // Type 4 responses are cast to Share.Response; the toast shows the code and message
            // whatever the outcome, and this branch does not finish the activity.
            Share.Response errResp = (Share.Response) resp;
            Toast.makeText(this, " code：" + errResp.errorCode + " 文案：" + errResp.errorMsg, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginMainActivity.class));
        } else if (resp.getType() == 2) {
            Authorization.Response response = (Authorization.Response) resp;
            // Type 2 carries the authorization. On success, LoginBind subscribers get the code and
            // state, and this screen closes.
            if (response.isSuccess()) {
                EventBus.getDefault().post(new LoginBind(response.authCode, response.state));
            }
            // Runs whether or not authorization succeeded, so a failed authorization closes this
            // screen silently.
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // Only a toast is shown; the activity is not finished here.
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
    }
}
