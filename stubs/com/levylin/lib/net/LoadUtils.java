// Stand-in for the levylin net-loader library: runs a call on the current thread, falling back to the cache.
package com.levylin.lib.net;

import com.levylin.lib.net.exception.ResponseException;
import com.levylin.lib.net.listener.OnLoadListener;

import retrofit2.Call;
import retrofit2.Response;

public class LoadUtils {
    public static <T> void loadSync(Call<T> call, CacheStrategy<T> cache, OnLoadListener<T> listener) {
        listener.onStart();
        Throwable error;
        try {
            Response<T> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                cache.saveCache(response.body());
                listener.onSuccess(response.body());
                return;
            }
            error = new ResponseException(response);
        } catch (Throwable t) {
            error = t;
        }
        T cached = cache.readCache();
        if (cached != null) {
            listener.onSuccess(cached);
        } else {
            listener.onError(error);
        }
    }
}
