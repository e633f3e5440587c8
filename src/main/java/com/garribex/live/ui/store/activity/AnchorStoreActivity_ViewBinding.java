/*
 * Connects AnchorStoreActivity to its layout. It binds the title bar, avatar and summary text
 * views into the activity's fields, and routes clicks on mtv_more, btn_shop and btn_add_shop to
 * onClickMore, onClickStoreManagement and onClickAddShop through debouncing listeners. The
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls every
 * field and can run only once.
 */
package com.garribex.live.ui.store.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class AnchorStoreActivity_ViewBinding implements Unbinder {
  private AnchorStoreActivity target;

  private View moreClickView;

  private View storeManagementClickView;

  private View addShopClickView;

  public AnchorStoreActivity_ViewBinding(final AnchorStoreActivity target, View source) {
    this.target = target;

    View view;
    // mtv_more is both a bound field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.mtv_more, "field 'mtvMore' and method 'onClickMore'");
    target.mtvMore = Utils.castView(view, R.id.mtv_more, "field 'mtvMore'", TextView.class);
    moreClickView = view;
    // DebouncingOnClickListener only calls doClick when no other click from these listeners is
    // being handled, which stops a fast double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMore();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", MActionBar.class);
    target.mQdvHead = Utils.findRequiredViewAsType(source, R.id.mQdvHead, "field 'mQdvHead'", QiniuDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.mTvShop, "field 'mTvShop'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.mTvTotal, "field 'mTvTotal'", TextView.class);
    target.mTvUsable = Utils.findRequiredViewAsType(source, R.id.mTvUsable, "field 'mTvUsable'", TextView.class);
    target.mtvOnNum = Utils.findRequiredViewAsType(source, R.id.mtv_on_num, "field 'mtvOnNum'", TextView.class);
    target.mTvOverNum = Utils.findRequiredViewAsType(source, R.id.mTvOverNum, "field 'mTvOverNum'", TextView.class);
    target.mTvCloseNum = Utils.findRequiredViewAsType(source, R.id.mTvCloseNum, "field 'mTvCloseNum'", TextView.class);
    target.mTvShopNumber = Utils.findRequiredViewAsType(source, R.id.mTvShopNumber, "field 'mTvShopNumber'", TextView.class);
    // btn_shop and btn_add_shop are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onClickStoreManagement'");
    storeManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStoreManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop, "method 'onClickAddShop'");
    addShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddShop();
      }
    });
  }

  @Override
  public void unbind() {
    AnchorStoreActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvMore = null;
    target.mTitleBar = null;
    target.mQdvHead = null;
    target.mTvName = null;
    target.mTvShop = null;
    target.mTvTotal = null;
    target.mTvUsable = null;
    target.mtvOnNum = null;
    target.mTvOverNum = null;
    target.mTvCloseNum = null;
    target.mTvShopNumber = null;

    // Removing the listeners means the views no longer hold click handlers that reference the
    // activity.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    storeManagementClickView.setOnClickListener(null);
    storeManagementClickView = null;
    addShopClickView.setOnClickListener(null);
    addShopClickView = null;
  }
}
