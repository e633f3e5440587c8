/*
 * Binds ProtectExpiredDialog's five annotated views by id and wires iv_expired_close and
 * tv_expired_buy to onClickClose and onClickBuy through debouncing listeners. Each lookup fails
 * with a message naming the field or method when the id is not in the layout. unbind clears the
 * views and listeners once, and calling it again throws IllegalStateException.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class ProtectExpiredDialog_ViewBinding implements Unbinder {
    private ProtectExpiredDialog target;

    private View closeView;
    private View buyView;

    /**
     * target is final so the anonymous listeners can reach it.
     */
    public ProtectExpiredDialog_ViewBinding(final ProtectExpiredDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.ivHostHead = Utils.findRequiredViewAsType(source, R.id.iv_host_head, "field 'ivHostHead'", QiniuDraweeView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", QiniuDraweeView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_expired_close, "method 'onClickClose'");
        closeView = view;
        // Debouncing stops a double tap on buy from opening the ranking dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expired_buy, "method 'onClickBuy'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuy();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets this.target be set to null first while the old target's views are
        // still cleared; the null check makes a second unbind throw.
        ProtectExpiredDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvTitle = null;
            target.tvLastTime = null;
            target.ivHostHead = null;
            target.ivUserHead = null;
            target.tvGift = null;

            // Detaching the listeners stops the views from keeping the dialog reachable after
            // unbind.
            closeView.setOnClickListener(null);
            closeView = null;
            buyView.setOnClickListener(null);
            buyView = null;
        }
    }
}
