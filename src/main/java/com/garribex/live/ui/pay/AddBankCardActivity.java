/*
 * Collects bank card details and binds the card for settlement. On creation the activity registers
 * on EventBus and loads the user's real-name info, which fills the cardholder field. A BankHolder
 * event then sets selectedBank and shows its short name. doSubmit needs both realInfo and
 * selectedBank, checks the text fields and posts the data as JSON. On success it broadcasts a
 * RequestCashBankEntity built from the form and finishes; on failure AddBankFailureDialog shows
 * the error.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.dicegame.event.BankHolder;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.dialog.AddBankFailureDialog;
import com.garribex.live.ui.pay.entity.CommonBankEntity;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.ui.pay.entity.SettleBandCardBindEntity;
import com.garribex.live.ui.user.entity.RealInfoEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.et_bank_no)
    EditText et_bank_no;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.et_bank_card_name)
    EditText et_bank_card_name;

    @BindView(R.id.et_bank_card_city)
    EditText et_bank_card_city;

    @BindView(R.id.et_bank_phone)
    TextView et_bank_phone;

    @BindView(R.id.cv_submit)
    CardView cv_submit;

    /**
     * Set only by a successful loadRealInfo; while it is null, doSubmit does nothing.
     */
    private RealInfoEntity realInfo;


    /**
     * Set by onSelectedNew; doSubmit and its success callback read its code, names and logo.
     */
    private CommonBankEntity selectedBank;



    public static void start(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    private void loadRealInfo(){
        // The loading indicator is cleared on both success and error.
        setLoading(true);
        ApiManager.getInstance().getRootApi().getRealInfo().enqueue(new ResModelCallback2<RealInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                setLoading(false);
                ToastUtils.showFail(e.getMessage());
            }

            @Override
            public void onSuccess(RealInfoEntity entity) {
                setLoading(false);
                realInfo = entity;
                // Prefills the cardholder name from the real-name record; the user can still edit
                // it before submitting.
                et_bank_card_name.setText(entity.getRealName());
            }
        });
    }

    @OnTextChanged
    void afterTextChanged(Editable s){
        if(s.toString().trim().length() == 0){
            cv_submit.setCardBackgroundColor(Color.parseColor("#CFCFCF"));
        }else{
            cv_submit.setCardBackgroundColor(Color.parseColor("#8ED9DA"));
        }
    }

    @OnClick
    public void choseBank() {
        //选择银行
        CommonChoseBankActivity.start(this);
    }


    @OnClick
    public void doSubmit() {
        // Until the real-name info has loaded, or if it failed to load, a tap is ignored without
        // any message.
        if (realInfo == null) {
            return;
        }

        // Checks run in a fixed order (holder name, card number, bank, city) and stop at the first
        // failure, so only one toast shows per tap.
        if (et_bank_card_name.getText().toString().trim().length() == 0) {
            ToastUtils.showFail("请输入持卡人姓名");
            return;

        }
        if (et_bank_no.getText().toString().trim().length() == 0) {
            ToastUtils.showFail("请输入银行卡号");
            return;

        }
        if(selectedBank == null){
            ToastUtils.showFail("请选择银行");
            return;
        }

        if (et_bank_card_city.getText().toString().trim().length() == 0) {
            ToastUtils.showFail("请填写所属城市");
            return;
        }


        // Trimmed text is sent, so leading or trailing spaces in the fields never reach the
        // server.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getInstance().getUserId2());
        map.put("openCardNo", et_bank_no.getText().toString().trim());
        map.put("bankCode", selectedBank.getBankCode());
        map.put("logo", selectedBank.getLogo());
        map.put("bankName", selectedBank.getBankName());
        map.put("bankShortName", selectedBank.getBankShortName());
        map.put("realName", et_bank_card_name.getText().toString().trim());
        map.put("city", et_bank_card_city.getText().toString().trim());

        // The channel is the same fixed value for every request from this screen.
        map.put("channel", "BANKCARD");


        setLoading(true);
        // The map is serialized with fastjson and sent as an application/json body.
        ApiManager.getInstance().getSettlementApi().bindSettleBankCard(RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSONString(map))).enqueue(new ResModelCallback2<SettleBandCardBindEntity>() {
            @Override
            public void onError(Throwable e) {
                setLoading(false);
                // The error message is shown in a dialog rather than a toast, and the screen stays
                // open so the user can correct the input.
                AddBankFailureDialog addBankFailureDialog=new AddBankFailureDialog(e.getMessage());
                addBankFailureDialog.show(getSupportFragmentManager(), "AddBankFailureDialog");
            }

            @Override
            public void onSuccess(SettleBandCardBindEntity entity) {
                setLoading(false);
                ToastUtils.showSuccess2("添加银行卡成功");
                // The event carries the bank short name as bankName. The card number, holder name
                // and city are read from the fields again at this point.
                RequestCashBankEntity item = new RequestCashBankEntity();
                item.setBankCode(selectedBank.getBankCode());
                item.setBankName(selectedBank.getBankShortName());
                item.setOpenCardNo(et_bank_no.getText().toString().trim());
                item.setOpenName(et_bank_card_name.getText().toString().trim());
                item.setCity(et_bank_card_city.getText().toString().trim());
                item.setLogo(selectedBank.getLogo());
                // Posted before finish so that subscribers still registered on the bus receive the
                // new card.
                EventBus.getDefault().post(item);
                finish();
            }
        });
    }

    @OnClick
    public void finishAdd() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any BankHolder post, or the chosen bank would be missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        loadRealInfo();


    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Delivered on the main thread, so it can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedNew(BankHolder bean) {
        selectedBank=bean.getBank();
        tv_bank_name.setText(selectedBank.getBankShortName());
        tv_bank_name.setTextColor(Color.parseColor("#ff333333"));
    }
}
