/*
 * Assigns SearchLiveActivity's list and refresh-frame fields from views found by id in the source
 * view, and nulls them on unbind. The ids and classes match those of SearchAnchorActivity's
 * binding because both screens use the same layout.
 */
package com.garribex.live.ui.search.result.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class SearchLiveActivity_ViewBinding implements Unbinder {
  private SearchLiveActivity target;

  public SearchLiveActivity_ViewBinding(SearchLiveActivity target, View source) {
    this.target = target;

    target.rcvSearchAnchor = Utils.findRequiredViewAsType(source, R.id.rcvSearchAnchor, "field 'rcvSearchAnchor'", RecyclerView.class);
    target.ptrSearchAnchor = Utils.findRequiredViewAsType(source, R.id.ptrSearchAnchor, "field 'ptrSearchAnchor'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchLiveActivity target = this.target;
    // A second unbind throws. The local copy lets the activity's fields be cleared after the
    // binding's reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSearchAnchor = null;
    target.ptrSearchAnchor = null;
  }
}
