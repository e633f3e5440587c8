/*
 * Assigns SearchAnchorActivity's list and refresh-frame fields from views found by id in the
 * source view, and clears them on unbind. findRequiredViewAsType throws if a view is missing or
 * has another type, so the layout must hold both ids with these classes.
 */
package com.garribex.live.ui.search.result.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class SearchAnchorActivity_ViewBinding implements Unbinder {
  private SearchAnchorActivity target;

  public SearchAnchorActivity_ViewBinding(SearchAnchorActivity target, View source) {
    this.target = target;

    target.rcvSearchAnchor = Utils.findRequiredViewAsType(source, R.id.rcvSearchAnchor, "field 'rcvSearchAnchor'", RecyclerView.class);
    target.ptrSearchAnchor = Utils.findRequiredViewAsType(source, R.id.ptrSearchAnchor, "field 'ptrSearchAnchor'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchAnchorActivity target = this.target;
    // A second unbind throws. The local copy lets the activity's fields be nulled after the
    // binding's own reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSearchAnchor = null;
    target.ptrSearchAnchor = null;
  }
}
