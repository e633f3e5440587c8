/*
 * Receives WeChat payment responses. The SDK is bound with the app id when the activity is
 * created, and each incoming intent is dispatched back to onResp. A payment result becomes a
 * ValueHolder posted on the default EventBus, and the activity finishes after every response.
 */
package com.garremex.live.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, AppConfig.getWeixinAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current; api was created in onCreate, which
        // always runs before onNewIntent on this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

       // Only responses of type 5 are mapped; any other response is just logged before the
       // activity finishes.
       if (resp.getType() == 5) {
            // Error codes map 0 to 0, -3 to 1, -2 to 2 and -1 to -1; any other code posts nothing.
            switch (resp.errCode) {
                case 0:
                    LogUtils.d("MicroMsg.SDKSample.WXPayEntryActivity", "成功");
                    EventBus.getDefault().post(new ValueHolder(0));
                    break;
                case -3:
                    LogUtils.d("MicroMsg.SDKSample.WXPayEntryActivity", "错误");
                    EventBus.getDefault().post(new ValueHolder(1));
                    break;
                case -2:
                  // 用户取消
                    LogUtils.d("MicroMsg.SDKSample.WXPayEntryActivity", "用户取消");
                    EventBus.getDefault().post(new ValueHolder(2));
                    break;
                case -1:
                    LogUtils.d("MicroMsg.SDKSample.WXPayEntryActivity", "error sign");
                    EventBus.getDefault().post(new ValueHolder(-1));
                    break;
            }
       }
       finish();
    }
}
