/*
 * Binds StoreManagementActivity's view fields to views found under a root view and routes clicks
 * on three views to the activity's handlers. The clicked views are kept so unbind can detach their
 * listeners; unbind also nulls every bound field and may run only once.
 */
package com.garribex.live.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class StoreManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is also how a second unbind is detected.
   */
  private StoreManagementActivity target;

  private View addShopView;

  private View connectWithDynamicView;

  private View addStoreView;

  public StoreManagementActivity_ViewBinding(final StoreManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_StoreManagement, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
    target.mLlStoreManaGement = Utils.findRequiredViewAsType(source, R.id.ll_StoreManagement, "field 'mLlStoreManaGement'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.RL_AddShop, "field 'mRlStoreManaGement' and method 'onClickedAddShop'");
    target.mRlStoreManaGement = Utils.castView(view, R.id.RL_AddShop, "field 'mRlStoreManaGement'", RelativeLayout.class);
    addShopView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap cannot send two batch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAddShop();
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvSellNumber = Utils.findRequiredViewAsType(source, R.id.tv_sellNumber, "field 'mTvSellNumber'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.ivSearchDelContent = Utils.findRequiredViewAsType(source, R.id.iv_search_del_content, "field 'ivSearchDelContent'", ImageView.class);
    // Kept as a plain View, so no cast or type check is made.
    target.mLlConnectWithDynamic = Utils.findRequiredView(source, R.id.ll_connect_with_dynamic, "field 'mLlConnectWithDynamic'");
    view = Utils.findRequiredView(source, R.id.tv_connect_with_dynamic, "field 'mTvConnectWithDynamic' and method 'onClickedConnectDynamic'");
    target.mTvConnectWithDynamic = view;
    connectWithDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedConnectDynamic();
      }
    });
    // This button has no field; it is looked up only so its click reaches onClickedAddStore.
    view = Utils.findRequiredView(source, R.id.btn_AddShop, "method 'onClickedAddStore'");
    addStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAddStore();
      }
    });
  }

  @Override
  public void unbind() {
    StoreManagementActivity target = this.target;
    // A second unbind throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mLlStoreManaGement = null;
    target.mRlStoreManaGement = null;
    target.mTvNumber = null;
    target.mTvSellNumber = null;
    target.editContent = null;
    target.ivSearchDelContent = null;
    target.mLlConnectWithDynamic = null;
    target.mTvConnectWithDynamic = null;

    // Listeners are removed so the views stop holding the activity through their click handlers.
    addShopView.setOnClickListener(null);
    addShopView = null;
    connectWithDynamicView.setOnClickListener(null);
    connectWithDynamicView = null;
    addStoreView.setOnClickListener(null);
    addStoreView = null;
  }
}
