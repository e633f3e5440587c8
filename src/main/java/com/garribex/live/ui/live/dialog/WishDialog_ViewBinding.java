/*
 * Binds WishDialog's views: the constructor finds the list and subtitle views by id, stores them
 * in the dialog's fields, and routes clicks on the close icon to its onClick. unbind reverses
 * this, nulling those fields and removing the click listener.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class WishDialog_ViewBinding implements Unbinder {
    private WishDialog target;
    private View clickListener;

    public WishDialog_ViewBinding(final WishDialog target, View source) {
        this.target = target;

        // A required lookup: a missing view or one of the wrong type throws instead of leaving the
        // field null.
        target.rvWish = Utils.findRequiredViewAsType(source, R.id.rvWish, "field 'rvWish'", RecyclerView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        clickListener = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        // A debouncing listener drops a click that follows too quickly after the last one, so
        // rapid taps call onClick once.
        clickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WishDialog target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWish = null;
        target.tvSubTitle = null;

        // Removing the listener drops the view's reference to the dialog.
        clickListener.setOnClickListener(null);
        clickListener = null;
    }
}
