/*
 * Retrofit callback for responses wrapped in ResModel. It calls onSuccess with the envelope's data
 * and message only when the HTTP status is successful, the body is present and the envelope itself
 * reports success. Every other outcome, including transport failures, goes to onError.
 */
package com.garribex.live.utils;

import com.garribex.lib.base.loader.ResModel;
import com.levylin.lib.net.exception.ResponseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResModelCallback<T> implements Callback<ResModel<T>> {
    public abstract void onSuccess(T data, String msg);

    public abstract void onError(Throwable throwable);

    @Override
    public void onResponse(Call<ResModel<T>> call, Response<ResModel<T>> response) {
        if (!response.isSuccessful() || response.body() == null || !response.body().isSuccessful()) {
            // Envelope-level failures are also wrapped as a ResponseException built from the raw
            // Response, so callers get one exception type for both HTTP and envelope errors.
            onError(new ResponseException(response));
            return;
        }
        // Only the envelope is checked, so onSuccess can receive null data.
        onSuccess(response.body().getData(), response.body().getMsg());
    }

    @Override
    public void onFailure(Call<ResModel<T>> call, Throwable throwable) {
        throwable.printStackTrace();
        onError(throwable);
    }
}
