/*
 * Dialog fragment that inflates dialog_request_cash as a bottom panel, keeps the last state
 * reported through StatePresenter.StateView and closes whenever its onClick runs.
 */
package com.garribex.live.widget.bottomdialog;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.home.presenter.StatePresenter;

/**
 * 申请提现底部弹框
 */
public class RequestCashDialog2 extends BaseDialogFragment implements StatePresenter.StateView, View.OnClickListener {

    /**
     * Holds -1 until showState first reports a state.
     */
    int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_request_cash, container, false);
    }

    @Override
    public void onResume() {
        // Runs on every resume: stretches the root view to the screen width and pins the window to
        // the bottom; getShownDialog must return the showing dialog here.
        super.onResume();
        View top = getShownDialog().getWindow().findViewById(R.id.root);
        top.getLayoutParams().width = DensityUtils.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getShownDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getShownDialog().getWindow().setAttributes(params);
    }

    @Override
    public void showState(int state) {
        selectedPosition = state;
    }

    @Override
    public void onClick(View v) {
        // Dismisses for every view; the switch handles no ids.
        dismiss();
        switch (v.getId()) {
            default:
                break;
        }
    }
}
