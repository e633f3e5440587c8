/*
 * A toolbar text button whose label and colour depend on isIncome, fixed at construction. Tapping
 * logs an analytics event and opens InComeListActivity with the same flag.
 */
package com.garribex.live.toolbar;

import android.view.View;

import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.live.ui.mine.InComeListActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

public class IncomeListAction extends ActionBarAction {
    private final boolean isIncome;

    public IncomeListAction(boolean isIncome) {
        this.isIncome = isIncome;
    }

    @Override
    public int getTextColor() {
        // true gives c_333333 text with the income_info label; false gives white text with the
        // expend_info label.
        return isIncome ? R.color.c_333333 : R.color.white;
    }

    @Override
    public int getTitleRes() {
        return isIncome ? R.string.income_info : R.string.expend_info;
    }

    @Override
    public void onClick2(View view) {
        MobclickAgent.onEvent(view.getContext(), "mine_zhmx");
        InComeListActivity.start(view.getContext(), isIncome);
    }
}
