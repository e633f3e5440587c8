/*
 * Shows the payment-success screen. Its one click handler opens the account screen and finishes
 * this activity, so going back does not return here.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.ui.mine.AccountActivity;

public class PaySuccessActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, PaySuccessActivity.class));
    }

    @Override // com.garribex.lib.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick
    public void onClick() {
        AccountActivity.launch(this);
        finish();
    }
}
