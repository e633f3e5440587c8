/*
 * Shows the details of one withdrawal request. start passes the request id as an intent extra, and
 * onCreate calls loadDetail, which reads it back and asks the settlement API for that record. On
 * success the callback fills the header, amounts, times and order number, then colors a three-step
 * progress timeline according to the withdrawal status code. Records on channel "ZFB" show the
 * holder's masked name in the title, while other channels show the card's last four characters.
 * Errors clear the loading state and show the message in a toast.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.ImaginaryLineView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.mine.MySecretIncomeActivity;
import com.garribex.live.ui.pay.entity.WithDrawDetailEntity;
import com.garribex.live.utils.ResModelCallback2;

public class BillDetailActivity extends BaseActivity {


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tixianjine)
    TextView tv_tixianjine;
    @BindView(R.id.tv_request_time)
    TextView tv_request_time;
    @BindView(R.id.tv_money_get_time)
    TextView tv_money_get_time;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.cv_first_dot)
    CardView cv_first_dot;
    @BindView(R.id.cv_second_dot)
    CardView cv_second_dot;
    @BindView(R.id.first_line)
    ImaginaryLineView first_line;
    @BindView(R.id.second_line)
    ImaginaryLineView second_line;
    @BindView(R.id.iv_third)
    ImageView iv_third;
    @BindView(R.id.tv_request_time_first)
    TextView tv_request_time_first;
    @BindView(R.id.tv_get_money_first)
    TextView tv_get_money_first;
    @BindView(R.id.tv_bank_working)
    TextView tv_bank_working;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.lay_payment_date)
    LinearLayout lay_payment_date;
    /**
     * Read from the intent in loadDetail; start stores it under the key "WithdrawApplyId", so both
     * sides must use the same key.
     */
    private String withdrawApplyId;
    public static void start(Context context,String withdrawApplyId) {
        Intent starter = new Intent(context, BillDetailActivity.class);
        starter.putExtra("WithdrawApplyId",withdrawApplyId);
        context.startActivity(starter);
    }
    /**
     * Bound by the binding class to the view_close_2 view. It opens the income screen before
     * finishing, so closing leads there instead of back to whatever screen started this one.
     */
    @OnClick public void doClose() {
        MySecretIncomeActivity.start(this);
        finish();
    }
    private void loadDetail() {
        withdrawApplyId = getIntent().getStringExtra("WithdrawApplyId");
        ApiManager.getInstance().getSettlementApi().getWithdrawDetailById(withdrawApplyId)
                .enqueue(new ResModelCallback2<WithDrawDetailEntity>() {
                    @Override
                    public void onError(Throwable throwable) {
                        setLoading(false);
                        ToastUtils.showFail(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(WithDrawDetailEntity withDrawDetailEntity) {
                        setLoading(false);
                        // A null body leaves every view as the layout defined it.
                        if(withDrawDetailEntity==null){
                            return;
                        }
                        if(TextUtils.equals("ZFB",withDrawDetailEntity.getChannel())){
                            String realName=withDrawDetailEntity.getRealName();
                            if(StringUtils.isNotBlank(realName)){
                                // Only the first and last characters of the name are shown
                                if(realName.length()>1){
                                    // For "abc" this gives "a*c". A two-character name "ab"
                                    // becomes "a*b", so a star is added even though nothing is
                                    // hidden, and a one-character name is left unchanged.
                                    realName=realName.substring(0,1)+"*"+realName.substring(realName.length()-1);
                                }
                                tv_top_title.setText("零钱提现-到"+withDrawDetailEntity.getBankCardName()+"("+realName+")");
                            }
                           bank_name.setText(withDrawDetailEntity.getBankCardName());
                        }else{
                            // A card of four or fewer characters leaves the title unset; a longer
                            // one shows only its last four, e.g. "1234567890" shows "(7890)".
                            if(StringUtils.isNotBlank(withDrawDetailEntity.getBankCard())&&withDrawDetailEntity.getBankCard().length()>4) {
                                tv_top_title.setText("零钱提现-到" + withDrawDetailEntity.getBankCardName() + "(" + withDrawDetailEntity.getBankCard().substring(withDrawDetailEntity.getBankCard().length() - 4) + ")");
                            }
                            // Other channels get the fixed label "银行卡" here, not the record's card
                            // name used in the "ZFB" branch.
                            bank_name.setText("银行卡");
                        }
                        tv_money.setText("¥"+withDrawDetailEntity.getPracticalMoney());
                        tv_tixianjine.setText("¥"+withDrawDetailEntity.getMoney());
                        tv_request_time.setText(withDrawDetailEntity.getCreateTime());
                        tv_request_time_first.setText(withDrawDetailEntity.getCreateTime());
                        tv_money_get_time.setText(withDrawDetailEntity.getUpdateTime());
                        tv_order_no.setText(withDrawDetailEntity.getWithdrawNo());
                        // The first dot, first line and second dot get the same color for every
                        // record before the status is read; only the remaining parts depend on it.
                        cv_first_dot.setCardBackgroundColor(Color.parseColor("#35B25F"));
                        first_line.setLineColor(Color.parseColor("#35B25F"));
                        cv_second_dot.setCardBackgroundColor(Color.parseColor("#35B25F"));
                        switch (withDrawDetailEntity.getWithdrawStatus()){
                            // Status "01" also colors the second line, shows the update time under
                            // the last step, swaps the last icon and reveals the payment date row.
                            case "01":
                                tv_result.setTextColor(Color.parseColor("#333333"));
                                tv_result.setText("到账");
                                second_line.setLineColor(Color.parseColor("#35B25F"));
                                tv_get_money_first.setVisibility(View.VISIBLE);
                                tv_get_money_first.setText(withDrawDetailEntity.getUpdateTime());
                                tv_get_money_first.setTextColor(Color.parseColor("#333333"));
                                iv_third.setImageResource(R.drawable.ic_third);
                                lay_payment_date.setVisibility(View.VISIBLE);
                                break;
                            // Status "02" colors the second line and swaps the last icon like
                            // "01", but hides the time under the last step and leaves the payment
                            // date row as laid out.
                            case "02":
                                tv_result.setTextColor(Color.parseColor("#333333"));
                                tv_result.setText("失败");
                                second_line.setLineColor(Color.parseColor("#35B25F"));
                                tv_get_money_first.setVisibility(View.GONE);
                                iv_third.setImageResource(R.drawable.ic_third);
                                break;
                            // "03" and "04" share one branch that only recolors tv_bank_working
                            // and hides the last-step time; any other code skips the switch,
                            // leaving just the shared coloring above.
                            case "03":
                            case"04":
                                tv_bank_working.setTextColor(Color.parseColor("#333333"));
                                tv_get_money_first.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, because nothing from the record is saved;
        // the id is read again from the intent.
        loadDetail();
    }

    @Override protected boolean useCustomTitleBar() {
        return true;
    }
}
