/*
 * Turns a failed request's Throwable into feedback for the user. An ApiException whose message
 * contains the balance-shortage text posts InsufficientBalanceEvent instead of showing a toast.
 * Any other ApiException shows its own message in a toast, and every other Throwable shows the
 * generic network error string.
 */
package com.garribex.live.utils;

import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.bus.app.event.InsufficientBalanceEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局 API 错误处理类
 */
public class ApiErrorHandler {

    public static void handleError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            // The null check comes first, so an ApiException without a message falls through to
            // the toast branch.
            if (throwable.getMessage() != null && throwable.getMessage().contains("M豆不足")) {
                // 发布 EventBus 事件
                EventBus.getDefault().post(new InsufficientBalanceEvent());
            } else {
                ToastUtils.showFail2(throwable.getMessage());
            }
        } else {
            ToastUtils.showError(R.string.network_exception);
        }
    }
}
