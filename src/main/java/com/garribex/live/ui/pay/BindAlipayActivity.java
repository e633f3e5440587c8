/*
 * Binds an Alipay account for withdrawals. On creation it sets the account field's input type and
 * filter, then fetches the user's real-name record, which prefills the name field and must arrive
 * before doSubmit will send anything. doSubmit checks that the record is loaded, that the account
 * looks like a mobile number or email address, and that a name is filled in. It then posts phone,
 * realName and channel "ZFB" as a JSON body. A failure opens AddBankFailureDialog with the error
 * message; success shows a toast and closes the screen.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.dialog.AddBankFailureDialog;
import com.garribex.live.ui.pay.entity.SettleBandCardBindEntity;
import com.garribex.live.ui.user.entity.RealInfoEntity;
import android.util.Patterns;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.SpaceFilter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.et_bank_card_name)
    EditText et_bank_card_name;

    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Null until loadRealInfo succeeds; doSubmit refuses to send anything while it is null, so a
     * failed lookup blocks binding on this screen.
     */
    private RealInfoEntity realInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindAlipayActivity.class));
    }

    @OnTextChanged({R.id.et_bank_no})
    void afterTextChanged(Editable s) {
        // Only the selected state changes; the button stays clickable and doSubmit checks the
        // account again. Text of spaces alone counts as empty, e.g. "  " leaves it unselected.
        btn_submit.setSelected(s.toString().trim().length() != 0);
    }

    @OnClick
    public void doSubmit() {
        if(realInfo==null){
            ToastUtils.showFail("请先实名认证");
            return;
        }
        String bankAccount=et_bank_no.getText().toString().trim();
        if(TextUtils.isEmpty(bankAccount)){
            ToastUtils.showFail("请输入支付宝账号");
            return;
        }
        if(!StringUtils.isMobile(bankAccount)&&!Patterns.EMAIL_ADDRESS.matcher(bankAccount).matches()){
            ToastUtils.showFail("请输入正确的支付宝账号");
            return;
        }
        if(StringUtils.isBlank(et_bank_card_name.getText().toString().trim())){
            ToastUtils.showFail("请输入姓名");
            return;
        }
        Map<String,String> param=new HashMap<>();
        // The account goes under the key "phone" whether it is a phone number or an email address.
        param.put("phone",bankAccount);
        // The name is sent as typed, without the trim used by the blank check above.
        param.put("realName",et_bank_card_name.getText().toString());
        param.put("channel","ZFB");
        setLoading(true);
        ApiManager.getInstance().getSettlementApi().bindSettleBankCard(RequestBody.create(MediaType.parse("application/json")
                , JSON.toJSONString(param)))
                .enqueue(new ResModelCallback2<SettleBandCardBindEntity>() {
                    // Failures are shown in a dialog rather than a toast, carrying the error's
                    // message.
                    @Override public void onError(Throwable throwable) {
                        setLoading(false);
                        AddBankFailureDialog dialog=new AddBankFailureDialog(throwable.getMessage());
                        dialog.show(getSupportFragmentManager(),"AddBankFailureDialog");
                    }

                    @Override public void onSuccess(SettleBandCardBindEntity settleBandCardBindEntity) {
                        setLoading(false);
                        ToastUtils.showSuccess("绑定成功");
                        finish();
                    }
                });
    }

    @OnClick
    public void finishAdd() {
        finish();
    }

    private void loadRealInfo() {
        setLoading(true);
        ApiManager.getInstance().getRootApi().getRealInfo()
                .enqueue(new ResModelCallback2<RealInfoEntity>() {
                    @Override
                    public void onError(Throwable throwable) {
                        setLoading(false);
                        ToastUtils.showFail(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(RealInfoEntity realInfoEntity) {
                        setLoading(false);
                        realInfo=realInfoEntity;
                        // Prefills the name from the real-name record; the user may still edit it,
                        // and doSubmit sends whatever is in the field.
                        et_bank_card_name.setText(realInfoEntity.getRealName());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFilters replaces any filters from the layout with SpaceFilter alone.
        et_bank_no.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_bank_no.setFilters(new InputFilter[]{new SpaceFilter()});
        loadRealInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override protected boolean useCustomTitleBar() {
        return true;
    }
}
