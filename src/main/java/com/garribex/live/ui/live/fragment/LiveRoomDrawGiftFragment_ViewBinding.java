/*
 * Looks up each view the fragment needs by id, assigns it to its field, and attaches a
 * DebouncingOnClickListener to five of them that forwards to the fragment's click method. unbind
 * clears the view fields, detaches those listeners and drops the target.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.giftbuilder.view.DrawGiftView;
import com.tencent.qcloud.tim.uikit.R;

public class LiveRoomDrawGiftFragment_ViewBinding implements Unbinder {
  private LiveRoomDrawGiftFragment target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View clearOneStrokeView;

  private View clearView;

  private View sendView;

  /**
   * The close and recharge views have no fragment field; they are held here only to attach and
   * later remove their click forwarding.
   */
  private View closeView;

  private View rechargeView;

  public LiveRoomDrawGiftFragment_ViewBinding(final LiveRoomDrawGiftFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTouchScreen = Utils.findRequiredViewAsType(source, R.id.tv_touch_screen_please, "field 'mTvTouchScreen'", TextView.class);
    target.mTvGiftTips = Utils.findRequiredViewAsType(source, R.id.tv_gift_tips, "field 'mTvGiftTips'", TextView.class);
    target.mLiveRoomGiftDrawView = Utils.findRequiredViewAsType(source, R.id.view_live_gift_draw, "field 'mLiveRoomGiftDrawView'", DrawGiftView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_one_stroke, "field 'mImageClearOneStroke' and method 'onClickClearOneStroke'");
    target.mImageClearOneStroke = Utils.castView(view, R.id.iv_clear_one_stroke, "field 'mImageClearOneStroke'", ImageView.class);
    clearOneStrokeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, which keeps rapid taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearOneStroke();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_all, "field 'mImageClear' and method 'onClickClear'");
    target.mImageClear = Utils.castView(view, R.id.iv_clear_all, "field 'mImageClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoin'", TextView.class);
    // Because of the debounce, a quick double tap on send reaches onClickSend only once, before
    // the fragment disables the button itself.
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "field 'mBtnSendGift' and method 'onClickSend'");
    target.mBtnSendGift = Utils.castView(view, R.id.btn_send_gift, "field 'mBtnSendGift'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    // No field is assigned here; the view is found only so onClickClose can be attached to it.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog_live_gift, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // Clicks are forwarded to onClickReCharge, which opens the account screen and logs an event.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickReCharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReCharge();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomDrawGiftFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.mTvTouchScreen = null;
    target.mTvGiftTips = null;
    target.mLiveRoomGiftDrawView = null;
    target.mImageClearOneStroke = null;
    target.mImageClear = null;
    target.mRecyclerView = null;
    target.mTvCoin = null;
    target.mBtnSendGift = null;

    // Each listener is removed before its reference is dropped, so a late click cannot call into
    // the fragment.
    clearOneStrokeView.setOnClickListener(null);
    clearOneStrokeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
