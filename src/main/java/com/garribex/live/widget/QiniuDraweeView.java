/*
 * Loads images into a Fresco drawee from either full http URLs or domain-less paths. Each public
 * setter except setVideoFrame, setImgBlurOnLocal and setVideoPic2 first calls handleRemoteUrl.
 * That call ignores empty input and loads an http URL as given. Only a relative path continues: it
 * gets an AppConfig domain in front and a size, blur or vframe query after, then
 * setImageWithParams loads it. Sizes come from the view's layout width, or from half the screen
 * width, capped at 720 px.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.utils.upload.ImageUrlBuilder;

public class QiniuDraweeView extends BaseDraweeView {

    /**
     * Returns the layout-param width, so MATCH_PARENT and WRAP_CONTENT give negative values and
     * missing params give 0. Callers treat any value of 0 or below as unknown.
     */
    private int getPicWidth() {
        int picWidth = 0;
        if (getLayoutParams() != null) {
            picWidth = getLayoutParams().width;
        }
        return picWidth;
    }

    /**
     * An unknown width falls back to the thumbnail query. Otherwise the image is resized to a
     * square capped at 720, so 300 gives 300x300 and 1000 gives 720x720.
     */
    private String sizeParams(String url) {
        String suffix;
        int w = getPicWidth();
        if (w <= 0) {
            suffix = ImageUrlBuilder.buildThumbnailUrl(url, 5);
        } else {
            w = w > 720 ? 720 : w;
            suffix = ImageUrlBuilder.buildResizedUrl(url, w, w);
        }
        return suffix;
    }

    private String screenSizeParams(String url) {
        String suffix;
        // Half the screen width, for example 540 on a 1080 px screen, capped at 720 below.
        int w = DensityUtils.getScreenWidth(getContext()) / 2;

        if (w <= 0) {
            suffix = ImageUrlBuilder.buildThumbnailUrl(url, 5);
        } else {
            w = w > 720 ? 720 : w;
            suffix = ImageUrlBuilder.buildResizedUrl(url, w, w);
        }
        return suffix;
    }

    public QiniuDraweeView(Context context) {
        super(context);

    }

    public QiniuDraweeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public QiniuDraweeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 转换成完整的 url
     * @param url 传过来的是没有域名的 url
     */
    public String toFullUrl(String url) {
        String res = url;
        // An http URL comes back unchanged, and handleRemoteUrl also loads it into this view.
        // Empty input comes back as is.
        if (handleRemoteUrl(url)) {
            String suffix = ImageUrlBuilder.buildThumbnailUrl(url, 5);
            res =  AppConfig.getQiniuDomain() + url + suffix;
        }
        return res;
    }

    /**
     * Returns true only for a non-empty path that does not start with "http"; such a path still
     * needs a domain. Any http-prefixed string, including https, is loaded here and false is
     * returned, so callers skip their own query building.
     */
    private boolean handleRemoteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http")){
            setImageFromUrl(url);
            return false;
        }
        return true;
    }

    public void setImageWithParams(String publicDomain, String url, String params) {
        String imgUrl = publicDomain + url + params;
        setImageFromUrl(imgUrl);
    }

    public void setVideoFrame(String url, ControllerListener controllerListener) {

        // Both absolute and relative URLs get the vframe query. The result is blurred on the
        // device by the post-processor, and the previous controller is passed in for reuse.
        if (url.startsWith("http")) {
            url = url + "?vframe/png/offset/1/";
        } else {
            url = AppConfig.getQiniuDomain() + url + "?vframe/png/offset/1/";
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(12,5))
                .build();

        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .setControllerListener(controllerListener)
                .build());
    }

    public void setBlurQiNiuCoverUrl(String coverUrl) {
        if (handleRemoteUrl(coverUrl)) {
            String params = "?imageMogr2/blur/20x20/format/webp/";
            setImageWithParams(AppConfig.getQiniuDomain(), coverUrl, params);
        }
    }

    /**
     * 8x5模糊
     */
    public void setBlurQiNiuImageUrl(String coverUrl) {
        if (handleRemoteUrl(coverUrl)) {
            int width = this.getPicWidth();
            // With a known width, the blurred image is also requested at width by width pixels.
            // Otherwise only blur and format are requested.
            String params = width > 0
                    ? String.format("?imageMogr2/blur/8x5/format/webp/w/%d/h/%d/", width, width)
                    : "?imageMogr2/blur/8x5/format/webp/";
            setImageWithParams(AppConfig.getQiniuDomain(), coverUrl, params);

        }
    }

    /**
     * 8x5模糊
     *
     * @param coverUrl 头像
     */
    public void setBlurUserImageUrl(String coverUrl) {
        if (handleRemoteUrl(coverUrl)) {
            int width = this.getPicWidth();
            String params = width > 0
                    ? String.format("?imageMogr2/blur/8x5/format/webp/w/%d/h/%d/", width, width)
                    : "?imageMogr2/blur/8x5/format/webp/";
            // User images use getQiniuDomainValue rather than getQiniuDomain, the same as
            // setUserImageUrl.
            setImageWithParams(AppConfig.getQiniuDomainValue(), coverUrl, params);
        }
    }

    public void setImgBlurOnLocal(String path) {
        // There is no empty or http check here, so the path is always prefixed with the domain and
        // then blurred by Fresco's post-processor.
        String thumbnailUrl = AppConfig.getQiniuDomain() + path + "?vframe/png/offset/1/";
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbnailUrl)).setPostprocessor(new IterativeBoxBlurPostProcessor(8,5)).build();
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(this.getController()).setImageRequest(request).build());
    }

    public void setPlazaLiveImageUrl(String coverUrl) {
        if (handleRemoteUrl(coverUrl)) {
            String params = screenSizeParams(coverUrl);
            setImageWithParams(AppConfig.getQiniuDomain(), coverUrl, params);
        }
    }

    /**
     * 网络图片
     *
     * @param url 图片路径
     */
    public void setQiniuImageUrl(String url) {
        if (handleRemoteUrl(url)) {
            String params = sizeParams(url);
            setImageWithParams(AppConfig.getQiniuDomain(), url, params);
        }
    }

    /**
     * 设置视频截图
     */
    public void setQiniuVideoImageUrl(String url) {
        if (handleRemoteUrl(url)) {
            // Paths that already carry a vframe query get no extra size suffix.
            if (url.contains("?vframe/png/offset/1/") || url.contains("?vframe/jpg/offset/1")) {
                setImageWithParams(AppConfig.getQiniuDomain(), url, "");
            } else {
                String params = sizeParams(url);
                setImageWithParams(AppConfig.getQiniuDomain(), url, params);
            }

        }
    }

    /**
     * 网络图片
     *
     * @param imgUrl 图片路径
     */
    public void setUserImageUrl(String imgUrl) {
        if (handleRemoteUrl(imgUrl)) {
            String params = sizeParams(imgUrl);
            setImageWithParams(AppConfig.getQiniuDomainValue(), imgUrl, params);
        }
    }

    public void setVideoPic(String coverUrl) {
        if (handleRemoteUrl(coverUrl)) {
            String params = "?vframe/png/offset/1/";
            setImageWithParams(AppConfig.getQiniuDomain(), coverUrl, params);
        }
    }

    public void setVideoPic2(String coverUrl) {
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        // Unlike setVideoPic, an http URL also gets the vframe query before loading instead of
        // being loaded as given.
        if (coverUrl.startsWith("http")) {
            coverUrl = coverUrl + "?vframe/png/offset/1/";
            setImageFromUrl(coverUrl);
        } else {
            String params = "?vframe/png/offset/1/";
            setImageWithParams(AppConfig.getQiniuDomain(), coverUrl, params);
        }
    }



}
