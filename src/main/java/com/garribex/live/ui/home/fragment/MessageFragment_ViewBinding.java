/*
 * Binds a MessageFragment to its inflated layout. The constructor looks up five required views by
 * resource ID and stores them in the fragment's fields. It then attaches debounced click listeners
 * to four more views, each forwarding to a handler method on the fragment. Those four views are
 * kept in fields so unbind can detach their listeners. unbind may run only once; a second call
 * throws because target is already cleared.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MessageTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how unbind detects a
   * repeated call.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove its click listener; the three view fields below serve the same
   * purpose.
   */
  private View friendView;

  private View openView;

  private View deleteView;

  private View allReadView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if source lacks the ID or the view has another type,
    // so the layout must contain every one of these views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", MessageTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    // The label names the handler method and appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.fl_new_friend, "method 'onClickFriend'");
    friendView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // quick double tap calls onClickFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open, "method 'onClickOpen'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onClickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_unread, "method 'onALlRead'");
    allReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onALlRead();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mRefreshLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvFriend = null;
    target.llPermission = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    friendView.setOnClickListener(null);
    friendView = null;
    openView.setOnClickListener(null);
    openView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    allReadView.setOnClickListener(null);
    allReadView = null;
  }
}
