/*
 * Starts one FileDownloader task that saves url to path and reports only how it ends. Completion
 * and error reach the caller's DownloadCallback, while warn, paused, pending and progress
 * notifications are ignored. The method returns as soon as the task has started, and the callbacks
 * arrive later from the library's listener.
 */
package com.garribex.live.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class DownloadUtils {

    public static void download(String url, String path, DownloadUtils.DownloadCallback callback) {
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        callback.onCompleted(task);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        callback.onFailed(task, e);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                }).start();
    }

    /**
     * Receives the task on success, or the task and its cause on error.
     */
    public interface DownloadCallback {
        void onCompleted(BaseDownloadTask task);

        void onFailed(BaseDownloadTask task, Throwable e);
    }
}
