/*
 * Binds the QR payment screen. It stores the QR and tip image views on the activity and routes
 * debounced taps on the save button to onClickSave. The button is kept so unbind can remove its
 * listener.
 */
package com.garribex.live.ui.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.live.R;

public class QRCodePayActivity_ViewBinding implements Unbinder {
    private View saveClickView;
    private QRCodePayActivity target;

    public QRCodePayActivity_ViewBinding(final QRCodePayActivity target, View source) {
        this.target = target;
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.draweeView, "field 'ivQRCode'", BaseDraweeView.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.ivTips, "field 'ivTips'", BaseDraweeView.class);
        View view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
        this.saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        QRCodePayActivity target = this.target;
        // target is set to null before the view fields and the listener are cleared, so a repeat
        // call throws instead of touching state that is already cleared.
        if (target != null) {
            this.target = null;
            target.ivQRCode = null;
            target.ivTips = null;
            this.saveClickView.setOnClickListener(null);
            this.saveClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
