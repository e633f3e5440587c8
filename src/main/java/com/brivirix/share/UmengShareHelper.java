/*
 * Registers share platform credentials with Umeng and shares web pages through it. initPlatforms
 * reads AppConfig and registers only platforms whose id or key is non-empty, so the AppConfig
 * setters must run first. shareWebPage builds a web card, installs the activity in Umeng's
 * ContextUtil if none is set, and starts the share. releaseShare later clears that context and
 * releases the share API.
 */
package com.brivirix.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.brivirix.config.AppConfig;
import com.brivirix.interfaces.UmShareListener;
import com.brivirix.model.ShareContent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

public class UmengShareHelper {

    public static void initPlatforms() {
        String appId = AppConfig.getWeixinAppId();
        if (!TextUtils.isEmpty(appId)) {
            PlatformConfig.setWeixin(AppConfig.getWeixinAppId(), AppConfig.getWeixinAppSecret());
        }
        String mskey = AppConfig.getWeiboAppKey();
        if (!TextUtils.isEmpty(mskey)) {
            PlatformConfig.setSinaWeibo(AppConfig.getWeiboAppKey(),
                    AppConfig.getWeiboAppKey(),
                    AppConfig.getWeiboRedirectUrl());
        }
        String qqId = AppConfig.getQqAppId();
        if (!TextUtils.isEmpty(qqId)) {
            PlatformConfig.setQQZone(AppConfig.getQqAppId(), AppConfig.getQqAppId());
        }
    }

    public static void releaseShare(Context context) {
        // The global context is cleared only when it is the same one being released, so releasing
        // a different context leaves the active one in place.
        if (ContextUtil.getContext() != null && ContextUtil.getContext().equals(context)) {
            ContextUtil.setContext(null);
        }
        UMShareAPI.get(context).release();
    }

    public static void shareWebPage(Activity context, ShareContent content, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(content.getTargetUrl());
        web.setTitle(content.getTitle());                     //标题
        web.setDescription(content.getContent());  //描述
        UMImage shareImage = null;
        // Thumbnail priority: a non-empty image URL wins, then a supplied bitmap, and only then
        // the icon resource id decoded from the activity's resources.
        if (TextUtils.isEmpty(content.getImageUrl())) {
            if (content.getShareImageBitmap() != null) {
                shareImage = new UMImage(context, content.getShareImageBitmap());
            } else {
                Bitmap og_icon = BitmapFactory.decodeResource(context.getResources(), content.getIcon());
                shareImage = new UMImage(context, og_icon);
            }
        } else {
            shareImage = new UMImage(context, content.getImageUrl());
        }
        web.setThumb(shareImage);
        // An existing global context is kept, not replaced by this activity.
        if (ContextUtil.getContext() == null) {
            ContextUtil.setContext(context);
        }
        new ShareAction(context).setPlatform(share_media).setCallback(new UmShareListener(context)).withText(content.getContent()).withMedia(web).share();
    }
}
