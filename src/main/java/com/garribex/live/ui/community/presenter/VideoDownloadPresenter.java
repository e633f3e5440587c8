/*
 * Downloads a video by url through the root API and writes the stream to a folder on an RxJava io
 * thread. The result is shown as a toast on the main thread. The shared static
 * HttpDNSInterceptor.isUseDNS flag is switched off for the download and set back to true on each
 * ending: network failure, unsuccessful response, save error, or save success.
 */
package com.garribex.live.ui.community.presenter;

import com.garribex.lib.base.loader.interceptor.HttpDNSInterceptor;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.ApiManager;
import com.garribex.live.utils.FileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDownloadPresenter extends BasePresenter<BaseView> {


    public VideoDownloadPresenter(BaseView view) {
        super(view);
    }

   public void downloadVideo(String url,String folderName) {
        // This flag is static, so other requests made during the download also run with DNS
        // interception off until an ending path restores it.
        HttpDNSInterceptor.isUseDNS = false;
        // The url is passed as the callback's fileName argument and folderName as its folderPath.
        ApiManager.getInstance().getRootApi().downloadStream(url).
                enqueue(new VideoDownloadCallback(this, url, folderName));
    }

    static class VideoDownloadCallback implements Callback<ResponseBody> {
        final VideoDownloadPresenter presenter;
        final String fileName;
        final String folderPath;

        VideoDownloadCallback(VideoDownloadPresenter presenter, String fileName, String folderPath) {
            this.presenter = presenter;
            this.fileName = fileName;
            this.folderPath = folderPath;
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            ToastUtils.showFail2("视频下载失败");
            HttpDNSInterceptor.isUseDNS = true;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            // Only a successful response is saved. Any other response shows the failure toast. The
            // completion toast runs after the switch to AndroidSchedulers.mainThread().
            if (response.isSuccessful()) {
                // just(response) with subscribeOn(io) runs the file write in VideoBodyMapper off
                // the main thread. observeOn(mainThread) then delivers the toast callbacks on the
                // UI thread.
                io.reactivex.Observable.just(response).subscribeOn(Schedulers.io()).map(new VideoBodyMapper(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveCompleteConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showFail2("视频下载失败");
                        HttpDNSInterceptor.isUseDNS = true;
                    }
                });
            } else {
                ToastUtils.showFail2("视频下载失败");
                HttpDNSInterceptor.isUseDNS = true;
            }
        }

        static class VideoBodyMapper implements Function<Response<ResponseBody>, byte[]> {

            final VideoDownloadCallback callback;

            VideoBodyMapper(VideoDownloadCallback callback) {
                this.callback = callback;
            }


            @Override
            public byte[] apply(Response<ResponseBody> response) throws IOException {
                // The file is written by FileDownloader using the application context, the body's
                // byte stream, and the stored fileName and folderPath.
                FileDownloader.saveStreamToFile(
                        LiveApplication.getInstance(),
                        response.body().byteStream(),
                        callback.fileName,
                        callback.folderPath
                );

                // The empty array has no content. It only signals SaveCompleteConsumer that the
                // save finished.
                return new byte[0];
            }
        }

        static class SaveCompleteConsumer implements Consumer<byte[]> {
            final VideoDownloadCallback callback;

            SaveCompleteConsumer(VideoDownloadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void accept(byte[] bytes) {
                // The success toast includes folderPath. Restoring the flag here ends the download
                // on the success path.
                ToastUtils.showSuccess2("已保存至" + callback.folderPath + "文件夹");
                HttpDNSInterceptor.isUseDNS = true;
            }
        }
    }
}
