/*
 * Turns share outcomes reported by the Umeng share SDK into ResultCode events on the default
 * EventBus, so subscribers learn the result without holding this listener. Success posts 1, error
 * posts 2 and cancel posts 3.
 */
package com.brivirix.interfaces;

import android.content.Context;

import com.garribex.lib.utils.logger.LogUtils;
import com.brivirix.holder.ResultCode;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class UmShareListener implements UMShareListener {

    Context context;
    public UmShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        EventBus.getDefault().post(new ResultCode(3));
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        LogUtils.log(throwable.getMessage());
        EventBus.getDefault().post(new ResultCode(2));
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        EventBus.getDefault().post(new ResultCode(1));
    }

    /**
     * Posts nothing, so subscribers see a code only once the share has finished.
     */
    @Override
    public void onStart(SHARE_MEDIA media) {
    }
}
