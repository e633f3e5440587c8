/*
 * Screen for entering an invite code. A skip action in the title bar and a successful submit both
 * end in goToMain. A text watcher keeps two flags up to date. The hasInput flag decides whether
 * the confirm tap does anything, and the button background changes with it. On confirm the trimmed
 * code goes to MessagePresenter, and its showMessage callback marks the invite code as no longer
 * needed before leaving the screen.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.dicegame.event.EmptyModelB;
import com.garribex.live.home.presenter.MessagePresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写推荐码
 * @ClassName InviteCodeActivity.java
 */
public class InviteCodeActivity extends BaseActivity implements MessagePresenter.MessageView {


    @BindView(R.id.dialogInviteCodeEt)
    EditText dialogInviteCodeEt;
    @BindView(R.id.dialogInviteCodeDetermineIv)
    TextView dialogInviteCodeDetermineIv;
    /**
     * hasInput is true while the field holds any character. hasEdit becomes true on the first text
     * change and never goes back to false.
     */
    private boolean hasInput;
    private boolean hasEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("邀请码");
        titleBar.addAction(new ActionBarAction() {
            @Override
            public void onClick2(View v) {
                // The analytics event is "causeSkip" if the user changed the text before skipping,
                // otherwise "skip".
                if (hasEdit) {
                    MobclickAgent.onEvent(InviteCodeActivity.this, "causeSkip");
                } else {
                    MobclickAgent.onEvent(InviteCodeActivity.this, "skip");
                }
                goToMain();
            }

            @Override
            public String getTitle() {
                return "跳过";
            }
        });

        dialogInviteCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "a" and then deleting it leaves hasInput false but hasEdit
                // true, so a later skip is logged as "causeSkip".
                hasInput = s.length() > 0;
                hasEdit = true;
                if (hasInput) {
                    dialogInviteCodeDetermineIv.setBackgroundResource(R.drawable.bg_dialog_invite_code_determine_iv);
                } else {
                    dialogInviteCodeDetermineIv.setBackgroundResource(R.drawable.bg_dialog_invite_code_determine_iv_2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }


    @OnClick(R.id.dialogInviteCodeDetermineIv)
    public void onViewClicked() {
        // Taps do nothing while the field is empty. Input of only spaces passes this check but
        // trims to an empty string below, so it shows the toast instead of sending.
        if (!hasInput) {
            return;
        }
        // A new presenter is made for each confirm tap that gets past the empty check.
        MessagePresenter presenter = new MessagePresenter(this);
        String code = dialogInviteCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showFail2(R.string.invite_code_text);
        } else {
            presenter.sendRequest(code);
        }
    }

    /**
     * This callback stores "0" as the need-invite-code value both in AppConfig and in the cached
     * user row for the current user id. If no row is found, only the row update is skipped. It
     * then shows msg with showFail2, logs "enter" and goes to the main screen.
     */
    @Override
    public void showMessage(String msg) {
        AppConfig.setNeedInviteCode("0");
        ToastUtils.showFail2(msg);
        MobclickAgent.onEvent(this, "enter");
        UserInfoDetailDao dao = new UserInfoDetailDao();
        UserInfoDetailEntity entity = dao.findByUserId(UserSession.getInstance().getUserId2());
        if (entity != null) {
            entity.setNeed_invite_code("0");
            dao.update(entity);
        }
        goToMain();
    }

    private void goToMain() {
        // Posts EmptyModelB first, then opens MainActivity with "make_friend" and closes this
        // screen, so it is not left on the back stack.
        EventBus.getDefault().post(new EmptyModelB());
        MainActivity.start(this, "make_friend");
        finish();
    }
}
