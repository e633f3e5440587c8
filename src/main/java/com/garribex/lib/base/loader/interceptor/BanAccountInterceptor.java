package com.garribex.lib.base.loader.interceptor;

import com.garribex.lib.base.BaseConfig;
import com.garribex.lib.base.loader.ResModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An answer with the banned-account code posts a BaseConfig event, which the screens take as a
 * forced sign-out.
 */
public class BanAccountInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            String body = response.peekBody(1024 * 1024).string();
            if (body.startsWith("{") && new JSONObject(body).optInt("code") == ResModel.BAN_ACCOUNT_CODE) {
                EventBus.getDefault().post(new BaseConfig());
            }
        } catch (Exception e) {
            // not a JSON answer
        }
        return response;
    }
}
