/*
 * A toolbar share button. The first tap builds a ShareDialog on the tapped view's Activity and
 * registers this action as its custom handler, and later taps reuse that dialog. Picking a
 * platform calls onCustomShare, which records the platform, maps it to a share type and asks
 * ShareBannerModel for banner data for contentId. The callback then either opens the returned URL
 * for SMS or shares a web page built from the title, image, text and link. context is set in
 * onClick2 and shareMedia in onCustomShare, and the callback reads both later, so a tap must come
 * before any share.
 */
package com.garribex.live.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.home.entity.ShareBannerEntity;
import com.garribex.live.ui.home.model.ShareBannerModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.widget.dialog.ShareDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.model.ShareContent;
import com.brivirix.share.UmengShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction2 extends ActionBarAction implements ShareDialog.CustomShareHandler {

    /**
     * Reassigned on every tap from the clicked view and cast to Activity both for the dialog and
     * for sharing, so the button must sit inside an Activity.
     */
    Context context;
    ShareDialog shareDialog;
    ShareBannerModel shareModel;
    String contentId = "";
    /**
     * The platform from the most recent onCustomShare. The callback reads this field rather than a
     * captured value, so if a second platform is picked before the first reply arrives, both
     * replies use the newer platform.
     */
    SHARE_MEDIA shareMedia;

    public ShareAction2(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void onCustomShare(SHARE_MEDIA platform) {
        if (shareModel == null) {
            shareModel = new ShareBannerModel();
        }
        shareMedia = platform;
        //类型0：微信朋友圈、微信好友、QQ好友、QQ空间、短信 1：微博
        String shareType = "";
        // QQ, QZONE, WEIXIN, WEIXIN_CIRCLE and SMS map to 0 and SINA to 1; any other platform
        // keeps the empty string, which is still sent.
        if (platform == SHARE_MEDIA.QQ
                || platform == SHARE_MEDIA.QZONE
                || platform == SHARE_MEDIA.WEIXIN
                || platform == SHARE_MEDIA.WEIXIN_CIRCLE
                || platform == SHARE_MEDIA.SMS) {
            shareType = "0";
        } else if (platform == SHARE_MEDIA.SINA) {
            shareType = "1";
        }
        // The result arrives in resultCallback, not through a return value.
        shareModel.requestShareBanner(contentId, shareType, resultCallback);
    }

    /**
     * A single callback instance serves every banner request made by this action.
     */
    ResModelCallback2<ShareBannerEntity> resultCallback =
            new ResModelCallback2<ShareBannerEntity>() {
                @Override
                public void onError(Throwable throwable) {
                    ApiErrorHandler.handleError(throwable);
                }

                @Override
                public void onSuccess(ShareBannerEntity data) {
                    // For SMS only the returned URL is opened, and a toast tells the user; no
                    // share page is built.
                    if (shareMedia == SHARE_MEDIA.SMS) {
                        //短信
                        VersionUtils.openUrl(data.getUrl(), context);
                        ToastUtils.showSuccess2(R.string.open_sms);
                    } else {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setTitle(data.getTitle());
                        shareContent.setImageUrl(AppConfig.getQiniuDomain() + data.getPic() + "?imageView2/2/q/20/format/jpg");
                        shareContent.setContent(data.getContent());
                        shareContent.setTargetUrl(data.getUrl());
                        shareContent.setIcon(R.mipmap.ic_launcher);
                        UmengShareHelper.shareWebPage((Activity) context, shareContent,
                                shareMedia);
                    }
                }
            };

    @Override
    public void onClick2(View view) {
        context = view.getContext();
        // Built only once per action. The ShareContent here carries just an event name, and the
        // actual title, image and link are filled in the callback after the banner request
        // returns.
        if (shareDialog == null) {
            shareDialog = new ShareDialog((Activity) context);
            shareDialog.setCustomHandler(this);
            ShareContent shareContent = new ShareContent();
            shareContent.setUmengEvent("ShareAction");
            shareDialog.setShareContent(shareContent);
        }
        shareDialog.show();
    }

    @Override
    public int getTextColor() {
        return R.color.toolbar_title_c;
    }

    @Override
    public int getTitleRes() {
        return R.string.share;
    }
}
