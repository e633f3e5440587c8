/*
 * Adapts a Retrofit callback to the ResModel2 envelope so that it ends in one of two abstract
 * outcomes. onSuccess gets the unwrapped data only when the HTTP status is successful, the body is
 * non-null and the body itself reports success. Every other response becomes a ResponseException
 * passed to onError. A transport failure is printed and then passed to onError unchanged.
 */
package com.garribex.live.utils;

import com.garribex.lib.base.loader.ResModel2;
import com.levylin.lib.net.exception.ResponseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResModel2Callback<T> implements Callback<ResModel2<T>> {


    @Override
    public void onFailure(Call<ResModel2<T>> call, Throwable t) {
        t.printStackTrace();
        onError(t);

    }

    @Override
    public void onResponse(Call<ResModel2<T>> call, Response<ResModel2<T>> response) {

        if (response.isSuccessful()) {
            ResModel2<T> body = response.body();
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
