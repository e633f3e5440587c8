/*
 * Non-cancelable confirmation shown after feedback is submitted; its only way out is the OK
 * button, which dismisses it and finishes the host activity.
 */
package com.garribex.live.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.R;

public class GiveFeedbackSuccessDialog extends BaseDialogFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_give_feedback_success, container, false);
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        bindButtons(view);
        return view;
    }

    private void bindButtons(View view) {
        view.findViewById(R.id.btn_ok_dialog_give_feedback_success).setOnClickListener(this::onOkClick);
    }

    /**
     * 问题上报成功后返回
     */
    private void onOkClick(View view) {
        // Dismisses before finishing; getContext must be an Activity or the cast throws.
        dismiss();
        ((Activity)getContext()).finish();
    }
}
