/*
 * Connects a MineGreetDeleteDialog to its views. The constructor finds the content TextView and
 * the confirm and cancel buttons under source, keeps the buttons, and sends their clicks to
 * onClickConfirm and onClickCancel. unbind undoes this once.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class MineGreetDeleteDialog_ViewBinding implements Unbinder {
    private MineGreetDeleteDialog target;

    private View confirmView;
    private View cancelView;

    public MineGreetDeleteDialog_ViewBinding(MineGreetDeleteDialog target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is absent or of another type; the description string names
        // the field in that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
        confirmView = view;
        // A debouncing listener suppresses rapid repeated clicks, so a double tap does not confirm
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MineGreetDeleteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
