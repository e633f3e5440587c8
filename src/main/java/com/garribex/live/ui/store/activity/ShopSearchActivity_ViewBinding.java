/*
 * Binds the search screen's input, clear icon, history tag layout and history title into
 * ShopSearchActivity and routes three clickable views to its search, clear-history and back
 * handlers. Each view is required by id, and the clickable ones are kept here so unbind can remove
 * their listeners once the fields are nulled.
 */
package com.garribex.live.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.umcrash.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Kept only so that unbind can detach its listener; the activity has no field for this view.
   */
  private View goSearchView;

  private View clearHistoryView;

  private View backView;

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.ivSearchDelContent = Utils.findRequiredViewAsType(source, R.id.iv_search_del_content, "field 'ivSearchDelContent'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.historyTitle, "field 'historyTitle'", RelativeLayout.class);
    // Only a method is bound for this id, so the view is looked up as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.search_go_btn, "method 'clickGoSearch'");
    goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoSearch();
      }
    });
    // Clicks here call onViewClicked, which clears the saved history and reloads it.
    view = Utils.findRequiredView(source, R.id.view_view_clicked_2, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_view_click_back, "method 'onViewClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // this.target is cleared first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.ivSearchDelContent = null;
    target.flowlayout = null;
    target.historyTitle = null;

    goSearchView.setOnClickListener(null);
    goSearchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
