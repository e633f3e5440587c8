/*
 * Shows a confirmation screen after a password is set; both the confirm button and the title bar's
 * back action close it through onClickLogin.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.actionbar.BackAction;
import com.garribex.live.R;

public class PasswordSettingSuccessActivity extends BaseActivity {

    /**
     * Takes no extras, because this screen needs no data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordSettingSuccessActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting_success;
    }

    @Override
    protected boolean useCustomTitleBar() {
        return false;
    }

    @OnClick(R.id.btn_confirm)
    public void onClickLogin() {
        // Only closes this screen; no result is returned to the caller.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题栏返回与按钮点击一样关闭页面
        actionBar.clearLeftActions();
        actionBar.addLeftAction(new BackAction() {
            @Override
            public void onClick2(View view) {
                onClickLogin();
            }
        });
    }
}
