/*
 * Lets the user edit a real name. The current value arrives in the "realName" intent extra and is
 * shown in the text field. Saving happens when a ModifyAddressEvent is received while the activity
 * is started: the handler reads the field, checks it, and asks UserInfoPresenter to update the
 * "name" field. The presenter answers through showMessage, which returns the saved name to the
 * caller in the "name" extra with RESULT_OK and finishes, or through showError, which only hides
 * the loading indicator so the user can try again.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.toolbar.UploadDataAction;
import com.garribex.live.ui.user.event.ModifyAddressEvent;
import com.garribex.live.ui.user.login.UserInfoPresenter;
import com.garribex.live.ui.user.model.UserProfileModel;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyRealNameActivity extends BaseActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.et_name)
    EditText mEditText;

    /**
     * Created on the first save event and reused for every later one.
     */
    UserInfoPresenter presenter;

    /**
     * Holds the incoming value until the first save, then the last text read from the field;
     * showMessage returns whatever it holds then.
     */
    private String realName;

    private void initView() {
        actionBar.addRightAction(new UploadDataAction());
        mEditText.setText(realName);
    }

    private void loadRealNameFromIntent() {
        // Null when the caller passes no extra; setText then shows an empty field.
        realName = getIntent().getStringExtra("realName");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_real_name;
    }

    @Override
    public void showError(String error) {
        showLoading(false);
    }

    @Override
    public void showMessage(String message) {
        showLoading(false);
        Intent intent = new Intent();
        intent.putExtra("name", realName);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRealNameFromIntent();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so save events posted while the activity is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onModifyAddressEvent(ModifyAddressEvent event) {
        realName = mEditText.getText().toString();
        if (presenter == null)
            presenter = new UserInfoPresenter(this, new UserProfileModel());
        try {
            // Empty text skips every check below and is sent as it is.
            if (TextUtils.isEmpty(realName)) {
                showLoading(true);
                presenter.updateRealInfo(realName, "name");
            } else {
                // Length limit is measured in GBK bytes
                if (realName.getBytes("GBK").length > 16) {
                    // A CJK character takes two GBK bytes and an ASCII character one, so eight
                    // Chinese characters (16 bytes) pass while nine (18 bytes) reach this toast.
                    ToastUtils.showFail2(getString(R.string.modify_real_name_length_error));
                } else if (!StringUtils.isValidUsername(realName)) {
                    ToastUtils.showFail2(getString(R.string.modify_real_name_format_error));
                } else if (StringUtils.containsIllegalChar(realName)) {
                    ToastUtils.showFail2(getString(R.string.modify_real_name_format_error));
                } else {
                    showLoading(true);
                    presenter.updateRealInfo(realName, "name");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Reached only if the platform lacks the GBK charset; then no toast is shown and no
            // request is sent.
            e.printStackTrace();
        }
    }

}
