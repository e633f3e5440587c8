package com.garribex.live.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.garribex.live.utils.FileDownloader;

public class DownloadUtils {

    public static void download(String url, String path, DownloadUtils.DownloadCallback callback) {
        FileDownloader.getImpl().create(url)
                .C(path)
                .g(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void b(BaseDownloadTask task) {
                        callback.onCompleted(task);
                    }

                    @Override
                    protected void k(BaseDownloadTask task) {

                    }

                    @Override
                    protected void f(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void g(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        callback.onFailed(task, e);
                    }

                    @Override
                    protected void h(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }
                }).start();
    }

    public interface DownloadCallback {
        void onCompleted(BaseDownloadTask task);

        void onFailed(BaseDownloadTask task, Throwable e);
    }
}
