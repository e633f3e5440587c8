/*
 * Drives the withdrawal request screen for one selected MealsBean. It shows the withdrawal amount
 * and its coin cost, lets the user choose Alipay or a bank card as the payout method, and submits
 * through WithdrawPresenter. initData creates the presenter and starts the card and channel loads,
 * and onResume reloads today's remaining withdrawal count. Presenter callbacks fill the views as
 * results arrive, while click handlers and the EventBus subscriber change the shared payType,
 * bankCard and hasBankCard state. payType starts at the none-chosen value and picks the path
 * getMoney takes.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.ClickThrottle;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.ui.pay.entity.FindOpenChannelEntity;
import com.garribex.live.ui.pay.entity.RequestAliPayEntity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.ui.pay.entity.WithdrawApplyEntity;
import com.garribex.live.ui.pay.mvp.WithdrawPresenter;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.bottomdialog.ActionSheetDialog;
import com.garribex.live.widget.bottomdialog.BindAlipayDialog;
import com.garribex.live.widget.bottomdialog.ChangeBankCardBottomSheelDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestCashActivity extends BaseActivity implements WithdrawPresenter.WithdrawView {
    private static final String KEY_ENTITY = "entity";
    private static final int PAY_TYPE_ALI_PAY = 1;
    private static final int PAY_TYPE_BANK_CARD = 2;
    private static final int PAY_TYPE_DEFAULT = 3;
    /**
     * Static, so it outlives this activity: a launch without the entity extra reuses the package
     * chosen by an earlier startWithMeal in the same process.
     */
    private static MySecretIncomeEntity.MealsBean selectedMeal;
    @BindView(R.id.btn_least_time_text_des)
    Button btn_least_time_text_des;
    @BindView(R.id.iv_added_agreeement)
    public ImageView iv_added_agreeement;
    @BindView(R.id.iv_alipay_arrow)
    public ImageView iv_alipay_arrow;
    @BindView(R.id.iv_current_arrow)
    public ImageView iv_current_arrow;
    @BindView(R.id.ll_add_bank_card)
    LinearLayout ll_add_bank_card;
    @BindView(R.id.ll_bind_alipay)
    LinearLayout ll_bind_alipay;
    @BindView(R.id.ll_bind_bank_card)
    LinearLayout ll_bind_bank_card;
    @BindView(R.id.ll_current_bank_card)
    LinearLayout ll_current_bank_card;
    @BindView(R.id.qd_logo)
    QiniuDraweeView qd_logo;
    private WithdrawPresenter presenter;
    private RequestCashBankEntity bankCard;
    private ChangeBankCardBottomSheelDialog bankCardDialog;
    /**
     * Set when a card arrives over EventBus. The next opening of the card picker reloads its list
     * once and clears this flag.
     */
    private boolean pendingRefresh;
    /**
     * Decides what tapping the card arrow does: true opens the card picker, false only switches
     * the payout to bank card. showBankCard and the default branch of updatePayTypeView set it
     * true; the bank-card branch sets it false.
     */
    private boolean hasBankCard;
    /**
     * Stays 0 until showWithdrawCount delivers today's count, so a withdraw tap before that gets
     * the zero-times toast.
     */
    private int remainingTimes;
    private String userName;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_no)
    TextView tv_bank_no;
    @BindView(R.id.tv_least_time_text_des)
    TextView tv_least_time_text_des;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_cost)
    TextView tv_money_cost;
    private String thirdAccount;
    /**
     * 1 is Alipay, 2 is bank card, and 3 means no method has been chosen yet; getMoney refuses to
     * proceed on 3.
     */
    private int payType = PAY_TYPE_DEFAULT;

    /**
     * Only redraws the two selection arrows and sets hasBankCard; it does not change payType, so
     * callers assign payType first. The Alipay branch leaves hasBankCard as it is.
     */
    private void updatePayTypeView(int type) {
        if (type == PAY_TYPE_ALI_PAY) {
            iv_alipay_arrow.setSelected(true);
            iv_current_arrow.setSelected(false);
        } else if (type == PAY_TYPE_BANK_CARD) {
            iv_alipay_arrow.setSelected(false);
            iv_current_arrow.setBackgroundResource(R.drawable.bg_current_arrow);
            iv_current_arrow.setSelected(true);
            hasBankCard = false;
        } else if (type == PAY_TYPE_DEFAULT) {
            iv_alipay_arrow.setSelected(false);
            iv_current_arrow.setSelected(false);
            iv_current_arrow.setBackgroundResource(R.mipmap.ic_arrow_grey);
            hasBankCard = true;
        }
    }

    private void showBankCard(RequestCashBankEntity requestCashBankEntity) {
        if (requestCashBankEntity == null) {
            return;
        }
        bankCard = requestCashBankEntity;
        ll_add_bank_card.setVisibility(View.GONE);
        ll_current_bank_card.setVisibility(View.VISIBLE);
        tv_bank_name.setText(requestCashBankEntity.getBankName());
        String cardNo = requestCashBankEntity.getOpenCardNo();
        // Show only the first and last four digits of the card number
        if (StringUtils.isNotBlank(cardNo) && cardNo.length() > 8) {
            // With 6222021234567890 this shows 6222****7890. A blank number, or one of 8
            // characters or fewer, leaves tv_bank_no with its earlier text.
            tv_bank_no.setText(cardNo.substring(0, 4) + "****" + cardNo.substring(cardNo.length() - 4));
        }
        qd_logo.setQiniuImageUrl(requestCashBankEntity.getLogo());
        iv_current_arrow.setBackgroundResource(R.mipmap.ic_arrow_grey);
        hasBankCard = true;
    }

    /**
     * Requires selectedMeal to be non-null once the extra has been read. Without an extra and with
     * no earlier value, the setText calls below throw a NullPointerException.
     */
    private void initData() {
        if (getIntent().getSerializableExtra(KEY_ENTITY) != null)
            selectedMeal = (MySecretIncomeEntity.MealsBean) getIntent().getSerializableExtra(KEY_ENTITY);
        tv_money.setText(selectedMeal.getWithdrawMoney());
        tv_money_cost.setText("(消耗" + selectedMeal.getMmoney() + "美币)");
        iv_added_agreeement.setSelected(true);
        // The presenter must exist before the load calls below and before onResume asks for the
        // withdrawal count.
        presenter = new WithdrawPresenter(this);
        presenter.loadCashBank();
        presenter.loadOpenChannels();
    }

    private void openBindAlipay(BindAlipayDialog bindAlipayDialog) {
        BindAlipayActivity.start(RequestCashActivity.this);
        bindAlipayDialog.dismiss();
    }

    /**
     * Passes no package, so it only works once startWithMeal has set selectedMeal earlier in this
     * process.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RequestCashActivity.class));
    }

    public static void startWithMeal(Context context, MySecretIncomeEntity.MealsBean meals) {
        Intent intent = new Intent(context, RequestCashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ENTITY, meals);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showCashBank(RequestCashBankEntity requestCashBankEntity) {
        // A missing card or a blank bank name shows the add-card row and requests the full card
        // list. showCashBankList then feeds the first card of that list back into this method.
        if (requestCashBankEntity == null || StringUtils.isBlank(requestCashBankEntity.getBankName())) {
            ll_add_bank_card.setVisibility(View.VISIBLE);
            ll_current_bank_card.setVisibility(View.GONE);
            presenter.loadCashBankList();
            return;
        }
        showBankCard(requestCashBankEntity);
    }

    @Override
    public void showAliPayInfo(RequestAliPayEntity requestAliPayEntity) {
        // With no bound Alipay account, a prompt to bind one is shown instead of withdrawing.
        if (requestAliPayEntity == null) {
            final BindAlipayDialog bindAlipayDialog = new BindAlipayDialog(RequestCashActivity.this);

            bindAlipayDialog.setListener(() -> openBindAlipay(bindAlipayDialog));

            bindAlipayDialog.show();
            return;
        }
        userName = requestAliPayEntity.getUserName();
        thirdAccount = requestAliPayEntity.getThirdAccount();
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, userName, thirdAccount);
        // onConfirm opens the Alipay binding screen. onCancel is the branch that submits the
        // Alipay withdrawal for selectedMeal. Both dismiss the sheet.
        actionSheetDialog.setListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onConfirm() {
                BindAlipayActivity.start(RequestCashActivity.this);
                actionSheetDialog.dismiss();
            }

            @Override
            public void onCancel() {
                presenter.applyAliPayWithdraw(selectedMeal);
                actionSheetDialog.dismiss();
            }
        });
        actionSheetDialog.show();
    }

    @OnClick
    public void addedAgreeement() {
        iv_added_agreeement.setSelected(!iv_added_agreeement.isSelected());
    }

    @OnClick
    public void changeCurrentBankCard() {
        // The picker and its listener are built once and reused; picking a card shows it and
        // switches the payout to bank card.
        if (bankCardDialog == null) {
            bankCardDialog = new ChangeBankCardBottomSheelDialog(this);
            bankCardDialog.setOnCardSelectedListener(new ChangeBankCardBottomSheelDialog.OnCardSelectedListener() {
                @Override
                public void onCardSelected(RequestCashBankEntity requestCashBankEntity) {
                    showBankCard(requestCashBankEntity);
                    payType = PAY_TYPE_BANK_CARD;
                    updatePayTypeView(payType);
                }
            });
        }

        // The current card number is passed only while bank card is the chosen method; otherwise
        // an empty number is passed.
        if (bankCard!=null&& StringUtils.isNotBlank(bankCard.getOpenCardNo())&& payType==PAY_TYPE_BANK_CARD) {
            bankCardDialog.selectCard(bankCard.getOpenCardNo());
        }else {
            bankCardDialog.selectCard("");
        }
        if (pendingRefresh) {
            bankCardDialog.loadBankCards();
            pendingRefresh=false;
        }
        bankCardDialog.show();
    }

    @OnClick
    public void closeRequest() {
        finish();
    }

    @Override
    public void showWithdrawCount(Integer num) {
        remainingTimes = num;
        // With num 3, the tip says 3 withdrawals remain today.
        tv_least_time_text_des.setText(String.format("温馨提示：今日可提现%s次", num));
    }

    @Override
    public void showOpenChannels(List<FindOpenChannelEntity> list) {
        // Each channel's items are matched to the package by exact string equality of the money
        // fields, and only the first match counts. For example, with a package of 100 and items of
        // 50 (status 0) and 100 (status 1), the row is hidden. Without a match, the row keeps its
        // layout visibility.
        if (selectedMeal == null || DataUtils.isListEmpty(list)) {
            return;
        }
        for (FindOpenChannelEntity openChannelEntity : list) {
            if (TextUtils.equals("BANK_CARD", openChannelEntity.getChannelCode())) {
                List<FindOpenChannelEntity.ChannelItemListBean> itemList = openChannelEntity.getChannelItemList();
                if (DataUtils.isListEmpty(itemList)) {
                    continue;
                }
                for (FindOpenChannelEntity.ChannelItemListBean listBean : itemList) {
                    if (TextUtils.equals(selectedMeal.getWithdrawMoney(), listBean.getMoney())) {
                        // channelStatus 0 shows the row; any other value hides it.
                        ll_bind_bank_card.setVisibility(listBean.getChannelStatus() == 0 ? View.VISIBLE : View.GONE);
                        break;
                    }
                }
            } else if (TextUtils.equals("ZFB", openChannelEntity.getChannelCode())) {
                List<FindOpenChannelEntity.ChannelItemListBean> itemList = openChannelEntity.getChannelItemList();
                if (DataUtils.isListEmpty(itemList)) {
                    continue;
                }
                for (FindOpenChannelEntity.ChannelItemListBean listBean : itemList) {
                    if (TextUtils.equals(selectedMeal.getWithdrawMoney(), listBean.getMoney())) {
                        ll_bind_alipay.setVisibility(listBean.getChannelStatus() == 0 ? View.VISIBLE : View.GONE);
                        // An open Alipay channel also preselects Alipay, replacing whatever method
                        // was chosen before this callback arrived.
                        if (listBean.getChannelStatus() == 0) {
                            payType = PAY_TYPE_ALI_PAY;
                            updatePayTypeView(payType);
                        }
                        break;
                    }
                }
            }
        }
    }

    @OnClick
    public void getMoney() {
        // Checks run in this order: rapid repeat tap, agreement box (selected by default in
        // initData), remaining count, then the chosen method.
        if (ClickThrottle.isRapidTap()) {
            return;
        }
        if (!iv_added_agreeement.isSelected()) {
            ToastUtils.showFail("请先同意协议后操作");
            return;
        }
        if (remainingTimes <= 0) {
            ToastUtils.showFail2("温馨提示：今日可提现0次");
            return;
        }
        if (payType == PAY_TYPE_ALI_PAY) {
            // Alipay does not submit directly: it first loads the bound account, and
            // showAliPayInfo continues from there.
            presenter.loadAliPayInfo();
        } else if (payType == PAY_TYPE_BANK_CARD) {
            // If bank card is chosen but no card has been loaded, the tap does nothing.
            if (bankCard != null) {
                presenter.applyBankCardWithdraw(selectedMeal, bankCard.getOpenCardNo(), bankCard.getBankName());
            }
        } else if (payType == PAY_TYPE_DEFAULT) {
            ToastUtils.showFail2("请选择提现方式");
        }
    }

    @OnClick
    public void iv_current_arrow() {
        if (hasBankCard) {
            changeCurrentBankCard();
        } else {
            payType = PAY_TYPE_BANK_CARD;
            updatePayTypeView(payType);
        }
    }

    @OnClick
    public void ll_bind_alipay() {
        payType = PAY_TYPE_ALI_PAY;
        updatePayTypeView(payType);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread whenever a RequestCashBankEntity is posted on the default bus.
     * A non-null card replaces bankCard even while Alipay is chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestCashBankEntity requestCashBankEntity) {
        showBankCard(requestCashBankEntity);
        // Redrawing for bank card also sets hasBankCard back to false right after showBankCard set
        // it true.
        if (payType == PAY_TYPE_BANK_CARD) {
            updatePayTypeView(payType);
        }
        pendingRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the binding screens, so the
        // remaining count stays current.
        if (presenter != null)
            presenter.loadWithdrawCount();
    }

    @OnClick
    public void showGetCashAgreement() {
        WebActivity.start(this, AppConfig.getWithdrawAgreementUrl(), getString(R.string.web_title_request_cash), "", true, true);
    }

    @OnClick
    public void showRuler() {
        WebActivity.start(this, AppConfig.getWithdrawRulesUrl(), "", "", true, true);
    }

    @Override
    public void showWithdrawResult(WithdrawApplyEntity withdrawApplyEntity) {
        // userName and thirdAccount are only set by showAliPayInfo, so on a bank-card withdrawal
        // they hold earlier Alipay values or null.
        StartWithdrawActivity.start(this, withdrawApplyEntity, userName, thirdAccount, payType == PAY_TYPE_BANK_CARD);
    }

    @Override // com.garribex.live.ui.pay.mvp.WithdrawPresenter.WithdrawView
    public void showCashBankList(List<RequestCashBankEntity> list) {
        if (!DataUtils.isListEmpty(list)) {
            showCashBank(list.get(0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_cash;
    }

    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }
}
