/*
 * Shows a bottom sheet with a title, a message and three buttons. Confirm and cancel taps go to an
 * optional ActionListener, and the close button dismisses the sheet directly. Confirm and cancel
 * do not dismiss the sheet themselves, so a listener that wants the sheet closed has to do it.
 */
package com.garribex.live.widget.bottomdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garribex.live.R;

public class ActionSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    private ActionListener listener;

    public ActionSheetDialog(Context context, String title, String message) {
        // A theme of 0 is passed to BottomSheetDialog unchanged, which then resolves its own
        // default theme.
        this(context, 0, title, message);
    }

    public ActionSheetDialog(Context context, int theme, String title, String message) {
        super(context, theme);
        // The content view has to be set before the findViewById calls below, because they look up
        // views inside this layout.
        setContentView(R.layout.dialog_action_sheet);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // If no listener is set, confirm and cancel taps do nothing and the sheet stays
                // open.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {

        void onConfirm();

        void onCancel();
    }
}
