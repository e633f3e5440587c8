/*
 * Builds query suffixes for image URLs with storage-side processing parameters. Thumbnail sizes
 * come from a layout code, and GIF and WebP URLs get special suffixes.
 */
package com.garribex.live.utils.upload;

import android.os.Build;
import android.text.TextUtils;

public class ImageUrlBuilder {

    /**
     * 带缩略图参数的url
     */
    public static String buildThumbnailUrl(String url, int layoutType) {
        // Codes 1 to 5 give squares of 120, 240, 360, 480 and 720 pixels; any other code gives 0
        // by 0.
        if (url == null || TextUtils.isEmpty(url)) {
            return null;
        }

        int width = 0;
        int height = 0;

        switch (layoutType) {
            case 1:
                width = 120;
                height = 120;
                break;
            case 2:
                width = 240;
                height = 240;
                break;
            case 3:
                width = 360;
                height = 360;
                break;
            case 4:
                width = 480;
                height = 480;
                break;
            case 5:
                width = 720;
                height = 720;
                break;
        }

        // set some fixed output size as the layout
        return buildResizedUrl(url, width, height);
    }

    /**
     * 添加尺寸
     */
    public static String buildResizedUrl(String url, int width, int height) {
        // Returns only the suffix, not the URL itself. For "x.png" and 240 by 240 it gives
        // "?imageView2/2/format/webp/w/240/h/240"; any "gif" or "webp" in the URL wins over size.
        String separator = "?";
        if (url.contains("?")) {
            separator = "&";
        }
        if (url.contains("gif")) {
            return separator + "imageView2/2/format/gif";
        }
        if (url.contains("webp")) {
            return separator;
        }
        return separator + buildSizeParams(width + "", height + "");
    }

    /**
     * 预览图参数
     */
    public static String buildPreviewUrl(String url) {
        // A URL that already has a query is returned unchanged.
        String result = url;
        if (!url.contains("?")) {
            //优化预览图，质量压到20
            result = url + "?imageView2/2/q/20/format/jpg";
        }

        return result;
    }

    private static String buildSizeParams(String w, String h) {
        String wh = "/w/" + w + "/h/" + h;
        // WebP output is chosen on API levels above ICE_CREAM_SANDWICH, and JPEG otherwise.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return "imageView2/2/format/webp" + wh;
        } else {
            return "imageView2/2/format/jpg" + wh;
        }
    }
}
