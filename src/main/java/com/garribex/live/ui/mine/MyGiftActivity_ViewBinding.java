/*
 * Looks up MyGiftActivity's list, pull-to-refresh frame and root layout in the inflated view and
 * assigns them to its fields; unbind nulls them again.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_refresh_list, "field 'recyclerView'", RecyclerView.class);
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.f_frame_layout, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.f_root_layout, "field 'rootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftActivity target = this.target;
    // Calling unbind a second time throws here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fmPtrFrameLayout = null;
    target.rootLayout = null;
  }
}
