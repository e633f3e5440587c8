/*
 * About screen: shows the app version and opens the help and legal pages in WebActivity. Each
 * click handler starts WebActivity with a URL, a title string and two flags. Three URLs are built
 * from the "config/" entry of the URL route map plus a fixed suffix; the others come from
 * LiveCache or AppConfig. Tapping the version shows it again in a Snackbar.
 */
package com.garribex.live.ui.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garribex.lib.base.BaseActivity;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.tencent.qcloud.tim.uikit.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView mVersionTv;
    private int clickCount = 0;
    private long lastClickTime = 0;

    private void initView() {
        setTitle(getString(R.string.st_about));
        mVersionTv = (TextView) findViewById(R.id.version);
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            // Version names of seven or more characters are cut to their first five, so
            // "1.2.345-beta" becomes "1.2.3"; a name of six or fewer characters is shown whole.
            if (!TextUtils.isEmpty(versionName) && versionName.length() >= 7) {
                versionName = versionName.substring(0, 5);
            }
            mVersionTv.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void start(final Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @OnClick
    public void onClickHelpFeedback() {
        // The last two booleans go straight to WebActivity.start. The three route-map pages pass
        // true for the first one, while the LiveCache and AppConfig pages pass false.
        WebActivity.start(this, AppConfigUtils.getUrlRouteMap().get("config/") + "mianze", getString(R.string.mine_help_and_feedback), "", true, true);
    }

    @OnClick
    public void onClickPrivacyRule() {
        WebActivity.start(this, LiveCache.getInstance().getPrivacyUrl(), getString(R.string.st_privacy_policy), "", false, true);
    }

    @OnClick
    public void onClickPublicManageRole() {
        WebActivity.start(this, AppConfig.getTradeUnionTreatyUrl(), getString(R.string.mine_public_manage_rules), "", false, true);
    }

    @OnClick
    public void onClickSpecialAgreement() {
        WebActivity.start(this, AppConfigUtils.getUrlRouteMap().get("config/") + "shuoming", getString(R.string.mine_special_agreement), "", true, true);
    }

    @OnClick
    public void onClickUserAgreement() {
        WebActivity.start(this, AppConfigUtils.getUrlRouteMap().get("config/") + "xieyi", getString(R.string.mine_user_agreement), "", true, true);
    }

    @OnClick
    public void onClickUserRule() {
        WebActivity.start(this, LiveCache.getInstance().getUserTreatyUrl(), getString(R.string.st_user_rules), "", false, true);
    }

    @OnClick
    public void onClickVersion() {
        // Shows whatever the version label currently holds, which is the trimmed "V x.y.z" text,
        // anchored to the label's root view.
        Snackbar.make(mVersionTv.getRootView(), mVersionTv.getText().toString(), Snackbar.LENGTH_SHORT).setTextColor(getResources().getColor(R.color.white)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
