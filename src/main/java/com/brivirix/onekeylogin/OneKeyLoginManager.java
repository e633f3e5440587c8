package com.brivirix.onekeylogin;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.a_2;
import com.chuanglan.shanyan_sdk.f.g_2;
import com.chuanglan.shanyan_sdk.f.h_2;
import com.chuanglan.shanyan_sdk.f.i_2;
import com.chuanglan.shanyan_sdk.g.b_2;
import com.brivirix.R;
import com.brivirix.config.AppConfig;

/**
 * Singleton created lazily on the first getInstance call. The class keeps no state of its own.
 */
public class OneKeyLoginManager {
    private static OneKeyLoginManager instance;
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }


    /**
     * Only resources and strings are read from the Context. Texts, link URLs and numeric layout
     * values are fixed here, not supplied by the caller.
     */
    public void showLoginPage(Context activity, View authBgView, View logoView, TextView sloganView, String privacyUrl, String userRuleUrl) {
        b_2 authThemeConfig = new b_2.b_3()
                .J1(authBgView, false, false, null)
                .a2("").Y1(67).X1(activity.getResources().getDrawable(R.drawable.onekeylogin_image_logo)).Z1(176).V1(52)
                .c2(0xFF000000).d2(23).b2(190).T1("一键登录").S1(247).U1(325).Q1(50).R1(activity.getResources().getDrawable(R.drawable.shape_one_login)).m2(11)
                .k2(220).l2(activity.getResources().getColor(R.color.c_979a9f)).O1(false).P1(activity.getResources().getDrawable(R.drawable.icon_selected_agree)).
                n2(activity.getResources().getDrawable(R.drawable.icon_selected_unagree)).h2(false).
                M1(activity.getString(R.string.ms_live_user_rule), userRuleUrl).e2(43)
                .f2(30).i2("登录代表你同意", "和", "", "", "").j2(13).N1(activity.getString(R.string.live_private), privacyUrl).L1(activity.getResources().getColor(R.color.c_333333), activity.getResources().getColor(R.color.a4))
                .K1();
        a_2.b().f(authThemeConfig);
    }

    /**
     * onLoginBtn is passed together with iCustomInterface, while authBgView gets no listener.
     * Privacy and user-rule links go into M1 and N1 in the opposite order from showLoginPage.
     */
    public void showBindPage(Context activity, View authBgView, TextView onLoginBtn, String privacyUrl, i_2 iCustomInterface, String userRuleUrl) {
        b_2 authThemeConfig = new b_2.b_3()
                .J1(authBgView, false, false, null).J1(onLoginBtn, false, false, iCustomInterface)
                .a2("").W1(true).c2(0xFF000000).d2(23).b2(240).T1("一键绑定").S1(300).U1(325)
                .Q1(54).R1(activity.getResources().getDrawable(R.drawable.shape_live_2)).m2(11).k2(214).l2(activity.getResources().getColor(R.color.c_979a9f)).O1(false)
                .M1(activity.getString(R.string.live_private), privacyUrl).g2(367).f2(80).h2(false)
                .i2("点击代表你同意", "和", "", "", "").N1(activity.getString(R.string.ms_live_user_rule), userRuleUrl).L1(activity.getResources().getColor(R.color.c_333333), activity.getResources().getColor(R.color.a4)).K1();
        a_2.b().f(authThemeConfig);
    }

    /**
     * Calls a() and then e() on the shared a_2.b() object. This manager has nothing of its own to
     * reset.
     */
    public void release() {
        a_2.b().a();
        a_2.b().e();
    }

    public void init(Context context) {
        // Only result code 1022 is treated as success. Any other code is just logged with its
        // message; nothing is retried or reported to callers.
        a_2.b().c(context, AppConfig.getExtraAppId(), (i, r) -> {
            if (i == 1022) {
                // 初始化成功
                Log.i("OneKeyLoginManager", "初始化成功！");
            } else {
                // 初始化失败
                Log.e("OneKeyLoginManager", "初始化失败！," + i + "," + r);
            }
        });
    }

    /**
     * The first argument is always false here. Both listeners are passed straight through.
     */
    public void requestToken(h_2 openListener, g_2 loginListener) {
        a_2.b().d(false, openListener, loginListener);
    }
}
