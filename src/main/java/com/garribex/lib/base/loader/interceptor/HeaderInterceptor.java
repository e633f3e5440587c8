package com.garribex.lib.base.loader.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers (HeaderHelper) to every request.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> e : HeaderHelper.getInstance().getHeaderMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return chain.proceed(builder.build());
    }
}
