/*
 * Decides whether VIP expiry reminders apply, using the current user's VIP flag and end time from
 * UserSession and a three-day window. It also opens the VIP web page. getVipDaysLeft feeds the
 * other checks. A process-wide flag remembers that the page was opened, so the tip is not shown
 * again.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.TextView;

import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.web.WebActivity;

public class VipTrialUtils {
    private static boolean vipPromptShown = false;
    /**
     * Window size in days. A VIP with 1 to 3 days left qualifies, while 0 or negative does not.
     */
    private static Long trialDays = 3L;
    public static boolean isVipWithinTrial() {
        UserInfoDetailEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        // Days left is computed twice here. For example, 2 days left passes both bounds, while 4
        // fails the upper one.
        return UserSession.getInstance().getUserInfo().isVip()
                && getVipDaysLeft() > 0 && getVipDaysLeft() <= trialDays;
    }

    /**
     * 是否显示vip
     **/
    public static boolean shouldShowVipTip() {
        // vipPromptShown is only ever set to true, in openVipPage. Once the page is opened, the
        // tip stays hidden for the rest of the process.
        return isVipWithinTrial() && !vipPromptShown;
    }

    /**
     * 判断是否显示弹窗
     **/
    public static boolean isVipRenewalDue() {
        if (UserSession.getInstance().getUserInfo().isVip() && getVipDaysLeft() > 0) {
            // The reminder counts as dismissed today when the stored value equals the user id
            // followed by today's date string. That suppresses it until the date changes.
            boolean sameDayCheck = UserSession.getInstance().getLastVipIgnore()
                    .equals(UserSession.getInstance().getUserId2() + DateUtils.getToday());
            return getVipDaysLeft() <= trialDays && !sameDayCheck;
        }
        return false;
    }

    /**
     * vip 剩余天数
     **/
    public static long getVipDaysLeft() {
        if (UserSession.getInstance().getUserInfo().isVip()) {
            String vipEndTime = UserSession.getInstance().getUserInfo().getVipEndTime();
            if (!TextUtils.isEmpty(vipEndTime)) {
                // Takes the first ten characters of the end time as the date part. A shorter
                // string throws StringIndexOutOfBoundsException.
                String endTime1 = vipEndTime.substring(0, 10);
                return DateUtils.daysBetween(DateUtils.getToday(), endTime1);
            } else {
                // Integer.MIN_VALUE marks a missing end time, so every greater-than-zero check in
                // the callers fails.
                return Integer.MIN_VALUE;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 跳转Vip 页面
     **/
    public static void openVipPage(Context context) {
        vipPromptShown = true;
        String vipNoOpenUrl = AppConfig.getVipNoOpenUrl();
        // VIP users get the open URL, and everyone else gets the not-open URL.
        WebActivity.start(context, UserSession.getInstance().getUserInfo().isVip()
                ? AppConfig.getVipOpenUrl() : vipNoOpenUrl, "", "", false, false);
    }

    /**
     * 应用 渐变色
     **/
    public static void applyGradientText(TextView textView, boolean open) {
        int startColor;
        int endColor;
        if (open) {
            startColor = Color.parseColor("#FEC439");
            endColor = Color.parseColor("#FDA408");
        } else {
            startColor = Color.parseColor("#333333");
            endColor = startColor;
        }
        // The gradient runs from the view's top-left to its width and one line height. Before
        // layout the width is 0, so the gradient becomes vertical. Equal colors in the closed case
        // give a solid #333333.
        LinearGradient linearGradient = new LinearGradient(0, 0,
                textView.getWidth(), textView.getLineHeight(), startColor,
                endColor, Shader.TileMode.REPEAT);
        textView.getPaint().setShader(linearGradient);
    }

}
