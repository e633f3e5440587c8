/*
 * Receives WeChat SDK callbacks in a short-lived activity and turns each response into one
 * abstract hook for a subclass to implement. onCreate and onNewIntent hand the intent to an IWXAPI
 * built with the configured app id, which calls back onReq or onResp, and then finish the
 * activity. Responses are sorted first by whether they come from a mini-program launch, then by
 * error code, then by whether they answer a login (SendAuth) request or a share. Only a successful
 * login is passed on, as its code, to the handler returned by getAuthService.
 */
package com.brivirix.share.weichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivirix.config.AppConfig;

public abstract class WechatHandlerActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Context context;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onResp can pass the activity as the Context for handleAuthCode.
        context = this;
        api = WXAPIFactory.createWXAPI(this, AppConfig.getWeixinAppId(), false);
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
        // The activity is finished right after the intent is handed over, whether or not a
        // callback ran.
        finish();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent rather than the one that started the
        // activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    @Override public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override public void onResp(BaseResp baseResp) {
        // 从小程序返回的数据
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // Mini-program responses are handled before the errCode switch, so their extMsg
            // reaches onMiniProgramResult whatever the error code; the activity is finished by
            // onCreate or onNewIntent instead of here.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            onMiniProgramResult(extraData);
            return;
        }
        Log.d("WechatHandlerActivity", "--------------" + baseResp.toString());
        // For each of the four handled codes, COMMAND_SENDAUTH picks the auth hook and every other
        // type picks the share hook; for example, a share the user cancels gives ERR_USER_CANCEL
        // and calls onShareCancel.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    onAuthDenied();
                } else {
                    onShareDenied();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:// 用户同意或分享成功
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    Log.d("WechatHandlerActivity", "code-----------------received");
                    // A failure inside handleAuthCode is only printed, so the activity still
                    // finishes and no error hook runs.
                    try {
                        getAuthService().handleAuthCode(code, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    onShareSuccess();
                    finish();
                }
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED: // 发送失败
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    onAuthFailed();
                } else {
                    onShareFailed();
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    onAuthCancel();
                } else {
                    onShareCancel();
                }
                finish();
                break;
            // Other error codes call no hook; the activity is still finished by onCreate or
            // onNewIntent.
            default:
                break;
        }
    }

    protected abstract void onMiniProgramResult(String extraData);

    protected abstract void onShareSuccess();

    protected abstract void onShareFailed();

    protected abstract void onShareCancel();

    protected abstract void onShareDenied();

    protected abstract void onAuthDenied();

    protected abstract void onAuthFailed();

    protected abstract void onAuthCancel();

    /**
     * Supplies the handler that receives the authorization code of a successful login.
     */
    protected abstract WechatShareHandler getAuthService();
}
