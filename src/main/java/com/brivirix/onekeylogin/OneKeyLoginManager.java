/*
 * Wraps the ShanYan one-key login SDK singleton. init registers the app, showLoginPage or
 * showBindPage builds a ShanYanUIConfig, and requestToken opens the auth page. Neither show method
 * displays anything itself; each only hands a theme to setAuthThemeConfig. The wrapper keeps no
 * state apart from its lazily created instance.
 */
package com.brivirix.onekeylogin;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.brivirix.R;
import com.brivirix.config.AppConfig;

public class OneKeyLoginManager {
    private static OneKeyLoginManager instance;
    public static OneKeyLoginManager getInstance() {
        // Created on the first call; the class has no fields, so any instance behaves the same.
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }


    /**
     * Builds the login-page theme with authBgView as the background, the app logo, the number
     * field and a "一键登录" button. The privacy line links userRuleUrl first and privacyUrl second,
     * and the agreement box is shown unchecked.
     */
    public void showLoginPage(Context activity, View authBgView, View logoView, TextView sloganView, String privacyUrl, String userRuleUrl) {
        ShanYanUIConfig authThemeConfig = new ShanYanUIConfig.Builder()
                .addCustomView(authBgView, false, false, null)
                .setNavText("").setLogoOffsetY(67).setLogoImgPath(activity.getResources().getDrawable(R.drawable.onekeylogin_image_logo)).setLogoWidth(176).setLogoHeight(52)
                .setNumberColor(0xFF000000).setNumberSize(23).setNumFieldOffsetY(190).setLogBtnText("一键登录").setLogBtnOffsetY(247).setLogBtnWidth(325).setLogBtnHeight(50).setLogBtnImgPath(activity.getResources().getDrawable(R.drawable.shape_one_login)).setSloganTextSize(11)
                .setSloganOffsetY(220).setSloganTextColor(activity.getResources().getColor(R.color.c_979a9f)).setCheckBoxHidden(false).setCheckedImgPath(activity.getResources().getDrawable(R.drawable.icon_selected_agree)).
                setUncheckedImgPath(activity.getResources().getDrawable(R.drawable.icon_selected_unagree)).setPrivacyState(false).
                setAppPrivacyOne(activity.getString(R.string.ms_live_user_rule), userRuleUrl).setPrivacyOffsetBottomY(43)
                .setPrivacyOffsetX(30).setPrivacyText("登录代表你同意", "和", "", "", "").setPrivacyTextSize(13).setAppPrivacyTwo(activity.getString(R.string.live_private), privacyUrl).setAppPrivacyColor(activity.getResources().getColor(R.color.c_333333), activity.getResources().getColor(R.color.a4))
                .build();
        // Only stores the theme in the SDK singleton, and a later show call replaces it.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(authThemeConfig);
    }

    /**
     * Bind-page variant that hides the logo and adds onLoginBtn as a second custom view whose
     * clicks go to iCustomInterface. The privacy order is swapped so that privacyUrl comes first.
     */
    public void showBindPage(Context activity, View authBgView, TextView onLoginBtn, String privacyUrl, ShanYanCustomInterface iCustomInterface, String userRuleUrl) {
        ShanYanUIConfig authThemeConfig = new ShanYanUIConfig.Builder()
                .addCustomView(authBgView, false, false, null).addCustomView(onLoginBtn, false, false, iCustomInterface)
                .setNavText("").setLogoHidden(true).setNumberColor(0xFF000000).setNumberSize(23).setNumFieldOffsetY(240).setLogBtnText("一键绑定").setLogBtnOffsetY(300).setLogBtnWidth(325)
                .setLogBtnHeight(54).setLogBtnImgPath(activity.getResources().getDrawable(R.drawable.shape_live_2)).setSloganTextSize(11).setSloganOffsetY(214).setSloganTextColor(activity.getResources().getColor(R.color.c_979a9f)).setCheckBoxHidden(false)
                .setAppPrivacyOne(activity.getString(R.string.live_private), privacyUrl).setPrivacyOffsetY(367).setPrivacyOffsetX(80).setPrivacyState(false)
                .setPrivacyText("点击代表你同意", "和", "", "", "").setAppPrivacyTwo(activity.getString(R.string.ms_live_user_rule), userRuleUrl).setAppPrivacyColor(activity.getResources().getColor(R.color.c_333333), activity.getResources().getColor(R.color.a4)).build();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setAuthThemeConfig(authThemeConfig);
    }

    /**
     * Closes the SDK's sign-in page and then drops its listeners. This manager has nothing of its
     * own to reset.
     */
    public void release() {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().removeAllListener();
    }

    /**
     * Closes the auth page but keeps listeners registered, unlike release.
     */
    public void finishAuthActivity() {
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    public void init(Context context) {
        // Registers with AppConfig.getExtraAppId(); the result is only logged, so callers get no
        // signal that init failed.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(context, AppConfig.getExtraAppId(), (i, r) -> {
            // Code 1022 is treated as success; every other code is logged as an error together
            // with its message.
            if (i == 1022) {
                // 初始化成功
                Log.i("OneKeyLoginManager", "初始化成功！");
            } else {
                // 初始化失败
                Log.e("OneKeyLoginManager", "初始化失败！," + i + "," + r);
            }
        });
    }

    public void requestToken(OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        // Opens the SDK auth page using the theme last set by a show method, passing both
        // listeners and the false flag straight through.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().openLoginAuth(false, openListener, loginListener);
    }
}
