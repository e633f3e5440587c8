// Stand-in for the levylin net-loader library: a strategy that caches nothing.
package com.levylin.lib.net;

public class NoCacheStrategy<T> extends CacheStrategy<T> {
    public NoCacheStrategy() {
        super(null, null, 0);
    }

    @Override
    public boolean isTimeOut() {
        return true;
    }

    @Override
    public T readCache() {
        return null;
    }

    @Override
    public void saveCache(T data) {
    }
}
