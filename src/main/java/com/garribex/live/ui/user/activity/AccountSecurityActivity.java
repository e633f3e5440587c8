/*
 * Shows the logged-in user's phone number in masked form, read from the local user-detail
 * database, and opens the rebind-phone screen when the change-phone view is tapped.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    @OnClick
    public void onClickChangeBindPhone() {
        //修改绑定手机号
        startActivity(new Intent(this, ChangeBindPhoneActivity.class));
        // Finishing here removes this screen from the back stack, so going back from
        // ChangeBindPhoneActivity does not return to it.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据用户ID从数据库读取用户详情中的手机号
        final String userId = UserSession.getInstance().getUserId2();
        final UserInfoDetailDao dao = new UserInfoDetailDao();
        // The lookup runs after super.onCreate because tvPhone is written right after it and must
        // already be bound.
        String phone = dao.findByUserId(userId).getPhone();
        // 手机号码脱敏显示
        tvPhone.setText(StringUtils.maskPhone(phone));
    }
}
