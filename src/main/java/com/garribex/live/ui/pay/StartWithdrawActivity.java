/*
 * Displays the account and amount of a WithdrawApplyEntity passed in the Intent that start builds.
 * onCreate reads the extras, and updateViews fills three text views one way for a bank card and
 * another for a third-party account, chosen by isBank. Tapping the deal-detail view closes this
 * screen and calls MainActivity.start with "mine".
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.pay.entity.WithdrawApplyEntity;

public class StartWithdrawActivity extends BaseActivity {
    private boolean isBank;
    @BindView(R.id.tv_bank_money)
    TextView tv_bank_money;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_title_bank)
    TextView tv_title_bank;
    private String userName;
    private String thirdAccount;
    private WithdrawApplyEntity withdrawEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_withdraw;
    }

    /**
     * These extra keys must match the ones onCreate reads; isBank picks the branch updateViews
     * takes.
     */
    public static void start(Context context, WithdrawApplyEntity withdrawEntity, String userName, String thirdAccount, boolean isBank) {
        Intent intent = new Intent(context, StartWithdrawActivity.class);
        intent.putExtra("showContent", withdrawEntity);
        intent.putExtra("userName", userName);
        intent.putExtra("thirdAccount", thirdAccount);
        intent.putExtra("isBank", isBank);
        context.startActivity(intent);
    }

    private void updateViews() {
        titleBar.setTitle(getTitle());
        if (this.isBank) {
            this.tv_title_bank.setText("银行卡");
            if (this.withdrawEntity != null && StringUtils.isNotBlank(this.withdrawEntity.getBankCard())) {
                // Only cards longer than four characters are shown, as the card name, the fixed
                // label and the last four characters; for "6222001234" that is the name followed
                // by "1234". Blank or shorter cards leave tv_bank_no as the layout set it.
                if (this.withdrawEntity.getBankCard().length() > 4) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.withdrawEntity.getBankCardName());
                    sb.append(" 尾号");
                    sb.append(this.withdrawEntity.getBankCard().substring(this.withdrawEntity.getBankCard().length() - 4));
                    this.tv_bank_no.setText(sb.toString());
                }
            }
        } else {
            // For a third-party account the line is the user name, a space, then the account from
            // the extras.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.userName);
            sb2.append(" ");
            sb2.append(this.thirdAccount);
            this.tv_bank_no.setText(sb2.toString());
            if (this.withdrawEntity != null) {
                this.tv_title_bank.setText(this.withdrawEntity.getBankCardName());
            }
        }
        if (this.withdrawEntity != null) {
            // The amount is shown as getMoney returns it, prefixed with a yuan sign and with no
            // formatting here.
            this.tv_bank_money.setText("¥" + this.withdrawEntity.getMoney());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.withdrawEntity = (WithdrawApplyEntity) getIntent().getSerializableExtra("showContent");
        // finish() does not end this method, so the lines below still run, and updateViews checks
        // withdrawEntity for null before each use.
        if (this.withdrawEntity == null) {
            finish();
        }
        this.userName = getIntent().getStringExtra("userName");
        this.thirdAccount = getIntent().getStringExtra("thirdAccount");
        this.isBank = getIntent().getBooleanExtra("isBank", false);
        updateViews();
    }

    @OnClick({R.id.tv_deal_detail})
    public void jumpDealDetail() {
        // The screen is finished first, so MainActivity is started with this activity already
        // closing.
        finish();
        MainActivity.start(this.context, "mine");
    }
}
