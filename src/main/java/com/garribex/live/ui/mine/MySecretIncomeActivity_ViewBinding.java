/*
 * Binds MySecretIncomeActivity's income text, action button and two grids to its fields, and
 * routes four clicks. btn_income_recharge calls onClickRecharge, btn_income_explain_head calls
 * onClickExplainHead, tvWithdrawal calls onClickWithdrawal and btn_income_explain calls
 * onClickExplain. Each clicked view is kept in its own field so that unbind can detach exactly the
 * listeners attached here.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class MySecretIncomeActivity_ViewBinding implements Unbinder {
    private MySecretIncomeActivity target;

    /**
     * References to the four clicked views, held only for unbind.
     */
    private View rechargeView;
    private View explainHeadView;
    private View withdrawalView;
    private View explainView;

    public MySecretIncomeActivity_ViewBinding(final MySecretIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        // The recharge button is both a field and a click source, so it is found once, cast to
        // Button, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_income_recharge, "field 'btnIncomeRecharge' and method 'onClickRecharge'");
        target.btnIncomeRecharge = Utils.castView(view, R.id.btn_income_recharge, "field 'btnIncomeRecharge'", Button.class);
        rechargeView = view;
        // The debounced listener drops a second tap that lands before the first is handled; the
        // activity's own disabling of the button covers the longer wait for an exchange request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRecharge();
            }
        });
        // The grids are plain fields; their adapters and click handling are set up by the
        // activity.
        target.mRlvMeal = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'mRlvMeal'", RecyclerView.class);
        target.mRlvExchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'mRlvExchange'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_income_explain_head, "method 'onClickExplainHead'");
        explainHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExplainHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWithdrawal, "method 'onClickWithdrawal'");
        withdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithdrawal();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_income_explain, "method 'onClickExplain'");
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExplain();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking and clearing target first turns a second unbind into an IllegalStateException
        // rather than a null dereference on the cleared views.
        MySecretIncomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvIncome = null;
        target.btnIncomeRecharge = null;
        target.mRlvMeal = null;
        target.mRlvExchange = null;

        // Removing the listeners stops these views from calling into the activity once the
        // bindings are cleared.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        explainHeadView.setOnClickListener(null);
        explainHeadView = null;
        withdrawalView.setOnClickListener(null);
        withdrawalView = null;
        explainView.setOnClickListener(null);
        explainView = null;
    }
}
