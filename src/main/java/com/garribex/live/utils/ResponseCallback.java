/*
 * Retrofit callback that calls onSuccess with the body for a successful status with a non-null
 * body, and onError for everything else. Unlike ResModelCallback, it does not look inside the
 * body.
 */
package com.garribex.live.utils;

import com.levylin.lib.net.exception.ResponseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // A successful status with an empty body is also reported as a ResponseException.
            onError(new ResponseException(response));
            return;
        }
        onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // Network and conversion failures are logged, then passed unchanged to onError.
        throwable.printStackTrace();
        onError(throwable);
    }
}
