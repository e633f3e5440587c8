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
    private String content;

    /**
     * The text lives in a field, not in the fragment arguments, so it can only come from this
     * constructor; onCreateView shows it as given.
     */
    public AddBankFailureDialog(String content) {
        this.content = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_add_bank_failure, container, false);

        // Cancel is the only control wired up here; tapping it calls dismiss().
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));

        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);

        return contentView;
    }

    private void onCancelClick(View v) {
        dismiss();
    }
}
