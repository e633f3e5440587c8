/*
 * A toolbar text button labelled account_details that opens WebActivity on the URL from the config
 * package's AppConfig.getCarPurchaseRecord with a fixed title, passing the empty string and both
 * true flags to WebActivity unchanged.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.web.WebActivity;
import com.tencent.qcloud.tim.uikit.R;

public class WebPageAction extends ActionBarAction {
    @Override
    public void onClick2(View view) {
        WebActivity.start(view.getContext(), AppConfig.getCarPurchaseRecord(), "账户明细",
                "", true, true);
    }

    @Override
    public int getTextColor() {
        return R.color.b1;
    }

    @Override
    public int getTitleRes() {
        return R.string.account_details;
    }
}
