package com.garribex.lib.base.loader;

import io.reactivex.f0.a_2;
import io.reactivex.m;
import io.reactivex.r;
import io.reactivex.s;

/**
 * RxJava2的工具类
 */

public class RxHelper {
    /**
     * Throws even when called through reflection, so no instance can exist.
     */
    private RxHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Each call returns a new transformer. Both subscribeOn and observeOn use a_2.b().
     */
    public static <T> s<T, T> io_io() {
        return new s<T, T>() {
            @Override
            public r<T> apply(m<T> upstream) {
                return upstream.subscribeOn(a_2.b())
                        .observeOn(a_2.b());
            }
        };
    }

    public static <T> s<T, T> io_main() {
        return new s<T, T>() {
            @Override
            public r<T> apply(m<T> upstream) {
                // Subscribes on a_2.b() but observes on io.reactivex.y.b.a_2.a().
                return upstream.subscribeOn(a_2.b())
                        .observeOn(io.reactivex.y.b.a_2.a());
            }
        };
    }

    public static <T> s<T, T> main_main() {
        return new s<T, T>() {
            @Override
            public r<T> apply(m<T> upstream) {
                // Both steps use io.reactivex.y.b.a_2.a().
                return upstream.subscribeOn(io.reactivex.y.b.a_2.a())
                        .observeOn(io.reactivex.y.b.a_2.a());
            }
        };
    }
}
