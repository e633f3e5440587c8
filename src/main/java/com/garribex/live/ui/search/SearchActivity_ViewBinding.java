/*
 * Looks up each view of SearchActivity's layout by id, assigns it to the matching activity field,
 * and wires four clickable views to the activity's handlers. Each clickable view is fetched as a
 * plain View, cast to its field type, kept in a field here and given a DebouncingOnClickListener
 * that calls one activity method. unbind reverses all of it: it nulls the activity's fields,
 * removes the four listeners and clears target, so a second call throws.
 */
package com.garribex.live.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View appChangeView;

  private View searchBackBtnView;

  private View searchGoBtnView;

  private View clearHistoryView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found, cast, stored and given a listener.
    View view;
    // A required lookup fails at binding time when the id is missing or the view has a different
    // type, rather than leaving a null field.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", RecyclerView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", RelativeLayout.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'hotRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_change, "field 'appChange' and method 'onClickedChange'");
    target.appChange = Utils.castView(view, R.id.app_change, "field 'appChange'", TextView.class);
    appChangeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_go_btn, "field 'searchGoBtn' and method 'clickGoSearch'");
    target.searchGoBtn = Utils.castView(view, R.id.search_go_btn, "field 'searchGoBtn'", ImageView.class);
    searchGoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method is also called by the activity's text watcher on every edit.
        target.clickGoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_btn, "field 'searchBackBtn' and method 'clickBack'");
    target.searchBackBtn = Utils.castView(view, R.id.search_back_btn, "field 'searchBackBtn'", TextView.class);
    searchBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", ImageView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as fields only; these two views get no listener here.
    target.searchRecommendTv = Utils.findRequiredViewAsType(source, R.id.search_recommend_tv, "field 'searchRecommendTv'", TextView.class);
    target.ivSearchDelContent = Utils.findRequiredViewAsType(source, R.id.iv_search_del_content, "field 'ivSearchDelContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.fmPtrFrameLayout = null;
    target.lvContent = null;
    target.flowlayout = null;
    target.contentView = null;
    target.historyTitle = null;
    target.hotRecyclerView = null;
    target.appChange = null;
    target.searchGoBtn = null;
    target.searchBackBtn = null;
    target.clearHistory = null;
    target.searchRecommendTv = null;
    target.ivSearchDelContent = null;

    // Removing listeners drops the views' references to the activity through the anonymous
    // classes.
    appChangeView.setOnClickListener(null);
    appChangeView = null;
    searchGoBtnView.setOnClickListener(null);
    searchGoBtnView = null;
    searchBackBtnView.setOnClickListener(null);
    searchBackBtnView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
