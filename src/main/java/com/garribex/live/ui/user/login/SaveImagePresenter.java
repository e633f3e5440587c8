/*
 * Downloads an image by URL and saves it to the device gallery, reporting progress through the
 * view's loading state and toasts. HTTP DNS is turned off through a static flag for the whole
 * download. The flag is turned back on in each way the download can end: a non-successful
 * response, a transport failure, a read or save error, or success. The body is read on the RxJava
 * io scheduler, and the bytes are decoded and saved back on the main thread.
 */
package com.garribex.live.ui.user.login;

import android.graphics.BitmapFactory;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.loader.interceptor.HttpDNSInterceptor;
import com.garribex.lib.utils.ImageUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.ApiManager;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveImagePresenter extends BasePresenter {

    public SaveImagePresenter(BaseView baseView) {
        super(baseView);
    }

    public void saveImage(String url) {
        view.setLoading(true);
        // HTTP DNS is switched off while the image is downloaded and switched back on afterwards
        HttpDNSInterceptor.isUseDNS = false;
        ApiManager.getInstance().getRootApi().downloadStream(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Loading ends as soon as a response arrives, before the body is read and saved.
                view.setLoading(false);
                if (response.isSuccessful()) {
                    // The body stream is turned into a byte array off the main thread, and the
                    // bytes are then handed to the main thread for decoding and the gallery save.
                    Flowable.just(response)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .map(new io.reactivex.functions.Function<Response<ResponseBody>, byte[]>() {
                                @Override
                                public byte[] apply(Response<ResponseBody> imageResponse) throws Exception {
                                    return ImageUtils.readStreamToBytes(imageResponse.body().byteStream());
                                }
                            })
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<byte[]>() {
                                @Override
                                public void accept(byte[] bytes) throws Exception {
                                    // An exception thrown here or while reading the stream goes to
                                    // the error consumer below, which shows the failure toast and
                                    // turns HTTP DNS back on.
                                    ImageUtils.saveBitmapToGallery(LiveApplication.getInstance(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                    ToastUtils.showSuccess2("图片保存到相册");
                                    view.setLoading(false);
                                    HttpDNSInterceptor.isUseDNS = true;
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    ToastUtils.showFail2("图片保存失败");
                                    HttpDNSInterceptor.isUseDNS = true;
                                }
                            });
                } else {
                    // A non-successful status only turns HTTP DNS back on; no toast is shown.
                    HttpDNSInterceptor.isUseDNS = true;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showFail2("图片保存失败");
                view.setLoading(false);
                // Transport failures turn the flag back on as well, so later requests use HTTP DNS
                // again.
                HttpDNSInterceptor.isUseDNS = true;
            }
        });
    }
}
