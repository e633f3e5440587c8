/*
 * Caches responses as JSON in the shared `FileCache`, under an MD5 key derived from the request.
 * The constructor fixes the key, timeout and target type once, so every later `isTimeOut`,
 * `readCache` and `saveCache` call refers to that same entry. `initCache` must set up the
 * `FileCache` before any strategy reads or writes. Cached results that are `ResModel` instances
 * are flagged as coming from cache.
 */
package com.garribex.lib.base.loader.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.TypeUtils;
import com.levylin.lib.net.CacheStrategy;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

import okio.Buffer;

/**
 * 描述：文件缓存策略
 */
public abstract class FileCacheStrategy<T> extends CacheStrategy<T> {
    private int cacheTimeOut;
    private String cacheKey;
    private Type mType;

    protected FileCacheStrategy(Request request, CacheType cacheType, int cacheTimeOut) {
        super(request, cacheType, cacheTimeOut);
        this.cacheKey = makeKey(request);
        this.cacheTimeOut = cacheTimeOut;
        // The parse target is the subclass's first generic argument, resolved reflectively; a
        // subclass must bind T concretely for this to be usable.
        this.mType = TypeUtils.getTypeArgument(getClass(), 0);
    }

    private String makeKey(Request request) {
        HttpUrl url = request.url();
        StringBuilder stringBuilder = new StringBuilder();
        String urlString = url.toString();
        stringBuilder.append(urlString);
        if (request.method().equals("POST")) {
            String bodyContentString = bodyToString(request);
            if (!TextUtils.isEmpty(bodyContentString)) {
                stringBuilder.append(urlString.contains("?") ? "&" : "?");
                stringBuilder.append(bodyContentString);
            }
        }
        return StringUtils.md5(stringBuilder.toString());
    }

    private String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            // a missing or unreadable body yields an empty string
        }
        // An empty result means the key falls back to the URL alone.
        return "";
    }

    @Override
    public boolean isTimeOut() {
        return FileCache.getInstance().isTimeOut(cacheKey, cacheTimeOut);
    }

    @Override
    public T readCache() {
        Object object = JSON.parseObject(FileCache.getInstance().getCacheData(cacheKey), mType);
        // Setting this flag lets callers tell a cached `ResModel` from a fresh network one.
        if (object instanceof ResModel) {
            ((ResModel) object).setFromCache(true);
        }
        return (T) object;
    }

    @Override
    public void saveCache(T data) {
        // Unsuccessful `ResModel` responses are skipped so an error reply never replaces a
        // previously cached good one; non-`ResModel` data is always saved.
        if (data instanceof ResModel && !((ResModel) data).isSuccessful()) {
            return;
        }
        FileCache.getInstance().saveCacheFileData(cacheKey, JSON.toJSONString(data));
    }

    /**
     * 初始化缓存文件目录
     *
     * @param cacheDir 缓存文件目录名
     * @param maxSize  一个缓存文件的最大字节数
     */
    public static void initCache(final String cacheDir, final int maxSize) {
        FileCache.getInstance().init(cacheDir, maxSize);
    }

    public static void flushCache() {
        FileCache.getInstance().flushCache();
    }
}
