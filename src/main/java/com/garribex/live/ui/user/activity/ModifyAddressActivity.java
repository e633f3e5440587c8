/*
 * Edits an address. The current value arrives in the "address" extra, and the text box shows it
 * with a counter of 100 minus its length. A SubmitInfoEvent, received only while the screen is
 * started, saves the typed text through UserInfoPresenter.updateRealInfo under the "address"
 * field. On success, showMessage returns the new address as the activity result and closes the
 * screen; showError only ends loading.
 */
package com.garribex.live.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.toolbar.UploadDataAction;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.live.ui.user.realname.SubmitInfoEvent;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 修改地址界面
 */
public class ModifyAddressActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {


    @BindView(R.id.edit_nickName)
    EditText mEditText;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * Created on the first submit.
     */
    UserInfoPresenter presenter;

    /**
     * Holds the incoming value, then the typed value once a submit starts; showMessage returns it.
     */
    private String address;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
    }

    private void initView() {
        actionBar.addRightAction(new UploadDataAction());
        mEditText.setText(address);
        // address must not be null here: without the extra, length() throws. For example, a
        // 12-character address shows 88.
        mTvNum.setText(100 - address.length() + "");
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();

                // Counts down from 100, and since nothing in this class caps the input, the
                // counter goes negative past 100 characters.
                mTvNum.setText((100 - length) + "");
            }
        });
    }

    private void loadAddressFromIntent() {

        address = getIntent().getStringExtra("address");
    }

    @Override
    public void showMessage(String message) {

        setLoading(false);

        //作为返回Address bundle
        Intent intent = new Intent();

        intent.putExtra("address", address);

        // -1 is Activity.RESULT_OK, so the caller receives the address as a successful result.
        this.setResult(-1, intent);

        finish();

    }

    @Override
    public void showError(String msg) {

        setLoading(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads address.
        loadAddressFromIntent();
        initView();

    }


    @Subscribe
    public void onModifyAddressEvent(SubmitInfoEvent event) {
        // Takes the text as typed, without trimming, so that showMessage can return exactly what
        // was saved.
        address = mEditText.getText().toString();


        if (presenter == null) {
            presenter = new UserInfoPresenter(this, new UserProfileModel());
        }
        setLoading(true);
        presenter.updateRealInfo(address, "address");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a SubmitInfoEvent posted while the screen
        // is stopped is not received.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
