/*
 * Configures and shows the one-key phone binding page through OneKeyLoginManager. It builds a
 * title TextView and a switch-number TextView in code, then hands them, with the user agreement
 * and privacy URLs, to showBindPage. It then requests a token with the caller's listeners. The
 * handler passed to showBindPage opens BindPhoneActivity for result and forwards changeBind as an
 * extra.
 */
package com.garribex.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.user.activity.BindPhoneActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.onekeylogin.OneKeyLoginManager;

public class PhoneBindHelper {


    /**
     * 初始化绑定手机号的授权页面
     * @param callback 回调
     */
    public static void showBindPhoneDialog(Activity activity,int changeBind,OpenLoginAuthListener callback,OneKeyLoginListener onPageListener) {
        // 自定义顶部标题栏
        TextView textView=new TextView(activity);
        // The views are built with the Activity context, while showBindPage itself receives the
        // application instance.
        textView.setText("为防止账号丢失及方便找回，请绑定手机号");
        textView.setTextColor(activity.getResources().getColor(R.color.b1));
        textView.setTextSize(14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Positions the title 150 dp below the top of its parent, centered horizontally.
        layoutParams.topMargin = DensityUtils.dpToPx(activity, 150);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);

        // 自定义手机号码下方切换按钮
        TextView tv = new TextView(activity);
        tv.setTextSize(14);
        tv.setTextColor(activity.getResources().getColor(R.color.a191919));
        tv.setText("使用其他手机号绑定");
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.bottomMargin = DensityUtils.dpToPx(activity, 39);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv.setLayoutParams(relativeParams);
        // The drawable goes on the end side of the text, which follows layout direction.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_biandapan, 0);


        OneKeyLoginManager.getInstance().showBindPage(LiveApplication.getInstance(), textView, tv, LiveCache.getInstance().getUserTreatyUrl(), (context, view) -> {
            // The calling Activity's onActivityResult must match request code 999 to receive the
            // binding result. The lambda captures the Activity, so it has to still be alive when
            // the handler runs.
            activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class).putExtra("changeBind",changeBind), 999);
        },AppConfigUtils.getPrivacyUrl());


        // The token request is made only after the page has been configured with the views and
        // URLs above.
        OneKeyLoginManager.getInstance().requestToken(callback, onPageListener);

    }



}
