/*
 * Adapts a plain entity store to the network cache strategy with no request, a zero timeout, and
 * no expiry. `readCache` wraps whatever `getEntity` returns in a `ResModel`. `saveCache` passes
 * data to `saveEntity` only when the response reports success.
 */
package com.garribex.lib.base.loader.cache;

import com.garribex.lib.base.loader.ResModel;
import com.levylin.lib.net.CacheStrategy;

public abstract class BCacheStrategy<T> extends CacheStrategy<ResModel<T>> {


    public BCacheStrategy() {
        super(null, CacheType.READ_CACHE_UPDATE_UI_THEN_NET, 0);
    }

    @Override
    public boolean isTimeOut() {
        return false;
    }

    @Override
    public ResModel<T> readCache() {
        T t = getEntity();
        if (null != t) {
            ResModel<T> resModel = new ResModel<T>();
            resModel.setData(t);
            return resModel;
        }
        // A null entity means nothing is cached, so null is returned rather than an empty
        // `ResModel`.
        return null;
    }

    protected abstract T getEntity();

    @Override
    public void saveCache(ResModel<T> data) {
        if (data.isSuccessful()) {
            saveEntity(data.getData());
        }
    }

    protected abstract void saveEntity(T data);


}
