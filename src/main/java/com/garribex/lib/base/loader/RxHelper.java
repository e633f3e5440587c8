/*
 * Provides thread-switching transformers for Observable.compose. subscribeOn picks the thread
 * where subscription and upstream work start, and observeOn picks the thread that delivers items
 * downstream. The class holds only static factories and cannot be instantiated.
 */
package com.garribex.lib.base.loader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava2的工具类
 */

public class RxHelper {
    private RxHelper() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Each call returns a new transformer. Both subscribeOn and observeOn use Schedulers.io().
     */
    public static <T> ObservableTransformer<T, T> io_io() {
        // A call adapted by RxJava2CallAdapterFactory.create() runs synchronously on the
        // subscribing thread, so with this transformer both the request and its results stay off
        // the main thread.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscribes on Schedulers.io() but observes on AndroidSchedulers.mainThread().
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> main_main() {
        return new ObservableTransformer<T, T>() {
            // Subscribing on the main thread suits only sources that do no blocking work, since
            // the upstream runs there.
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Both steps use AndroidSchedulers.mainThread().
                return upstream.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
