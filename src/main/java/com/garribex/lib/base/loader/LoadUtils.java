/*
 * Builds one shared OkHttpClient for mutual TLS and makes Retrofit services on top of it. init
 * must run before create, because create hands the static client field to Retrofit and that field
 * stays null until init assigns it. init loads a client key store and a server trust store from
 * two raw PKCS12 resources and builds an SSLContext from them. The client also runs header and
 * ban-account interceptors, uses 15-second timeouts and accepts only host names listed in hosts.
 */
package com.garribex.lib.base.loader;

import android.content.Context;

import com.garribex.lib.base.R;
import com.garribex.lib.base.loader.converter.FastJsonConverterFactory;
import com.garribex.lib.base.loader.interceptor.BanAccountInterceptor;
import com.garribex.lib.base.loader.interceptor.HeaderInterceptor;
import com.garribex.lib.utils.logger.LogUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LoadUtils {

    private static final String SUN_X_509 = "X509";
    private static final String PROTOCOL = "TLS";
    private static final String KEY_KEYSTORE_TYPE = "JKS";

    private static OkHttpClient okHttpClient = null;

    /**
     * A new Retrofit instance is built on every call. Retrofit asks converter factories in the
     * order added, so the scalars factory takes String and primitive bodies and other types fall
     * through to FastJson.
     */
    public static <T> T create(String baseUrl, Class<T> serviceClass) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // on the main thread, as Retrofit answers on Android (it tells Android by the VM's name)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build().create(serviceClass);
    }

    /**
     * hosts is kept by reference in the hostname check below, so later changes to that list change
     * which hosts pass.
     */
    public static void init(Context context, List<String> hosts) {

        //双向证书
        X509TrustManager x509TrustManager = null;

        SSLContext sslContext = null;
        try {
            //客户端证书
            int resource_client = R.raw.client;
            //服务端证书
            int resource_server = R.raw.server;
            //客户端私钥密码(及证书密码)
            //服务端证书密码(客户端密码)
            char[] server_password = "KEYSTORE_PASSWORD".toCharArray();
            char[] client_password = "KEYSTORE_PASSWORD".toCharArray();

            //获取客户端密钥库(私钥库和客户端证书)
            KeyStore client = KeyStore.getInstance("PKCS12");
            try (InputStream clientStream = context.getResources().openRawResource(resource_client)) {
                client.load(clientStream, client_password);
            }

            //私钥密码也要
            KeyManagerFactory keyManagerFactory = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The key manager unlocks the private key with the same password used to open the
            // client store.
            keyManagerFactory.init(client, client_password);

            //获取服务端密钥库(服务端证书，用于服务端证书的验证)
            KeyStore server = KeyStore.getInstance("pkcs12");
            try (InputStream serverStream = context.getResources().openRawResource(resource_server)) {
                server.load(serverStream, server_password);
            }

            //创建校验库
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust is limited to the certificates in the server store, in place of the system
            // certificate authorities, for this client.
            trustManagerFactory.init(server);
            // Only the first X509TrustManager is kept; OkHttp needs it alongside the socket
            // factory.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }

            // 创建可以认证我们自己证书的 SSLContext
            sslContext = SSLContext.getInstance(PROTOCOL);

            LogUtils.log("双向认证");
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);

        } catch (Exception e) {
            LogUtils.log("双向认证，e=" + e.getMessage());
            e.printStackTrace();
        }

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order added, so HeaderInterceptor changes
        // the request before BanAccountInterceptor sees it, and the response reaches
        // BanAccountInterceptor first.
        builder.addInterceptor(new HeaderInterceptor())
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .hostnameVerifier((hostname, session) -> {
                    LogUtils.log("双向认证 hostnameVerifier:" + hostname);
                    if (hosts.contains(hostname)) {
                        return true;
                    }
                    return false;
                });

        // The custom socket factory is set only when both the context and an X509 trust manager
        // were obtained; otherwise the builder keeps its default.
        if (sslContext != null && x509TrustManager != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
        }

        // Passed to addInterceptor after HeaderInterceptor, keeping that registration order.
        builder.addInterceptor(new BanAccountInterceptor());

        okHttpClient = builder.build();
    }

    /**
     * Returns null until init has run.
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
