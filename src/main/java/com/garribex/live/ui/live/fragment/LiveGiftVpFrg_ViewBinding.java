/*
 * Binds the gift panel fragment's views in the ButterKnife style. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the fragment and attaches a
 * DebouncingOnClickListener that calls the matching fragment handler. The clickable views are also
 * kept in private fields so that unbind can remove their listeners. unbind clears the fragment's
 * view fields and those listeners, and it can run only once.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.GiftTabLayout;
import com.garribex.live.widget.MarqueeForeverText;
import com.tencent.qcloud.tim.uikit.R;

public class LiveGiftVpFrg_ViewBinding implements Unbinder {
  private LiveGiftVpFrg target;

  private View viewErrorTxt;

  private View viewUpdateGift;

  private View viewSendGift;

  private View viewBox;

  private View viewTouchScreen;

  private View viewRecharge;

  private View viewClose;

  /**
   * Utils.findRequiredView fails when an id is missing from the source layout, and the description
   * string names the field or method in that error. The description for a view that is both a
   * field and a click target names both.
   */
  public LiveGiftVpFrg_ViewBinding(final LiveGiftVpFrg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_coin_num, "field 'tvCoinNum'");
    target.tvCoinNum = Utils.castView(view, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClickErrorTxt'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    viewErrorTxt = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so rapid
    // taps cannot trigger a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickErrorTxt();
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = Utils.castView(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tl_tab, "field 'mTabLayout'");
    target.mTabLayout = Utils.castView(view, R.id.tl_tab, "field 'mTabLayout'", GiftTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update_gift, "field 'btnUpdateGift' and method 'onClickUpdate'");
    target.btnUpdateGift = Utils.castView(view, R.id.btn_update_gift, "field 'btnUpdateGift'", CheckBox.class);
    viewUpdateGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "field 'btnSendGift' and method 'onClickGive'");
    target.btnSendGift = Utils.castView(view, R.id.btn_send_gift, "field 'btnSendGift'", Button.class);
    viewSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_box, "field 'rbBox' and method 'onClickShowBoxItem'");
    target.rbBox = Utils.castView(view, R.id.rb_box, "field 'rbBox'", TextView.class);
    viewBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowBoxItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marqueeforever, "field 'mTvGiftTip'");
    target.mTvGiftTip = Utils.castView(view, R.id.tv_marqueeforever, "field 'mTvGiftTip'", MarqueeForeverText.class);
    view = Utils.findRequiredView(source, R.id.horizontals_scrollview_gift_tip, "field 'mHorizontalsScrollviewGiftTip'");
    target.mHorizontalsScrollviewGiftTip = Utils.castView(view, R.id.horizontals_scrollview_gift_tip, "field 'mHorizontalsScrollviewGiftTip'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    // Plain View fields are assigned directly, without a cast.
    target.mViewDivider = view;
    view = Utils.findRequiredView(source, R.id.tv_touch_screen, "field 'mTvTouchScreen' and method 'onClickTouchScreen'");
    target.mTvTouchScreen = view;
    viewTouchScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTouchScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift_panel, "field 'mRlGiftPanel'");
    target.mRlGiftPanel = view;
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'mRecharge' and method 'onClickRecharge'");
    target.mRecharge = view;
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge();
      }
    });
    // The close button is bound only for its click; the fragment has no field for it, so only the
    // local reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    LiveGiftVpFrg target = this.target;
    // The target is set to null first, so a second unbind reaches this check and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its methods check mRecharge and
    // tvCoinNum for null.
    target.viewPager = null;
    target.tvCoinNum = null;
    target.tvError = null;
    target.progressBar = null;
    target.mTabLayout = null;
    target.btnUpdateGift = null;
    target.btnSendGift = null;
    target.rbBox = null;
    target.mTvGiftTip = null;
    target.mHorizontalsScrollviewGiftTip = null;
    target.mViewDivider = null;
    target.mTvTouchScreen = null;
    target.mRlGiftPanel = null;
    target.mRecharge = null;

    // Removing each listener stops a view that outlives the binding from calling back into the
    // fragment.
    viewErrorTxt.setOnClickListener(null);
    viewErrorTxt = null;
    viewUpdateGift.setOnClickListener(null);
    viewUpdateGift = null;
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
    viewBox.setOnClickListener(null);
    viewBox = null;
    viewTouchScreen.setOnClickListener(null);
    viewTouchScreen = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
