/*
 * Runs an Alipay payment for an order string on a background thread and reports the outcome to a
 * OneKeyLoginCallback on the thread that created the manager. startPay spawns a thread that calls
 * runPayTask, which blocks in payV2, serializes the result map to JSON and posts it to the handler
 * as message 1. The handler then parses it with PayResult and picks a callback by resultStatus.
 */
package com.brivirix.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.brivirix.interfaces.OneKeyLoginCallback;

import java.util.Map;

/**
 * 支付业务类
 */
public class PayManager {
    private Activity activity;
    private OneKeyLoginCallback payListener;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (payListener != null) {
                            payListener.onFailure();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (payListener != null) {
                            payListener.onSuccess2();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        if (payListener != null) {
                            payListener.onClose();
                        }
                    } else {
                        if (payListener != null) {
                            payListener.onClose();
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    private void runPayTask(String token) {
        PayTask alipay = new PayTask(activity);
        alipay.getVersion();
        // payV2 blocks until the payment flow finishes, which is why startPay runs it off the
        // calling thread.
        Map<String, String> result = alipay.payV2(token, true);
        String payResult = JSON.toJSONString(result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;
        handler.sendMessage(msg);
    }

    public void startPay(final String token) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                runPayTask(token);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Can be set after startPay, because the handler reads the field only when the result arrives;
     * null silences all callbacks.
     */
    public void setPayListener(OneKeyLoginCallback payListener) {
        this.payListener = payListener;
    }
}
