/*
 * Bottom sheet that shows the dialog_bind_alipay layout with a confirm button and a close icon,
 * and reports a confirm tap through OnBindAlipayListener.
 */
package com.garribex.live.widget.bottomdialog;

import com.galreren.live.R;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BindAlipayDialog extends BottomSheetDialog implements View.OnClickListener {

    private OnBindAlipayListener listener;

    public BindAlipayDialog(@NonNull Context context) {
        // A theme id of 0 lets BottomSheetDialog choose its default bottom-sheet theme.
        this(context, 0);
    }

    public BindAlipayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_bind_alipay);
        findViewById(R.id.btn_dlg_bind_alipay_sure).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until setListener gives a non-null listener, both buttons are ignored; the confirm case
        // does not dismiss, leaving closing to the listener.
        if (this.listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_dlg_bind_alipay_sure:
                if (this.listener != null) this.listener.onBind();
                break;
            default:
                break;
        }
    }

    public void setListener(OnBindAlipayListener listener) {
        this.listener = listener;
    }

    public interface OnBindAlipayListener {
        void onBind();
    }
}
