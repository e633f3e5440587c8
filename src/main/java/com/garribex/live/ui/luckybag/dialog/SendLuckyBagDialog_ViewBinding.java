/*
 * Connects SendLuckyBagDialog to its layout: the constructor looks up each view by id, stores the
 * text views in the dialog's fields and attaches click listeners that call the dialog's handler
 * methods. tv_num_1 to tv_num_5 call onClickNum1 to onClickNum5, iv_luckybag_send calls
 * onClickConfirm, iv_close calls onClickClose and tv_rule calls onClickRule. tv_total_price gets a
 * field but no listener. unbind reverses all of this once, clearing the fields and removing the
 * listeners.
 */
package com.garribex.live.ui.luckybag.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class SendLuckyBagDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private SendLuckyBagDialog target;

    /**
     * Clickable views kept so unbind can remove their listeners; tv_total_price has no entry here
     * because it gets no listener.
     */
    private View viewNum1;
    private View viewNum2;
    private View viewNum3;
    private View viewNum4;
    private View viewNum5;
    private View viewConfirm;
    private View viewClose;
    private View viewRule;

    public SendLuckyBagDialog_ViewBinding(final SendLuckyBagDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field and method when
        // the id is missing from source, so every one of these views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_num_1, "field 'mTvNum1' and method 'onClickNum1'");
        target.mTvNum1 = Utils.castView(view, R.id.tv_num_1,
                "field 'mTvNum1'", TextView.class);
        viewNum1 = view;
        // DebouncingOnClickListener ignores clicks that come before the previous one has been
        // handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNum1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_2, "field 'mTvNum2' and method 'onClickNum2'");
        target.mTvNum2 = Utils.castView(view, R.id.tv_num_2,
                "field 'mTvNum2'", TextView.class);
        viewNum2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNum2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_3, "field 'mTvNum3' and method 'onClickNum3'");
        target.mTvNum3 = Utils.castView(view, R.id.tv_num_3,
                "field 'mTvNum3'", TextView.class);
        viewNum3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNum3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_4, "field 'mTvNum4' and method 'onClickNum4'");
        target.mTvNum4 = Utils.castView(view, R.id.tv_num_4,
                "field 'mTvNum4'", TextView.class);
        viewNum4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNum4();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_5, "field 'mTvNum5' and method 'onClickNum5'");
        target.mTvNum5 = Utils.castView(view, R.id.tv_num_5,
                "field 'mTvNum5'", TextView.class);
        viewNum5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNum5();
            }
        });
        // Only looked up and cast; its text is written by selectCount, not by any click.
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price,
                "field 'mTvTotalPrice'", TextView.class);
        // The send, close and rule views get no field in the dialog; only their listeners are set,
        // and the views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_luckybag_send, "method 'onClickConfirm'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClickRule'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRule();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The target is cleared first, then the dialog's
     * view fields, and then each listener is removed so the views no longer reference the dialog.
     */
    @Override
    public void unbind() {
        SendLuckyBagDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mTvNum5 = null;
        target.mTvTotalPrice = null;

        viewNum1.setOnClickListener(null);
        viewNum1 = null;
        viewNum2.setOnClickListener(null);
        viewNum2 = null;
        viewNum3.setOnClickListener(null);
        viewNum3 = null;
        viewNum4.setOnClickListener(null);
        viewNum4 = null;
        viewNum5.setOnClickListener(null);
        viewNum5 = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
    }
}
