/*
 * Collects a name and an ID card number and submits them through RealNameAuthPresenter. A success
 * toast is shown and the screen closes when onRealNameResult reports back. onBack also closes the
 * screen, and the other three presenter callbacks take no action here.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.ui.mine.entity.AdminPushMsgEntity;
import com.garribex.live.ui.mine.entity.SmartVerifyEntity;
import com.garribex.live.ui.mine.presenter.RealNameAuthPresenter;

/**
 * 实名认证Activity
 */

public class RealNameIdentificationActivity extends BaseActivity implements RealNameAuthPresenter.RealNameView {

    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edCard)
    EditText edCard;

    /**
     * Created in onCreate; the submit handler calls it, so it must exist before any click.
     */
    private RealNameAuthPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameIdentificationActivity.class));
    }

    @OnClick
    public void onCLickRealPersonAuthentication() {
        // Both inputs are trimmed. The name goes first and the card number second, as submitRealName
        // takes them. Nothing is checked here, so blank fields are sent as empty strings.
        presenter.submitRealName(edName.getText().toString().trim(), edCard.getText().toString().trim());
    }

    @OnClick
    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RealNameAuthPresenter(this);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_identification;
    }

    @Override
    public void onVerifyFailed() {

    }

    @Override
    public void onSmartVerifyResult(SmartVerifyEntity entity) {

    }

    @Override
    public void onPushSent(AdminPushMsgEntity entity) {

    }

    /**
     * The result string is shown as a success toast and the screen closes, returning to whichever
     * screen started it, such as MySecretIncomeActivity when an unverified user picks a meal
     * option.
     */
    @Override
    public void onRealNameResult(String result) {
        ToastUtils.showSuccess2(result);
        finish();
    }
}
