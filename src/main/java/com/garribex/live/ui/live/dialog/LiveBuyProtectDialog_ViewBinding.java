/*
 * Wires LiveBuyProtectDialog to its layout. The constructor stores the three privilege images, the
 * three tab check boxes, the balance label and the time label in the dialog. It also sends
 * debounced clicks from the tabs, the buy view and the close view to the matching dialog methods.
 * The five clicked views are held here too, so unbind can remove their listeners after nulling the
 * dialog's fields. Binding must finish before the dialog's onCreateView continues, because its
 * touch listeners and loader callback use these fields.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.HighlightTextView;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

public class LiveBuyProtectDialog_ViewBinding implements Unbinder {
  private LiveBuyProtectDialog target;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View goBuyView;

  private View closeView;

  public LiveBuyProtectDialog_ViewBinding(LiveBuyProtectDialog target, View source) {
    this.target = target;

    View view;
    target.ivPrivilegeGift = Utils.findRequiredViewAsType(source, R.id.iv_privilege_gift, "field 'ivPrivilegeGift'", QiniuDraweeView.class);
    target.ivPrivilegeEnter = Utils.findRequiredViewAsType(source, R.id.iv_privilege_enter, "field 'ivPrivilegeEnter'", QiniuDraweeView.class);
    target.ivPrivilegeHead = Utils.findRequiredViewAsType(source, R.id.iv_privilege_head, "field 'ivPrivilegeHead'", QiniuDraweeView.class);
    // Each tab view is found once, cast into the dialog field and given the click listener, so the
    // field and the listener refer to the same check box.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClickTab1'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", CheckBox.class);
    tab1View = view;
    // Debouncing keeps a rapid double tap from running the tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onClickTab2'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", CheckBox.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onClickTab3'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", CheckBox.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTab3(v);
      }
    });
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", HighlightTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The buy and close views have no field in the dialog, so they are referenced only here.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onClickGoBuy'");
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoBuy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_privilege_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBuyProtectDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivilegeGift = null;
    target.ivPrivilegeEnter = null;
    target.ivPrivilegeHead = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvDiamond = null;
    target.tvTime = null;

    // Listeners are removed through the retained views because the dialog's fields are already
    // null.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
