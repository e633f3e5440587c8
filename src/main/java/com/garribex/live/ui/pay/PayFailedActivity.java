package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.entity.OrderEntity;

public class PayFailedActivity extends BaseActivity {
    /**
     * The order goes in as a serializable extra, and the retry branch reads it back from the same
     * key.
     */
    public static void start(Context context, OrderEntity orderEntity) {
        Intent intent = new Intent(context, PayFailedActivity.class);
        intent.putExtra("order", orderEntity);
        context.startActivity(intent);
    }

    @Override // com.garribex.lib.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @OnClick
    public void onClick(View view) {
        // Both buttons share this handler, so the view id picks the branch.
        int id = view.getId();
        if (id == R.id.btn_mission_order) {
            AccountActivity.launch(this);
            // Finishing keeps back navigation from returning to the failure screen. The retry
            // branch leaves this screen open.
            finish();
        } else if (id == R.id.btn_retry) {
            // Retry the payment of the same order
            PayActivity.start(this, (OrderEntity) getIntent().getSerializableExtra("order"), PrefsCache.getInstance().getPayTypes());
        }
    }
}
