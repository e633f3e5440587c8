// Stand-in for the UI kit's ButterKnife R2: constant copies of the ids of aapt's R that annotations name.
package com.tencent.qcloud.tim.uikit;

/**
 * Each id here is read from R, while the R2 that ButterKnife generates holds the literal int
 * values.
 */
public final class R2 {
    public static final class id {
        public static final int btn_close = R.id.btn_close;
        public static final int btn_send_gift = R.id.btn_send_gift;
        public static final int btn_update_gift = R.id.btn_update_gift;
        public static final int horizontals_scrollview_gift_tip = R.id.horizontals_scrollview_gift_tip;
        public static final int progress_bar = R.id.progress_bar;
        public static final int rb_box = R.id.rb_box;
        public static final int rl_gift_panel = R.id.rl_gift_panel;
        public static final int rl_recharge = R.id.rl_recharge;
        public static final int tl_tab = R.id.tl_tab;
        public static final int tv_coin_num = R.id.tv_coin_num;
        public static final int tv_error = R.id.tv_error;
        public static final int tv_marqueeforever = R.id.tv_marqueeforever;
        public static final int tv_touch_screen = R.id.tv_touch_screen;
        public static final int view_divider = R.id.view_divider;
        public static final int view_pager = R.id.view_pager;
    }
}
