/*
 * Binds the activity's mRecyclerView to the view with id recycler_view_modify_interest_activity
 * inside the source view, and releases it on unbind.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ModifyListActivity_ViewBinding implements Unbinder {
  private ModifyListActivity target;

  public ModifyListActivity_ViewBinding(ModifyListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_modify_interest_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifyListActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
