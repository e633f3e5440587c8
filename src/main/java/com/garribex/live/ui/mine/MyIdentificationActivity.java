/*
 * Shows whether the current user has passed real-person and real-name verification, reading both
 * flags from UserSession. For a check not yet passed, the user can open the matching verification
 * screen. Each row gets one of two HTML strings, and unverified rows also get a trailing
 * ic_follow_on icon. The two click handlers are wired to layout rows by the view binding, not by
 * ids on the annotations.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;

public class MyIdentificationActivity extends BaseActivity {

    TextView realPersonStatusView, realNameStatusView;

    public static void start(Context c) {
        c.startActivity(new Intent(c, MyIdentificationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_identification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realPersonStatusView = findViewById(R.id.tv_status_real_person);
        realNameStatusView = findViewById(R.id.tv_status_real_name);

        // Verified rows get no compound drawable; the unverified branch puts ic_follow_on on the
        // right side.
        if (UserSession.getInstance().getUserInfo().getRealAuthStatus()) {
            realPersonStatusView.setText(Html.fromHtml(getString(R.string.real_person_status_view)));
            realPersonStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            realPersonStatusView.setText(Html.fromHtml(getString(R.string.my_identification_text)));
            realPersonStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_follow_on, 0);
        }

        if (UserSession.getInstance().getUserInfo().getRealNameStatus()) {
            realNameStatusView.setText(Html.fromHtml(getString(R.string.real_person_status_view)));
            realNameStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            realNameStatusView.setText(Html.fromHtml(getString(R.string.my_identification_text)));
            realNameStatusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_follow_on, 0);
        }
    }

    @OnClick
    public void onCLickRealNameAuthentication() {
        // Tapping a check that has already passed does nothing. Otherwise the verification screen
        // opens and this one finishes, so statuses are read afresh the next time it is started.
        if (!UserSession.getInstance().getUserInfo().getRealNameStatus()) {
            RealNameIdentificationActivity.start(this);
            finish();
        }
    }

    @OnClick
    public void onCLickRealPersonAuthentication() {
        if (!UserSession.getInstance().getUserInfo().getRealAuthStatus()) {
            RealPersonIdentificationActivity.start(this);
            finish();
        }
    }

}
