/*
 * Binds ChatGreetFragment's pull-to-refresh frame and RecyclerView from the inflated view. It
 * routes taps on the add-custom-message view to onAddCustomMsg through a debouncing click
 * listener. unbind clears those references and removes the listener.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class ChatGreetFragment_ViewBinding implements Unbinder {
  private ChatGreetFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewAddCustomMsg;

  public ChatGreetFragment_ViewBinding(final ChatGreetFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.chat_greet_ptr, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_chat_greet_fragment, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_add_custom_msg, "method 'onAddCustomMsg'");
    viewAddCustomMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomMsg();
      }
    });
  }

  @Override
  public void unbind() {
    ChatGreetFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;

    viewAddCustomMsg.setOnClickListener(null);
    viewAddCustomMsg = null;
  }
}
