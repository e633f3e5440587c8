package com.garribex.live.widget.bottomdialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BindAlipayDialog extends BottomSheetDialog implements View.OnClickListener {

    private OnBindAlipayListener listener;

    public BindAlipayDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BindAlipayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // The content view must be set before the findViewById calls below.
        setContentView(2131493104);
        findViewById(2131296555).setOnClickListener(this);
        findViewById(2131297752).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, neither button reacts, not even the close button.
        if (this.listener == null) {
            return;
        }
        switch (v.getId()) {
            case 2131297752:
                dismiss();
                break;
            case 2131296555:
                // Binding does not dismiss the dialog; the listener decides what follows.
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
