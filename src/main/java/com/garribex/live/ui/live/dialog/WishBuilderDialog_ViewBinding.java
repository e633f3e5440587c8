/*
 * Binds WishBuilderDialog's list, submit and add views from the inflated layout; the submit and
 * add views each serve as both a typed field and a click target. Both click targets get debounced
 * listeners that call the dialog's single onClick(View), which tells them apart by view id. unbind
 * clears the fields and listeners, and a second call throws because the target is set to null
 * first.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class WishBuilderDialog_ViewBinding implements Unbinder {
  private WishBuilderDialog target;

  private View buildView;

  private View addView;

  public WishBuilderDialog_ViewBinding(WishBuilderDialog target, View source) {
    this.target = target;

    target.wishAddRv = Utils.findRequiredViewAsType(source, R.id.wish_add, "field 'wishAddRv'", RecyclerView.class);
    // One lookup followed by a separate type check through castView, so the error text can name
    // both the field and the method.
    View view = Utils.findRequiredView(source, R.id.wish_build, "field 'buildBt' and method 'onClick'");
    target.buildBt = Utils.castView(view, R.id.wish_build, "field 'buildBt'", TextView.class);
    buildView = view;
    buildView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on because onClick needs its id to choose between submit and
        // add.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wish_add_button, "field 'addWishBt' and method 'onClick'");
    target.addWishBt = Utils.castView(view, R.id.wish_add_button, "field 'addWishBt'", Button.class);
    addView = view;
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishBuilderDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wishAddRv = null;
    target.buildBt = null;
    target.addWishBt = null;

    buildView.setOnClickListener(null);
    buildView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
