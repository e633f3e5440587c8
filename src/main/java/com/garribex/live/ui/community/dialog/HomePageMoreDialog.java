/*
 * Shows a bottom-anchored menu of actions on another user: follow, share, report, block and
 * cancel. Callers supply the user id and blocked flag through setUserInfo, and a
 * MoreActionListener through setActionListener, before showing it. Follow, share and block pass to
 * the listener, report opens a ReportDialog for the stored user id, and every choice then closes
 * the menu.
 */
package com.garribex.live.ui.community.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.R;
import com.garribex.live.ui.live.dialog.ReportDialog;

public class HomePageMoreDialog extends BaseDialogFragment2 {

    @BindView(R.id.tv_dialog_attention)
    TextView tvDialogAttention;
    @BindView(R.id.tv_dialog_black)
    TextView tvDialogBlack;
    @BindView(R.id.tv_dialog_report)
    TextView tvDialogReport;
    @BindView(R.id.tv_dialog_report_cancel)
    TextView tvDialogReportCancel;
    @BindView(R.id.tv_dialog_share)
    TextView tvDialogShare;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_living_home_page_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView2(View view) {
        // This must run first because it fills the TextView fields and wires the click handlers;
        // without it the lines below would touch null views.
        ButterKnife.bind(this, view);

        tvDialogBlack.setText(R.string.report_black_list);

        // With showAttention false the follow row is GONE, so it takes no space in the menu.
        if (showAttention) {
            tvDialogAttention.setVisibility(View.VISIBLE);
        } else {
            tvDialogAttention.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIfNotAdded(FragmentManager fm) {
        super.showIfNotAdded(fm);

        // This is read after the base class shows the dialog, so setUserInfo must come first for
        // the row to match; a blocked user gets no block row.
        if (isBlocked) {
            tvDialogBlack.setVisibility(View.GONE);
        } else {
            tvDialogBlack.setVisibility(View.VISIBLE);
        }
    }

    private String targetUserId;

    private boolean showAttention;

    private boolean isBlocked;

    public void setUserInfo(String userId, boolean blocked) {
        targetUserId = userId;
        isBlocked = blocked;
    }

    @OnClick(R.id.tv_dialog_attention)
    void onClickAttention() {
        actionListener.followUser();
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_dialog_share)
    void onClickShare() {
        actionListener.shareUser();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_dialog_report)
    void onClickReport() {
        ReportDialog dialog = new ReportDialog(getContext(), 2);
        dialog.setTargetId(targetUserId);
        dialog.show();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_dialog_black)
    void onClickBlack() {
        actionListener.blockUser();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_dialog_report_cancel)
    void onClickCancel() {
        dismissAllowingStateLoss();
    }

    private MoreActionListener actionListener;

    public interface MoreActionListener {
        void followUser();

        void shareUser();

        void blockUser();
    }

    public HomePageMoreDialog setActionListener(MoreActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }
}
