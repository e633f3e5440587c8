// Part of the Tencent IM stand-in: carries its calls to the backend stand-in (setting live.backend) off the main thread and answers on it.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class V2TIMBackend {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Posts path with the fields (name, value, name, value...) and hands the answer's data on the main thread. */
    public static void call(String path, V2TIMValueCallback<Object> callback, Object... fields) {
        worker.execute(() -> {
            Object data = null;
            int code;
            String msg;
            try {
                JSONObject answer = JSON.parseObject(post(path, fields));
                code = answer.getIntValue("code");
                msg = answer.getString("msg");
                data = answer.get("data");
            } catch (Exception e) {
                // Any failure, of the connection or of parsing the answer, comes back with this
                // code and the exception's text as its message.
                code = 6017;
                msg = String.valueOf(e);
            }
            final Object result = data;
            final int resultCode = code;
            final String resultMsg = msg;
            // With no callback the request is still sent and only the answer is dropped.
            if (callback == null) return;
            main.post(() -> {
                if (resultCode == 0) callback.onSuccess(result);
                else callback.onError(resultCode, resultMsg);
            });
        });
    }

    /** The same call answering a plain callback. */
    public static void call(String path, V2TIMCallback callback, Object... fields) {
        call(path, callback == null ? null : new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, fields);
    }

    public static String post(String path, Object... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields go in name-value pairs: a last name with no value is dropped, and a pair whose
        // value is null is left out, so ("a", 1, "b", null) sends "a=1".
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (fields[i + 1] == null) continue;
            if (form.length() > 0) form.append('&');
            form.append(fields[i]).append('=').append(URLEncoder.encode(String.valueOf(fields[i + 1]), "UTF-8"));
        }
        String host = System.getProperty("live.backend", "127.0.0.1:18780");
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
