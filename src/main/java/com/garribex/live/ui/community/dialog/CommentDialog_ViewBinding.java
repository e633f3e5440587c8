/*
 * Binds CommentDialog's views and click handlers to its inflated layout and undoes that on
 * request. Clicking the input field, the send button and the close view call onClickInput,
 * onSendClick and onClickClose through debounced listeners. unbind clears the dialog's view fields
 * and removes those listeners once; a second call throws.
 */
package com.garribex.live.ui.community.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.umeng.umcrash.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View viewInput;

  private View viewSend;

  private View viewClose;

  /**
   * Each lookup is required and throws IllegalStateException with the quoted field or method name
   * when the id is missing from `source`.
   */
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source,  R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The input view is both a field and a click target, so it is found once, kept for unbind, and
    // then cast to TextView.
    view = Utils.findRequiredView(source,  R.id.et_input, "field 'etInput' and method 'onClickInput'");
    target.etInput = Utils.castView(view,  R.id.et_input, "field 'etInput'", TextView.class);
    this.viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput();
      }
    });
    view = Utils.findRequiredView(source,  R.id.tv_send, "field 'tvSend' and method 'onSendClick'");
    target.tvSend = Utils.castView(view,  R.id.tv_send, "field 'tvSend'", TextView.class);
    this.viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // Pull-to-refresh container used by setupLoader's load-state and refresh helpers, found under
    // the refreshLayout id.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source,  R.id.refreshLayout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source,  R.id.content, "field 'content'", FrameLayout.class);
    // The close view has no field in the dialog; only its listener is bound, and it is kept for
    // unbind.
    view = Utils.findRequiredView(source,  R.id.view_close, "method 'onClickClose'");
    this.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so repeated
    // calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etInput = null;
    target.tvSend = null;
    target.mPtrFrameLayout = null;
    target.content = null;

    this.viewInput.setOnClickListener(null);
    this.viewInput = null;
    this.viewSend.setOnClickListener(null);
    this.viewSend = null;
    this.viewClose.setOnClickListener(null);
    this.viewClose = null;
  }
}
