/*
 * Builds a second shared OkHttpClient, with no client certificate and no header interceptor, and
 * makes Retrofit services on it. init must run before create, because create passes the static
 * client field to Retrofit and that field is null until init assigns it.
 */
package com.garribex.lib.base.loader;

import com.garribex.lib.base.loader.converter.FastJsonConverterFactory;
import com.garribex.lib.base.loader.interceptor.BanAccountInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LoadUtils2 {

    private static OkHttpClient okHttpClient = null;

    /**
     * No RxJava call adapter is registered, so service methods made here must use Retrofit's
     * built-in return types such as Call.
     */
    public static <T> T create(String baseUrl, Class<T> serviceClass) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                // on the main thread, as Retrofit answers on Android (it tells Android by the VM's name)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build().create(serviceClass);
    }

    public static void init() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp's default TLS and hostname checks apply, since neither is overridden here.
        builder.readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);

        builder.addInterceptor(new BanAccountInterceptor());

        okHttpClient = builder.build();
    }

}
