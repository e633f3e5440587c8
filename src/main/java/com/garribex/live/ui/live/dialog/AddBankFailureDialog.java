package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garribex.lib.base.BaseDialogFragment;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 新增银行卡失败弹框
 */

public class AddBankFailureDialog extends BaseDialogFragment {

    /** For the fragment manager, which makes the dialog again (after a rotation) from its arguments. */
    public AddBankFailureDialog() {
    }

    /**
     * The text travels in the fragment arguments, so a dialog made again shows it too;
     * onCreateView shows it as given.
     */
    public AddBankFailureDialog(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_add_bank_failure, container, false);

        // Cancel is the only control wired up here; tapping it calls dismiss().
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));

        ((TextView) contentView.findViewById(R.id.tv_content)).setText(getArguments().getString("content"));

        return contentView;
    }

    private void onCancelClick(View v) {
        dismiss();
    }
}
