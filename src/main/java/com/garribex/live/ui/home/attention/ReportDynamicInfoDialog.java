/*
 * Bottom sheet offering report or cancel for the item named by targetId. Choosing report opens
 * ReportDialog with that id and the value 1, then closes this sheet; cancel only closes it.
 * setTargetId returns the dialog so the call can be chained before showing it.
 */
package com.garribex.live.ui.home.attention;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import com.garribex.live.R;
import butterknife.ButterKnife;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.ui.live.dialog.ReportDialog;

public class ReportDynamicInfoDialog extends BaseDialogFragment2 {

    @BindView(R.id.tv_dialog_report)
    TextView tvDialogReport;
    @BindView(R.id.tv_dialog_report_cancel)
    TextView tvDialogReportCancel;

    private String targetId;

    private void onReportClick(View view) {
        showReportDialog();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void showReportDialog(){
        ReportDialog reportDialog = new ReportDialog(getContext(), 1);
        // setTargetId must be called before the report tap, otherwise the target id is null.
        reportDialog.setTargetId(targetId);
        reportDialog.show();
        // dismissAllowingStateLoss rather than dismiss, so closing does not throw if the host's
        // state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected void initView2(View view) {
        // Binds both TextViews through ReportDynamicInfoDialog_ViewBinding before any listener is
        // set on them.
        ButterKnife.bind(this, view);

        tvDialogReport.setOnClickListener(v -> {
            onReportClick(v);
        });
        tvDialogReportCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    public ReportDynamicInfoDialog setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    @Override
    public void onStart() {
        // Runs in onStart because the dialog window exists by then; it clears the default
        // background and stretches the window to full width at the bottom.
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report_dynamic_info;
    }
}
