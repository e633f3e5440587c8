package com.garribex.lib.base.loader;

import com.garribex.lib.base.loader.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer of a request's data: onSuccess with it, or onErrorMsg with the backend's code and
 * message (-1 and the failure's text when the request itself failed).
 */
public abstract class NetObserver<T> implements Observer<T> {

    public void onSuccess(T data) {
    }

    public void onErrorMsg(int code, String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onErrorMsg(((ApiException) e).getErrorCode(), e.getMessage());
        } else {
            onErrorMsg(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
