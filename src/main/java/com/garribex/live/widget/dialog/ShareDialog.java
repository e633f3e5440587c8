/*
 * A bottom sheet that offers share targets for a ShareContent. onInitViews makes the dialog the
 * click listener for every target and hides the targets whose platform AppConfigUtils reports as
 * disabled; show applies the title. Each app-based target first checks that the matching app
 * package is installed and records an analytics event. It then branches on customHandler. If a
 * handler is set, the handler alone receives the SHARE_MEDIA value and the dialog stays open. If
 * not, UmengShareHelper shares the page, the dialog dismisses and the ShareListener is told.
 * setShareContent must be called before show or any share click, because those paths read
 * shareContent.
 */
package com.garribex.live.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.bottomdialog.BaseBottomDialog;
import com.brivirix.model.ShareContent;
import com.brivirix.share.UmengShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

  /**
   * Read for the analytics event id, the shared web page and the copied url.
   */
  ShareContent shareContent;
  ShareListener shareListener;
  /**
   * When set, replaces the built-in action for every target except tvAction and tvInvite.
   */
  CustomShareHandler customHandler;
  /**
   * Kept from the constructor and cast to Activity for each share call.
   */
  Context context2;
  public String shareText = "";
  TextView titleView;
  /**
   * Default title; setTitle replaces it, and show writes it to titleView.
   */
  String title = "分享";

  public ShareDialog(Context mContext) {
    // mContext must be an Activity, or this cast throws ClassCastException.
    super((Activity) mContext, new Object());
    context2 = mContext;
  }

  @Override
  public View createRootView() {
    return findViewById(R.id.llSharing);
  }

  @Override
  public void onInitViews(Object... args) {
    findViewById(R.id.ivWechat).setOnClickListener(this);
    findViewById(R.id.friend_circle).setOnClickListener(this);

    findViewById(R.id.ivRich).setOnClickListener(this);
    findViewById(R.id.ivQQ).setOnClickListener(this);
    findViewById(R.id.ivQQZone).setOnClickListener(this);
    findViewById(R.id.tvInvite).setOnClickListener(this);
    findViewById(R.id.ivDown).setOnClickListener(this);

    findViewById(R.id.tvAction).setOnClickListener(this);

    // ivRich shares to SHARE_MEDIA.SINA and is shown only while isWeiboEnabled is true.
    findViewById(R.id.ivRich).setVisibility(
        AppConfigUtils.isWeiboEnabled() ? View.VISIBLE : View.GONE);

    // One flag drives both QQ targets and their containers ll_qq and ll_qzone, and another drives
    // both WEIXIN targets, so each platform's entries show or hide together.
    int qqVisible = AppConfigUtils.isQqEnabled() ? View.VISIBLE : View.GONE;
    int wechatVisible = AppConfigUtils.isWechatEnabled() ? View.VISIBLE : View.GONE;
    findViewById(R.id.ivQQ).setVisibility(qqVisible);
    findViewById(R.id.ivQQZone).setVisibility(qqVisible);
    findViewById(R.id.ivWechat).setVisibility(wechatVisible);
    findViewById(R.id.friend_circle).setVisibility(wechatVisible);
    findViewById(R.id.ll_qq).setVisibility(qqVisible);
    findViewById(R.id.ll_qzone).setVisibility(qqVisible);

    // Kept so that show can write the title without looking the view up again.
    titleView = ((TextView) findViewById(R.id.tvTitle));

  }

  public void setShareContent(ShareContent shareContent) {
    this.shareContent = shareContent;
  }

  public void setCustomHandler(CustomShareHandler customHandler) {
    this.customHandler = customHandler;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * 设置分享监听器，分享完成后通知
   */
  public void setShareListener(ShareListener shareListener) {
    this.shareListener = shareListener;
  }

  @Override
  public void onPreInit(Object... args) {

  }

  /**
   * Reached only on the built-in paths, never when customHandler took the click.
   */
  private void notifyShareListener(SHARE_MEDIA shareMedia) {
    if (shareListener != null) {
      shareListener.onShare(shareMedia);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivWechat:
        // If the package named by package_wx is missing, only a failure toast appears: no event is
        // recorded, nothing is shared and the dialog stays open.
        if (VersionUtils.isAppInstalled(context2, context2.getString(R.string.package_wx))) {
          reportShareEvent("weixin");
          if (customHandler != null) {
            customHandler.onCustomShare(SHARE_MEDIA.WEIXIN);
          } else {
            UmengShareHelper.shareWebPage((Activity) context2, shareContent, SHARE_MEDIA.WEIXIN);
            dismiss();
            notifyShareListener(SHARE_MEDIA.WEIXIN);
          }
        } else {
          ToastUtils.showFail2(R.string.tip_no_install_wx);
        }
        break;
      case R.id.friend_circle:
        if (VersionUtils.isAppInstalled(context2, context2.getString(R.string.package_wx))) {
          reportShareEvent("wxpyq");
          if (customHandler != null) {
            customHandler.onCustomShare(SHARE_MEDIA.WEIXIN_CIRCLE);
          } else {
            UmengShareHelper.shareWebPage((Activity) context2, shareContent,
                SHARE_MEDIA.WEIXIN_CIRCLE);
            dismiss();
            notifyShareListener(SHARE_MEDIA.WEIXIN_CIRCLE);
          }
        } else {
          ToastUtils.showFail2(R.string.tip_no_install_wx);
        }
        break;
      case R.id.ivRich:
        if (VersionUtils.isAppInstalled(context2, context2.getString(R.string.package_wb))) {
          reportShareEvent("weibo");
          if (customHandler != null) {
            customHandler.onCustomShare(SHARE_MEDIA.SINA);
          } else {
            UmengShareHelper.shareWebPage((Activity) context2, shareContent, SHARE_MEDIA.SINA);
            dismiss();
            notifyShareListener(SHARE_MEDIA.SINA);
          }
        } else {
          ToastUtils.showFail2(R.string.tip_no_install_wb);
        }
        break;
      // Copy needs no installed app. It copies the target url, shows a success toast and reports
      // SHARE_MEDIA.SMS, and unlike the other built-in paths it leaves the dialog open.
      case R.id.ivDown:
        reportShareEvent("copy");
        if (customHandler != null) {
          customHandler.onCustomShare(SHARE_MEDIA.SMS);
        } else {
          VersionUtils.copyToClipboard(shareContent.getTargetUrl(),
              context2);
          ToastUtils.showSuccess2(R.string.cpied);
          notifyShareListener(SHARE_MEDIA.SMS);
        }
        break;
      case R.id.ivQQ:
        if (VersionUtils.isAppInstalled(context2, context2.getString(R.string.package_qq))) {
          reportShareEvent("qq");
          if (customHandler != null) {
            customHandler.onCustomShare(SHARE_MEDIA.QQ);
          } else {
            UmengShareHelper.shareWebPage((Activity) context2, shareContent, SHARE_MEDIA.QQ);
            dismiss();
            notifyShareListener(SHARE_MEDIA.QQ);
          }
        } else {
          ToastUtils.showFail2(R.string.tip_no_install_qq);
        }
        break;
      case R.id.ivQQZone:
        if (VersionUtils.isAppInstalled(context2, context2.getString(R.string.package_qq))) {
          reportShareEvent("qzone");
          if (customHandler != null) {
            customHandler.onCustomShare(SHARE_MEDIA.QZONE);
          } else {
            UmengShareHelper.shareWebPage((Activity) context2, shareContent, SHARE_MEDIA.QZONE);
            dismiss();
            notifyShareListener(SHARE_MEDIA.QZONE);
          }
        } else {
          ToastUtils.showFail2(R.string.tip_no_install_qq);
        }
        break;
      case R.id.tvAction:
        dismiss();
        break;
      case R.id.tvInvite:
        // The format joins the parameters with "&", so the configured invite url is expected to
        // carry a query already; h and k are HeaderHelper's header value and signature code.
        WebActivity.start(
            context2,
            String.format("%s&h=%s&k=%s", AppConfig.getGarremexInviteUrl(),
                HeaderHelper.getInstance().getHeaderH(),
                HeaderHelper.getInstance().getSignatureCode()),
            LiveApplication.getInstance().getString(R.string.invite_friend), "",
            false, false);
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_share;
  }

  @Override
  public void show() {
    super.show();
    // Applied on each show, so a setTitle call takes effect the next time the dialog opens.
    titleView.setText(title);
    boolean isAnchor =
        UserSession.getInstance().isAnchor() || UserSession.getInstance().isPromoter();
    if (!isAnchor && !TextUtils.equals(ShareContent.FROM_LIVE_ROOM, shareContent.getFrom())
        && shareContent != null && TextUtils.equals(shareContent.getFrom(),
        ShareContent.FROM_USER_HOME_PAGE)) {

    }
  }

  private void reportShareEvent(String type) {
    HashMap<String, String> map = new HashMap<>();
    map.put("type", type);
    // The event id comes from the ShareContent and the target goes in as the type attribute; for
    // example, tapping ivQQ sends {type=qq} under that content's event.
    MobclickAgent.onEvent(context2, shareContent.getUmengEvent(), map);
  }

  /**
   * Receives the chosen target in place of the built-in share; the dialog neither dismisses nor
   * notifies the ShareListener on this path.
   */
  public interface CustomShareHandler {
    void onCustomShare(SHARE_MEDIA target);
  }

  /**
   * Told which target was used after a built-in share or copy.
   */
  public interface ShareListener {
    void onShare(SHARE_MEDIA shareMedia);
  }
}
