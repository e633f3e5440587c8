/*
 * Provides an RxJava transformer that unwraps `ResModel` streams into their payload. Upstream
 * errors are logged and re-emitted unchanged. Each `ResModel` then becomes its data when its sign
 * is 0, or an `ApiException` error otherwise.
 */
package com.garribex.lib.base.loader.converter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.utils.logger.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    public static <T> ObservableTransformer<ResModel<T>, T> handleResult() {
        // Error handling sits before `flatMap`, so only upstream failures are logged;
        // `ApiException`s raised by `ResponseFunction` bypass it.
        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction<T>()).flatMap(new ResponseFunction<T>());
    }

    private static class ResponseFunction<T> implements Function<ResModel<T>, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(final ResModel<T> baseResModel) {
            // Success here is judged by the sign field, not the code field checked in the
            // converter.
            final int errorCode = baseResModel.getSign();
            if (0 == errorCode) {
                if (baseResModel.getData() == null) {
                    // `Observable.just` rejects null, so missing data is emitted as an empty
                    // string cast to T.
                    return Observable.just((T) "");
                }
                return Observable.just(baseResModel.getData());
            } else {
                return Observable.error(new ApiException(baseResModel, errorCode));
            }
        }
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends ResModel<T>>> {
        @Override
        public ObservableSource<? extends ResModel<T>> apply(final Throwable throwable) {
            if (throwable == null) {
                LogUtils.d("网络请求异常===》", "未获取到错误信息");
                return null;
            }
            // Both branches re-emit the same throwable; they differ only in logging the message
            // or, when that is null, `toString`.
            if (throwable.getMessage() != null) {
                LogUtils.d("网络请求异常===》", "  msg==" + throwable.getMessage());
                return Observable.error(throwable);
            } else {
                LogUtils.d("网络请求异常===》", "  msg==" + throwable.toString());
                return Observable.error(throwable);
            }
        }
    }


}
