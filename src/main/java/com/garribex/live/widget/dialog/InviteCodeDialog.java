/*
 * Fragment dialog where the user enters an invite code and submits it with the confirm button or
 * the keyboard's Done action; both routes go through submitCode, which skips empty input. The
 * presenter sends the code and reports success through showMessage, which clears the
 * need-invite-code flag in the app config and in the stored user record, shows a toast and closes
 * the dialog. A text watcher swaps the confirm button's background between two drawables depending
 * on whether any text is typed.
 */
package com.garribex.live.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.home.presenter.MessagePresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

/**
 * 填写邀请码的弹窗
 */

public class InviteCodeDialog extends BaseDialogFragment implements MessagePresenter.MessageView {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.dialog_invite_code_iv)
    ImageView dialogInviteCodeIv;
    @BindView(R.id.dialog_invite_code_close_iv)
    ImageView dialogInviteCodeCloseIv;
    @BindView(R.id.dialog_invite_code_determine_iv)
    TextView dialogInviteCodeDetermineIv;
    String inviteCode;
    MessagePresenter presenter;

    public static InviteCodeDialog createInstance() {
        return new InviteCodeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_invite_code, container, false);
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        initViews(root);
        return root;
    }

    private void initViews(View view) {
        // Binding comes first because the presenter setup and listeners below use the bound views.
        ButterKnife.bind(this, view);
        presenter = new MessagePresenter(this);

        etCode.setOnEditorActionListener(this::onEditorAction);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any character, even a space, switches to invite_btn_down; clearing the field
                // switches back to invite_btn_up.
                if (charSequence.length() > 0) {
                    dialogInviteCodeDetermineIv.setBackgroundResource(R.drawable.invite_btn_down);
                } else {
                    dialogInviteCodeDetermineIv.setBackgroundResource(R.drawable.invite_btn_up);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitCode();
            // Returning true consumes Done; other actions return false so the default handling
            // applies.
            return true;
        }
        return false;
    }

    private void submitCode() {
        inviteCode = etCode.getText().toString();
        // Only empty text is rejected; the code is sent untrimmed, so " 1" goes out with its
        // space.
        if (!TextUtils.isEmpty(inviteCode)) {
            presenter.sendRequest(inviteCode);
        }
    }

    @OnClick(R.id.dialog_invite_code_close_iv)
    public void onClickClose() {
        dismiss();
    }

    @Override
    public void showMessage(String message) {
        AppConfig.setNeedInviteCode("0");
        ToastUtils.showSuccess2(message);
        UserInfoDetailDao userInfoDetailDao = new UserInfoDetailDao();
        // Expects a stored record for the current user id; the next line dereferences it without a
        // check.
        UserInfoDetailEntity userInfoDetailEntity = userInfoDetailDao.findByUserId(UserSession.getInstance().getUserId2());
        userInfoDetailEntity.setNeed_invite_code("0");
        userInfoDetailDao.update(userInfoDetailEntity);
        dismiss();
    }

    @OnClick({R.id.dialog_invite_code_determine_iv})
    public void onClickDetermine() {
        submitCode();
    }

}
