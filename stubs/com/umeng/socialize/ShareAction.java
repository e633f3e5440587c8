// Stand-in for Umeng's share SDK (not served): hands a WeChat share to the WeChat stand-in, whose
// answer comes back to the app's WXEntryActivity; other platforms answer through the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The text, page description and thumb are never sent, onCancel is never called, and non-WeChat
 * platforms with an app id report success at once, whereas Umeng opens the chosen platform's app.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        String appId = PlatformConfig.appIds.get(platform);
        if (TextUtils.isEmpty(appId) || web == null) {
            answer(new IllegalStateException("share platform not set up: " + platform));
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.webpageUrl = web.url;
            req.title = web.title;
            req.scene = platform == SHARE_MEDIA.WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            WXAPIFactory.createWXAPI(activity, appId).sendReq(req);
        } else {
            answer(null);
        }
    }

    private void answer(Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (error == null) callback.onResult(platform);
            else callback.onError(platform, error);
        });
    }
}
