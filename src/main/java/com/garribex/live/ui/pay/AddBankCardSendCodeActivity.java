/*
 * Shows the code-verification step of binding a bank card. initView reads userId, phone,
 * openCardNo and a CommonBankEntity from the intent, draws the bank styling, masks the phone and
 * card number, and starts a 60-second resend countdown straight away. doCountDown asks the server
 * for a new code and restarts the countdown only on success. submit sends the code with the card
 * data to bindSettleBankCard and opens RequestCashActivity when it succeeds. The countdown
 * subscription is held in countDownDisposable, which startCountDown and onDestroy share.
 */
package com.garribex.live.ui.pay;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.android.giftbuilder.common.ScreenUtils;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.live.dialog.AddBankFailureDialog;
import com.garribex.live.ui.pay.entity.CommonBankEntity;
import com.garribex.live.ui.pay.entity.SettleBandCardBindEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.widget.QiniuDraweeView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddBankCardSendCodeActivity extends BaseActivity {

    @BindView(R.id.qd_logo)
    QiniuDraweeView qd_logo;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_last_bank_card_no)
    TextView tv_last_bank_card_no;

    @BindView(R.id.fl_top)
    FrameLayout fl_top;

    @BindView(R.id.iv_gradient_color_bg)
    ImageView iv_gradient_color_bg;

    @BindView(R.id.qd_translute_logo)
    QiniuDraweeView qd_translute_logo;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;

    @BindView(R.id.tv_getCode)
    TextView tv_getCode;

    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Holds the running countdown; startCountDown replaces it and onDestroy disposes it.
     */
    private Disposable countDownDisposable;


    /**
     * Filled from intent extras in initView. Any of them may be null if the starter omitted the
     * extra, and submit sends them unchanged.
     */
    private String userId;
    private String phone;
    private String openCardNo;

    private CommonBankEntity bankEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_send_code;
    }

    private void setViewGradient(String startColor, String endColor, View view) {
        // A vertical two-stop gradient with square corners; Color.parseColor throws on a malformed
        // colour string.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        gd.setCornerRadius(0f);
        view.setBackground(gd);
    }


    private void initView() {
        titleBar.setTitle(getTitle());
        setViewGradient("#FF4D515D", "#FF0B0B0D", fl_top);

        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        openCardNo = getIntent().getStringExtra("openCardNo");
        bankEntity = (CommonBankEntity) getIntent().getSerializableExtra("BankEntity");


        // The length check guards the substrings up to index 11. For example, 12345678901 is shown
        // as 123  4567  8901, and a null or shorter phone leaves the text unchanged.
        if (StringUtils.isNotBlank(phone) && phone.length() >= 11) {
            tv_phone.setText("已向" + phone.substring(0, 3) + "  " + phone.substring(3, 7) + "  " + phone.substring(7, 11) + "发送验证码");
        }
        // The countdown starts on arrival, without this screen requesting a code.
        startCountDown();

        // Without a bank entity, the logo, gradient and name stay as laid out, and submit will
        // refuse to run.
        if (bankEntity != null) {
            qd_logo.setQiniuImageUrl(bankEntity.getLogo());
            setImageGradient(bankEntity.getStartColor(), bankEntity.getEndColor(), iv_gradient_color_bg);
            tv_bank_name.setText(bankEntity.getBankShortName());
            qd_translute_logo.setQiniuImageUrl(bankEntity.getBackgroundIcon());
        }

        if (StringUtils.isNotBlank(openCardNo) && openCardNo.length() >= 4) {
            // Shows only the last four digits; for example, 1234567890123456 gives 3456.
            tv_last_bank_card_no.setText(openCardNo.substring(openCardNo.length() - 4));
        }

    }


    private void startCountDown() {

        tv_getCode.setVisibility(View.GONE);
        tv_count_down.setVisibility(View.VISIBLE);

        // interval emits 0, 1, 2 and so on, one second apart and starting at once. take(61) keeps
        // 0 to 60, and the map turns them into 60 down to 0, so the label runs from 60s to 0s
        // before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tv_count_down.setVisibility(View.VISIBLE);
                        tv_getCode.setVisibility(View.GONE);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //	绑定disposable对象，用于在退出Activity时,解绑
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        tv_count_down.setText(time + "s后重发");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tv_count_down.setVisibility(View.GONE);
                        tv_getCode.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setImageGradient(String startColor, String endColor, ImageView view) {

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});

        float[] cornerRadii;
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded by 10dp.
        cornerRadii = new float[]{
                ScreenUtils.dpToPx(this, 10f),
                ScreenUtils.dpToPx(this, 10f),
                ScreenUtils.dpToPx(this, 10f),
                ScreenUtils.dpToPx(this, 10f),
                0,
                0,
                0,
                0
        };
        gd.setCornerRadii(cornerRadii);

        view.setBackgroundColor(0);
        view.setBackground(gd);

    }

    @OnTextChanged
    public void afterTextChanged(Editable s) {

        if (s.toString().trim().length() == 0) {
            btn_submit.setEnabled(false);
        } else {
            btn_submit.setEnabled(true);
        }
    }

    @OnClick
    public void doCountDown() {

        // A new code is requested for the same phone. The countdown restarts only after the server
        // accepts the request; on error only a toast appears.
        ApiManager.getInstance().getSettlementApi().getRegisterCode(phone).enqueue((ResModelCallback2) new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail(e.getMessage());
            }

            @Override
            public void onSuccess(Object entity) {
                startCountDown();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no tick touches the views of the destroyed activity.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }

    }

    @OnClick
    public void submit() {
        // Without the bank entity extra, a tap does nothing and shows no message.
        if (bankEntity == null) {
            return;
        }

        if (et_code.getText().toString().trim().length() == 0) {
            ToastUtils.showFail2("请输入验证码");
            return;
        }

        // Unlike the first bind form, this body carries phone and the entered code, and it sends
        // the bank short name as bankName.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("phone", phone);
        map.put("openCardNo", openCardNo);
        map.put("bankCode", bankEntity.getBankCode());
        map.put("code", et_code.getText().toString().trim());
        map.put("logo", bankEntity.getLogo());
        map.put("bankName", bankEntity.getBankShortName());

        ApiManager.getInstance().getSettlementApi().bindSettleBankCard(RequestBody.create(MediaType.parse("application/json"),
                JSON.toJSONString(map))).enqueue(new ResModelCallback2<SettleBandCardBindEntity>() {
            @Override
            public void onError(Throwable e) {
                // The error text appears in a dialog, and the screen stays open so a new code can
                // be entered.
                AddBankFailureDialog addBankFailureDialog=new AddBankFailureDialog(e.getMessage());
                addBankFailureDialog.show(getSupportFragmentManager(), "AddBankFailureDialog");
            }

            @Override
            public void onSuccess(SettleBandCardBindEntity entity) {
                // Opens the cash request screen, then finishes this one so back does not return to
                // the code step.
                RequestCashActivity.start(AddBankCardSendCodeActivity.this);
                finish();
            }
        });
    }

}
