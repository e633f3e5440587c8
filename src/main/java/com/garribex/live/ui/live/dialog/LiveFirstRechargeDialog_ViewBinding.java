/*
 * Connects a LiveFirstRechargeDialog to its inflated view. The constructor looks up twenty-one
 * required views by id into the dialog's fields: five gift images, five counts, five names, the
 * title and five slot layouts. It also puts a debounced click listener on tv_buy that calls
 * onClickBuy. unbind nulls those fields and detaches the listener, and it throws if called twice
 * because the target reference is cleared on the first call.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class LiveFirstRechargeDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private LiveFirstRechargeDialog target;

  /**
   * The tv_buy view, kept so that unbind can remove its click listener.
   */
  private View view2131299338;

  public LiveFirstRechargeDialog_ViewBinding(LiveFirstRechargeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatch between layout and fields surfaces when the dialog binds.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The slot layouts are bound as plain View because the dialog only changes their visibility.
    target.lLGift1 = Utils.findRequiredView(source, R.id.ll_gift_1, "field 'lLGift1'");
    target.lLGift2 = Utils.findRequiredView(source, R.id.ll_gift_2, "field 'lLGift2'");
    target.lLGift3 = Utils.findRequiredView(source, R.id.ll_gift_3, "field 'lLGift3'");
    target.lLGift4 = Utils.findRequiredView(source, R.id.ll_gift_4, "field 'lLGift4'");
    target.lLGift5 = Utils.findRequiredView(source, R.id.ll_gift_5, "field 'lLGift5'");
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
    view2131299338 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls onClickBuy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFirstRechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of nulling them again.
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
    // Once tvTitle is null, the dialog's presenter callbacks return early instead of updating
    // views.
    target.tvTitle = null;
    target.lLGift1 = null;
    target.lLGift2 = null;
    target.lLGift3 = null;
    target.lLGift4 = null;
    target.lLGift5 = null;

    // Removing the listener stops a later tap from calling onClickBuy on a dialog whose views are
    // released.
    view2131299338.setOnClickListener(null);
    view2131299338 = null;
  }
}
