/*
 * Does the same three-step check as the ResModel2 callback, but for the ResModel envelope. Data
 * reaches onSuccess only when the HTTP status, a non-null body and the body's own success flag all
 * pass. Any other response is wrapped in a ResponseException for onError. Network failures are
 * printed and forwarded to onError as they are.
 */
package com.garribex.live.utils;

import com.garribex.lib.base.loader.ResModel;
import com.levylin.lib.net.exception.ResponseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResModelCallback2<T> implements Callback<ResModel<T>> {


    @Override
    public void onFailure(Call<ResModel<T>> call, Throwable t) {
        t.printStackTrace();
        onError(t);

    }

    @Override
    public void onResponse(Call<ResModel<T>> call, Response<ResModel<T>> response) {

        if (response.isSuccessful()) {
            ResModel<T> body = response.body();
            if (body != null) {
                if (body.isSuccessful()) {
                    onSuccess(body.getData());
                } else {
                    onError(new ResponseException(response));
                }
            } else {
                onError(new ResponseException(response));
            }
        } else {
            onError(new ResponseException(response));
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable t);
}
