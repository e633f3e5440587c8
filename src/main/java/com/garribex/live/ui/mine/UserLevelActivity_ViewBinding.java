/*
 * Connects UserLevelActivity to its layout: the privilege grid is looked up into mPrivilegeRv, and
 * the btn_update view gets a debouncing click listener that calls onClickUpdate. unbind nulls the
 * field and detaches the listener from the stored view2131296594. It throws on a second call
 * because target is cleared on the first.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserLevelActivity_ViewBinding implements Unbinder {
  private UserLevelActivity target;

  private View view2131296594;

  public UserLevelActivity_ViewBinding(final UserLevelActivity target, View source) {
    this.target = target;

    View view;
    target.mPrivilegeRv = Utils.findRequiredViewAsType(source, R.id.act_my_level_level_privilege_rv, "field 'mPrivilegeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    view2131296594 = view;
    // The debouncing listener ignores a second click that arrives before its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    UserLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivilegeRv = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
