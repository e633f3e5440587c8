/*
 * Connects the first-recharge success dialog to its layout. The constructor looks up five gift
 * images, five gift labels, five name labels, five gift rows and the send button in the source
 * view, and stores each in the dialog's matching field. It also routes taps on the send button to
 * onClickSendGift. unbind reverses this: it nulls every field and detaches the button's listener.
 * unbind may run only once.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Holds the dialog only between construction and unbind. After unbind, target is null, and that
 * null marks the binding as cleared.
 */
public class LiveFirstRechargeSuccessDialog_ViewBinding implements Unbinder {
  private LiveFirstRechargeSuccessDialog target;

  /**
   * Keeps the send button apart from the dialog's field. unbind can then still reach the button to
   * remove its listener after target.tvSendGift has been nulled.
   */
  private View sendGiftView;

  public LiveFirstRechargeSuccessDialog_ViewBinding(final LiveFirstRechargeSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view has another type. A layout without any of these ids therefore fails at bind time, not
    // later on use.
    target.ivGift1 = Utils.findRequiredViewAsType(source, R.id.iv_gift_1, "field 'ivGift1'", QiniuDraweeView.class);
    target.ivGift2 = Utils.findRequiredViewAsType(source, R.id.iv_gift_2, "field 'ivGift2'", QiniuDraweeView.class);
    target.ivGift3 = Utils.findRequiredViewAsType(source, R.id.iv_gift_3, "field 'ivGift3'", QiniuDraweeView.class);
    target.ivGift4 = Utils.findRequiredViewAsType(source, R.id.iv_gift_4, "field 'ivGift4'", QiniuDraweeView.class);
    target.ivGift5 = Utils.findRequiredViewAsType(source, R.id.iv_gift_5, "field 'ivGift5'", QiniuDraweeView.class);
    target.tvGift1 = Utils.findRequiredViewAsType(source, R.id.tv_gift_1, "field 'tvGift1'", TextView.class);
    target.tvGift2 = Utils.findRequiredViewAsType(source, R.id.tv_gift_2, "field 'tvGift2'", TextView.class);
    target.tvGift3 = Utils.findRequiredViewAsType(source, R.id.tv_gift_3, "field 'tvGift3'", TextView.class);
    target.tvGift4 = Utils.findRequiredViewAsType(source, R.id.tv_gift_4, "field 'tvGift4'", TextView.class);
    target.tvGift5 = Utils.findRequiredViewAsType(source, R.id.tv_gift_5, "field 'tvGift5'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name_5, "field 'tvName5'", TextView.class);
    // The send button is both a field and a click target. It is found once as a plain View and
    // then cast, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift' and method 'onClickSendGift'");
    target.tvSendGift = Utils.castView(view, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
    sendGiftView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps reaches onClickSendGift
    // once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendGift();
      }
    });
    // The gift rows are kept as plain Views with no cast, so any view type in the layout is
    // accepted for these ids.
    target.lLGift1 = Utils.findRequiredView(source, R.id.ll_gift_1, "field 'lLGift1'");
    target.lLGift2 = Utils.findRequiredView(source, R.id.ll_gift_2, "field 'lLGift2'");
    target.lLGift3 = Utils.findRequiredView(source, R.id.ll_gift_3, "field 'lLGift3'");
    target.lLGift4 = Utils.findRequiredView(source, R.id.ll_gift_4, "field 'lLGift4'");
    target.lLGift5 = Utils.findRequiredView(source, R.id.ll_gift_5, "field 'lLGift5'");
  }

  @Override
  public void unbind() {
    LiveFirstRechargeSuccessDialog target = this.target;
    // The local copy plus this check make a second unbind throw IllegalStateException instead of
    // clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift1 = null;
    target.ivGift2 = null;
    target.ivGift3 = null;
    target.ivGift4 = null;
    target.ivGift5 = null;
    target.tvGift1 = null;
    target.tvGift2 = null;
    target.tvGift3 = null;
    target.tvGift4 = null;
    target.tvGift5 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvSendGift = null;
    target.lLGift1 = null;
    target.lLGift2 = null;
    target.lLGift3 = null;
    target.lLGift4 = null;
    target.lLGift5 = null;

    // The listener is detached through the saved view, because the dialog's own reference was
    // nulled above.
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
  }
}
