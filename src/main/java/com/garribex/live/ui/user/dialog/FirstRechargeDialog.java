/*
 * Builds a plain dialog from its layout with two image buttons. The recharge button opens the
 * account screen and then dismisses the dialog, and the close button only dismisses it. Tapping
 * outside the dialog or pressing back also cancels it.
 */
package com.garribex.live.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garribex.live.ui.mine.AccountActivity;
import com.tencent.qcloud.tim.uikit.R;

public class FirstRechargeDialog extends Dialog implements View.OnClickListener {

    private ImageView rechargeButton;
    private ImageView closeButton;

    public FirstRechargeDialog(Context context) {
        super(context, R.style.DialogStyle);
        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_first_recharge);

        rechargeButton = findViewById(R.id.btn_recharge);
        closeButton = findViewById(R.id.btn_close);

        rechargeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_recharge:
                AccountActivity.launch(getContext());
                this.dismiss();
                break;
            case R.id.btn_close:
                this.dismiss();
                break;
        }
    }
}
