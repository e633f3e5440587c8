/*
 * Binds three views of a layout into a MinePropsFrg's fields and clears them again. The
 * constructor looks up each view by id inside the source view and stores it in the target. unbind
 * drops the target, then nulls the same three fields.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class MinePropsFrg_ViewBinding implements Unbinder {
  private MinePropsFrg target;

  public MinePropsFrg_ViewBinding(MinePropsFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class, so a layout without any of these ids fails at bind time.
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_mine_props_frg, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mine_props_frg, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MinePropsFrg target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmPtrFrameLayout = null;
    target.recyclerView = null;
    target.root = null;
  }
}
