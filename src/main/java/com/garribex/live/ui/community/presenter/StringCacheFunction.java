/*
 * An RxJava map step that returns its string unchanged after passing it, with the stored useCache
 * flag and context, to PublishPresenter.cacheResult.
 */
package com.garribex.live.ui.community.presenter;

import android.content.Context;

import io.reactivex.functions.Function;

public final class StringCacheFunction implements Function<String, String> {
    public final boolean useCache;
    public final Context context;

    public StringCacheFunction(boolean useCache, Context context) {
        //this 成员变量 存储方法中的所需的值
        this.useCache = useCache;
        this.context = context;
    }

    @Override
    public  final String apply(String result) throws Exception {
        PublishPresenter.cacheResult(this.useCache, this.context, result);
        return result;
    }
}
