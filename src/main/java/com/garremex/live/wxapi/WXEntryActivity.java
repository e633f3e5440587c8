/*
 * Reacts to WeChat share, login authorisation and mini-program results passed in by the base
 * handler activity, showing a toast and posting a numeric result on the default EventBus. Share
 * outcomes are posted as ResultCode and auth outcomes as IntHolder, so subscribers tell them apart
 * by type. Share posts 1 for success, 2 for failure and 3 for cancel; auth posts 2 for failure, 3
 * for cancel and 4 for denied.
 */
package com.garremex.live.wxapi;

import android.util.Log;

import com.garremex.live.R;
import com.garribex.lib.utils.ToastUtils;
import com.brivirix.holder.IntHolder;
import com.brivirix.holder.ResultCode;
import com.brivirix.share.weichat.WechatHandlerActivity;
import com.brivirix.share.weichat.WechatShareHandler;
import com.brivirix.share.weichat.WeiChatAuthService;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    protected void onShareCancel() {
        ToastUtils.showFail2(getString(R.string.share_cancel_text));
        ResultCode resultCode = new ResultCode(3);
        EventBus.getDefault().post(resultCode);
    }

    @Override
    protected void onMiniProgramResult(String resp) {
        Log.d("WechatHandlerActivity", resp);
        // Only the exact string "1" counts as success, any other value shows the failure toast,
        // and resp must not be null; unlike the other callbacks here, this one closes the
        // activity.
        if (resp.equals("1")) {
            ToastUtils.showSuccess(R.string.user_identify_success);
        } else {
            ToastUtils.showFail(R.string.user_identify_fail);
        }
        finish();
    }

    @Override
    protected void onAuthCancel() {
        ToastUtils.showFail2(getString(R.string.auth_cancel_text));
        IntHolder resultCode = new IntHolder(3);
        EventBus.getDefault().post(resultCode);
    }

    @Override
    protected void onShareFailed() {
        ToastUtils.showFail2(getString(R.string.share_failed_text));
        ResultCode resultCode = new ResultCode(2);
        EventBus.getDefault().post(resultCode);
    }

    @Override
    protected void onShareSuccess() {
        ToastUtils.showSuccess2(getString(R.string.share_success_text));
        ResultCode resultCode = new ResultCode(1);
        EventBus.getDefault().post(resultCode);
    }

    @Override
    protected void onShareDenied() {

    }

    @Override
    protected void onAuthFailed() {
        ToastUtils.showFail2(getString(R.string.auth_failed_text));
        IntHolder resultCode = new IntHolder(2);
        EventBus.getDefault().post(resultCode);
    }

    @Override
    protected WechatShareHandler getAuthService() {
        // Returns a shared singleton instance rather than creating a new handler for each
        // activity.
        return WeiChatAuthService.getInstance();
    }

    @Override
    protected void onAuthDenied() {
        ToastUtils.showFail2(getString(R.string.app_name));
        IntHolder resultCode = new IntHolder(4);
        EventBus.getDefault().post(resultCode);
    }

}
