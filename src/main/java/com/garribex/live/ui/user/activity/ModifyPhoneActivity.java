/*
 * Edits a phone number received in the "phone" intent extra and submits it through
 * UserInfoPresenter.updateRealInfo with the type "tel". A RealNameGamma event delivered over
 * EventBus while the activity is started runs the check and the submission. Success returns the
 * submitted number to the caller with RESULT_OK and finishes, and failure only clears the loading
 * state.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.toolbar.UploadDataAction;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.live.ui.user.realname.RealNameGamma;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyPhoneActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.mEditText)
    EditText mEditText;
    private String phone;
    UserInfoPresenter presenter;

    private void initView()
    {
        actionBar.addRightAction(new UploadDataAction());
        // A missing extra leaves phone null, and the editor starts empty.
        mEditText.setText(phone);
    }

    private void loadPhoneFromIntent()
    {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void showMessage(String str) {
        setLoading(false);

        Intent intent = new Intent();
        // phone now holds the editor text captured when the event was handled, not the value
        // passed in.
        intent.putExtra("phone", phone);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void showError(String content) {
        setLoading(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadPhoneFromIntent();
        initView();
    }

    @Subscribe
    public void onModifyAddressEvent(RealNameGamma gamma)
    {
        phone = mEditText.getText().toString();

        if (presenter == null)
        {
            // The presenter is built lazily on the first event and kept for later ones.
            presenter = new UserInfoPresenter(this, new UserProfileModel());
        }

        // An empty value is submitted as is; otherwise it has to be a valid mobile number
        if (TextUtils.isEmpty(phone))
        {
            setLoading(true);
            presenter.updateRealInfo(phone, "tel");
        } else
        {
            if (!StringUtils.isMobile(phone))
            {
                // A non-empty number that fails StringUtils.isMobile gets a toast and is not sent,
                // and loading is never turned on for it.
                ToastUtils.showFail2(getString(R.string.toast_fail_modify_phone));
            } else
            {
                setLoading(true);
                presenter.updateRealInfo(phone, "tel");
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This must stay paired with the unregister in onStop, since EventBus throws when a
        // subscriber that is already registered registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
