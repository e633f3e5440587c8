package com.garribex.lib.widget.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Images through Fresco's pipeline without a view: decoded bitmaps for code that draws them
 * itself, and prefetching into the caches.
 */
public class FrescoImageHelper {

    /** Hears of one image: the bitmap (a copy the caller may keep) or why it failed. */
    public abstract static class BitmapCallback<T> {
        public abstract void onSuccess(T bitmap);

        public void onFailure(Throwable throwable) {
            onError(throwable);
        }

        public void onError(Throwable throwable) {
        }
    }

    /** Decodes url, answering on the main thread. */
    public static void loadBitmap(Context context, String url, final BitmapCallback<Bitmap> callback) {
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), context)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        if (bitmap == null) {
                            callback.onFailure(new IllegalStateException("no bitmap: " + url));
                        } else {
                            callback.onSuccess(bitmap.copy(bitmap.getConfig(), false));
                        }
                    }

                    @Override
                    protected void onFailureImpl(DataSource dataSource) {
                        callback.onFailure(dataSource.getFailureCause());
                    }
                }, UiThreadImmediateExecutorService.getInstance());
    }

    public static void loadImage(Context context, String url, BitmapCallback<Bitmap> callback) {
        loadBitmap(context, url, callback);
    }

    /** The file the disk cache holds for url, or null. */
    public static File getCachedFile(String url) {
        return getCachedImageFile(url);
    }

    /** Fetches url into the disk cache, for later. */
    public static void prefetch(String url) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(url)), null);
    }

    /** Fetches and decodes url into the memory cache, to show at once later. */
    public static void prefetchImage(String url) {
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(Uri.parse(url)), null);
    }

    /** The disk-cache file that holds url, or null while it is not cached. */
    public static java.io.File getCachedImageFile(String url) {
        ImageRequest request = ImageRequest.fromUri(url);
        if (request == null) {
            return null;
        }
        com.facebook.binaryresource.BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(
                com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null));
        return resource instanceof com.facebook.binaryresource.FileBinaryResource ? ((com.facebook.binaryresource.FileBinaryResource) resource).getFile() : null;
    }
}
