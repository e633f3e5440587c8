/*
 * Connects ChangeBindPhoneActivity's fields and click handlers to views inside a given root view.
 * The constructor finds the four field views by id, keeps the three clickable ones and attaches
 * listeners that forward to onBindClick, onSendCode and clickPrivate. unbind reverses all of this
 * and may be called only once.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;

public class ChangeBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ChangeBindPhoneActivity target;
    /**
     * Clickable views are kept so unbind can detach their listeners; each name carries the view's
     * resource id value.
     */
    private View view2131296502;
    private View view2131298565;
    private View view2131299729;

    public ChangeBindPhoneActivity_ViewBinding(ChangeBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // findRequiredView throws, naming the field and method, if the id is not in the layout, so
        // layout ids and these lookups must stay in step.
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'bindBtn' and method 'onBindClick'");
        target.bindBtn = Utils.castView(view, R.id.btn_bind, "field 'bindBtn'", TextView.class);
        view2131296502 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not submit the code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'codeBtn' and method 'onSendCode'");
        target.codeBtn = Utils.castView(view, R.id.send_code_btn, "field 'codeBtn'", CountdownTextView.class);
        view2131298565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCode();
            }
        });
        // tv_private only gets a click handler; no field holds it.
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'clickPrivate'");
        view2131299729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrivate();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the field be cleared before the views are released.
        ChangeBindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.bindBtn = null;
        target.codeBtn = null;

        // Detaching the listeners stops the views from keeping the activity reachable after
        // unbind.
        view2131296502.setOnClickListener(null);
        view2131296502 = null;
        view2131298565.setOnClickListener(null);
        view2131298565 = null;
        view2131299729.setOnClickListener(null);
        view2131299729 = null;
    }
}
