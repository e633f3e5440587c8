// Stand-in for the Douyin open SDK and the Douyin app (not served; a sign-in service): answers a
// sign-in by starting the request's entry activity with a new auth code, as the Douyin app does.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.UUID;

public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                activity.startActivity(new Intent().setClassName(activity, request.callerLocalEntry)
                        .putExtra("dy_code", UUID.randomUUID().toString()).putExtra("dy_state", request.state));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                if (intent == null || !intent.hasExtra("dy_code")) {
                    handler.onErrorIntent(intent);
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.authCode = intent.getStringExtra("dy_code");
                response.state = intent.getStringExtra("dy_state");
                handler.onResp(response);
                return true;
            }
        };
    }
}
