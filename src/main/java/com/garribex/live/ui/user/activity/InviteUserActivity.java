/*
 * Shows an invite poster and shares it. onCreate registers on EventBus, adds EditInfoAction to the
 * title bar and loads an InviteContentEntity through BDataLoader; on load it sets the background
 * image and the session user's avatar. A RealNameAlpha event captures the poster layout as a
 * bitmap and opens the share dialog, which is built once from the loaded content. onActivityResult
 * forwards results to the Umeng share API and reports denied permissions, and onDestroy
 * unregisters and releases share resources.
 */
package com.garribex.live.ui.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.base.config.ImageUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.toolbar.EditInfoAction;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.InviteContentEntity;
import com.garribex.live.ui.user.model.InviteUserModel;
import com.garribex.live.ui.user.realname.RealNameAlpha;
import com.garribex.live.utils.upload.ImageUrlBuilder;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.ShareDialog;
import com.brivirix.model.ShareContent;
import com.brivirix.share.UmengShareHelper;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteUserActivity extends BaseActivity {
    @BindView(R.id.ivBg)
    QiniuDraweeView ivBg;
    @BindView(R.id.ivHead)
    QiniuDraweeView ivHead;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;
    @BindView(R.id.linearLayout)
    RelativeLayout relativeLayout;


    /**
     * Built on the first share and reused afterwards.
     */
    ShareDialog shareDialog;

    /**
     * Null until the loader delivers data; onClickShare does nothing before then.
     */
    InviteContentEntity inviteContent;
    Bitmap screenshot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RealNameAlpha events arrive only while
        // this activity exists.
        EventBus.getDefault().register(this);
        titleBar.addRightAction(new EditInfoAction());
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UmengShareHelper.releaseShare(this);
    }

    private void initData() {
        BDataLoader<InviteContentEntity> loader = new BDataLoader<>(this, new InviteUserModel());
        loader.setOnLoadSuccessListener((isSuccess, res) -> {
            inviteContent = res.getData();
            ivBg.setQiniuImageUrl(inviteContent.getBackgroundUrl());
            // The avatar comes from the session's user info, not from the loaded invite content.
            ivHead.setUserImageUrl(UserSession.getInstance().getUserInfo().getFaceUrl());
        });
        loader.load();
    }

    @Subscribe
    public void onInviteShareEvent(RealNameAlpha event) {
        // Captures the layout as drawn at the moment the event arrives.
        screenshot = ImageUtils.getViewBitmap(relativeLayout);
        onClickShare();
    }

    private void onClickShare() {
        if (inviteContent == null) {
            return;
        }
        // Share content is fixed when the dialog is first built; later shares reuse it unchanged.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            ShareContent shareContent = new ShareContent();
            // Without a background URL the app icon is shared; otherwise a preview URL built from
            // the background.
            if (TextUtils.isEmpty(inviteContent.getBackgroundUrl())) {
                shareContent.setIcon(R.mipmap.ic_launcher);
            } else {
                shareContent.setImageUrl(ImageUrlBuilder.buildPreviewUrl(inviteContent.getBackgroundUrl()));
            }
            shareContent.setTargetUrl(inviteContent.getInviteRegisterUrl());
            shareContent.setTitle(inviteContent.getTitle());
            // Null or empty content falls back to the shareContent string resource.
            if (!TextUtils.isEmpty(inviteContent.getContent())) {
                shareContent.setContent(inviteContent.getContent());
            } else {
                shareContent.setContent(getString(R.string.shareContent));
            }
            shareDialog.setShareContent(shareContent);
        }
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the Umeng share flow can complete its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionsChecker.REQUEST_CODE && resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
            ToastUtils.showFail(R.string.permission_denied);
        }
    }
}
