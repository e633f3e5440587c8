// Stand-in for the levylin net-loader library: where a request's answer is cached.
package com.levylin.lib.net;

import okhttp3.Request;

public abstract class CacheStrategy<T> {
    public enum CacheType { READ_CACHE_UPDATE_UI_THEN_NET }

    protected final Request request;
    protected final CacheType cacheType;
    protected final int cacheTimeOut;

    public CacheStrategy(Request request, CacheType cacheType, int cacheTimeOut) {
        this.request = request;
        this.cacheType = cacheType;
        this.cacheTimeOut = cacheTimeOut;
    }

    public abstract boolean isTimeOut();

    public abstract T readCache();

    public abstract void saveCache(T data);
}
