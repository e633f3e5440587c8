// Stand-in for BigImageViewer's FrescoImageLoader (not served): fetches the encoded image through Fresco into a file.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class FrescoImageLoader implements ImageLoader {
    private final Context context;
    private final Map<Integer, DataSource<?>> requests = new HashMap<>();

    private FrescoImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Unlike the library's with, this does not initialize Fresco, so Fresco must already be set up
     * before any load.
     */
    public static FrescoImageLoader with(Context context) {
        return new FrescoImageLoader(context.getApplicationContext());
    }

    @Override
    public void loadImage(final int requestId, Uri uri, final Callback callback) {
        // This stub always fetches and reports a cache miss, with no progress calls. The library
        // instead first reports a hit for an image already in Fresco's disk cache.
        DataSource<CloseableReference<PooledByteBuffer>> source =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), true);
        requests.put(requestId, source);
        callback.onStart();
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                if (!ds.isFinished()) return;
                CloseableReference<PooledByteBuffer> ref = ds.getResult();
                File file = new File(context.getCacheDir(), "biv_" + requestId);
                try (InputStream in = new PooledByteBufferInputStream(ref.get());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    callback.onCacheMiss(requestId, file);
                    callback.onFinish();
                    callback.onSuccess(file);
                } catch (Exception e) {
                    callback.onFail(e);
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                callback.onFinish();
                callback.onFail(new Exception(ds.getFailureCause()));
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void prefetch(Uri uri) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source = requests.remove(requestId);
        if (source != null) source.close();
    }

    @Override
    public void cancelAll() {
        for (DataSource<?> source : requests.values()) source.close();
        requests.clear();
    }
}
