/*
 * Bottom sheet asking the user to confirm an action, using the report sheet's view ids in its own
 * layout. An optional message replaces the confirm button's text. A confirm tap calls the listener
 * and leaves closing to it; cancel only closes the sheet.
 */
package com.garribex.live.ui.home.attention;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.garribex.live.R;
import butterknife.ButterKnife;

import com.garribex.lib.base.widget.BaseDialogFragment2;

public class SelectConfirmDialog extends BaseDialogFragment2 {

    @BindView(R.id.tv_dialog_report)
    TextView tvDialogReport;
    @BindView(R.id.tv_dialog_report_cancel)
    TextView tvDialogReportCancel;

    private OnConfirmListener confirmListener;

    private String message;

    private void onConfirmClick(View view) {
        // confirmListener has to be set before the tap; this sheet does not dismiss itself on
        // confirm.
        confirmListener.onConfirm();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void initView2(View view) {
        ButterKnife.bind(this, view);

        // The message is applied only here, so setMessage must come before the view is built. A
        // null or empty message keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {
            tvDialogReport.setText(message);
        }

        tvDialogReport.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        tvDialogReportCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    public SelectConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_confirm;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
