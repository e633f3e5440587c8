/*
 * Finds the SwipeCardLayout of LookForTaActivity by ID and sends clicks on the dislike, like and
 * leave views to their methods on the activity. Each clickable view is kept in its own field so
 * unbind can remove that view's listener and clear the references.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.swipecard.SwipeCardLayout;

public class LookForTaActivity_ViewBinding implements Unbinder {
  private LookForTaActivity target;

  private View dislikeView;

  private View addlikeView;

  private View leaveView;

  public LookForTaActivity_ViewBinding(final LookForTaActivity target, View source) {
    this.target = target;

    target.swipeCardLayout = Utils.findRequiredViewAsType(source, R.id.swipeCardLayout, "field 'swipeCardLayout'", SwipeCardLayout.class);
    View view;
    // The same local variable is reused for each of the three views. Each view is saved in its own
    // field before the variable moves on to the next one.
    view = Utils.findRequiredView(source, R.id.view_dislike, "method 'dislike'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislike();
      }
    });
    // Each view gets its own debouncing listener, which ignores taps that come too soon after one
    // already handled.
    view = Utils.findRequiredView(source, R.id.view_addlike, "method 'addlike'");
    addlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addlike();
      }
    });
    // The leave method is wired here as well as declared in the activity's interface, so this
    // click goes through the same method the presenter's view calls.
    view = Utils.findRequiredView(source, R.id.view_leave, "method 'leave'");
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leave();
      }
    });
  }

  @Override
  public void unbind() {
    LookForTaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeCardLayout = null;

    // Each listener is set to null before its field is cleared, so none of the three views keeps a
    // reference to the activity.
    dislikeView.setOnClickListener(null);
    dislikeView = null;
    addlikeView.setOnClickListener(null);
    addlikeView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
  }
}
