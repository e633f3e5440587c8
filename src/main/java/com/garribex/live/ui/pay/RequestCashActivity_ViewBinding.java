/*
 * Wires the views of RequestCashActivity's layout into the activity's fields and turns taps on
 * nine of them into calls to activity methods. The constructor looks each view up by id in the
 * source view, casts it to the field's type and, for clickable ones, installs a
 * DebouncingOnClickListener that calls the matching method. A reference to every clickable view is
 * kept here so unbind can detach its listener. unbind may run only once; afterwards every field it
 * bound on the activity is null.
 */
package com.garribex.live.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class RequestCashActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RequestCashActivity target;
    /**
     * Each of these holds a clicked view only so that unbind can remove its listener later.
     */
    private View getMoneyView;
    private View bindAlipayView;
    private View addBankCardView;
    private View currentBankCardView;
    private View addedAgreementView;
    private View currentArrowView;
    private View closeView;
    private View cashAgreementView;
    private View rulerView;

    public RequestCashActivity_ViewBinding(final RequestCashActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view is not of the given class, so a layout mismatch shows up at bind time
        // instead of as a later null field.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_cost = Utils.findRequiredViewAsType(source, R.id.tv_money_cost, "field 'tv_money_cost'", TextView.class);
        // Views that are both a field and a click target are fetched untyped first and then cast,
        // so one reference serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_least_time_text_des, "field 'btn_least_time_text_des' and method 'getMoney'");
        target.btn_least_time_text_des = Utils.castView(view, R.id.btn_least_time_text_des, "field 'btn_least_time_text_des'", Button.class);
        this.getMoneyView = view;
        // The debouncing listener drops a tap that comes right after one it already handled, so a
        // quick double tap calls getMoney once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getMoney();
            }
        });
        target.tv_least_time_text_des = Utils.findRequiredViewAsType(source, R.id.tv_least_time_text_des, "field 'tv_least_time_text_des'", TextView.class);
        target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
        target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_bind_alipay, "field 'll_bind_alipay' and method 'll_bind_alipay'");
        target.ll_bind_alipay = Utils.castView(view2, R.id.ll_bind_alipay, "field 'll_bind_alipay'", LinearLayout.class);
        this.bindAlipayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_bind_alipay();
            }
        });
        // The add-card row and the current-card row both call changeCurrentBankCard, so either row
        // leads to the same handler.
        View view3 = Utils.findRequiredView(source, R.id.ll_add_bank_card, "field 'll_add_bank_card' and method 'changeCurrentBankCard'");
        target.ll_add_bank_card = Utils.castView(view3, R.id.ll_add_bank_card, "field 'll_add_bank_card'", LinearLayout.class);
        this.addBankCardView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCurrentBankCard();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_current_bank_card, "field 'll_current_bank_card' and method 'changeCurrentBankCard'");
        target.ll_current_bank_card = Utils.castView(view4, R.id.ll_current_bank_card, "field 'll_current_bank_card'", LinearLayout.class);
        this.currentBankCardView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCurrentBankCard();
            }
        });
        // ll_bind_bank_card, iv_alipay_arrow and qd_logo are plain fields; they get no click
        // handler here.
        target.ll_bind_bank_card = Utils.findRequiredViewAsType(source, R.id.ll_bind_bank_card, "field 'll_bind_bank_card'", LinearLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_added_agreeement, "field 'iv_added_agreeement' and method 'addedAgreeement'");
        target.iv_added_agreeement = Utils.castView(view5, R.id.iv_added_agreeement, "field 'iv_added_agreeement'", ImageView.class);
        this.addedAgreementView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addedAgreeement();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_current_arrow, "field 'iv_current_arrow' and method 'iv_current_arrow'");
        target.iv_current_arrow = Utils.castView(view6, R.id.iv_current_arrow, "field 'iv_current_arrow'", ImageView.class);
        this.currentArrowView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_current_arrow();
            }
        });
        target.iv_alipay_arrow = Utils.findRequiredViewAsType(source, R.id.iv_alipay_arrow, "field 'iv_alipay_arrow'", ImageView.class);
        target.qd_logo = Utils.findRequiredViewAsType(source, R.id.qd_logo, "field 'qd_logo'", QiniuDraweeView.class);
        // These three views are click targets only; the activity has no field for them, so nothing
        // is assigned on target.
        View view7 = Utils.findRequiredView(source, R.id.rl_close, "method 'closeRequest'");
        this.closeView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeRequest();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rl_get_cash_agreement, "method 'showGetCashAgreement'");
        this.cashAgreementView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGetCashAgreement();
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_get_ruler, "method 'showRuler'");
        this.rulerView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRuler();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets its fields be cleared after this.target is nulled, and
        // the null check makes a second call throw rather than clear a released activity.
        RequestCashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_money = null;
        target.tv_money_cost = null;
        target.btn_least_time_text_des = null;
        target.tv_least_time_text_des = null;
        target.tv_bank_name = null;
        target.tv_bank_no = null;
        target.ll_bind_alipay = null;
        target.ll_add_bank_card = null;
        target.ll_current_bank_card = null;
        target.ll_bind_bank_card = null;
        target.iv_added_agreeement = null;
        target.iv_current_arrow = null;
        target.iv_alipay_arrow = null;
        target.qd_logo = null;
        // Listeners are removed as well as references dropped, because each anonymous listener
        // holds the activity and would keep it reachable from its view.
        this.getMoneyView.setOnClickListener(null);
        this.getMoneyView = null;
        this.bindAlipayView.setOnClickListener(null);
        this.bindAlipayView = null;
        this.addBankCardView.setOnClickListener(null);
        this.addBankCardView = null;
        this.currentBankCardView.setOnClickListener(null);
        this.currentBankCardView = null;
        this.addedAgreementView.setOnClickListener(null);
        this.addedAgreementView = null;
        this.currentArrowView.setOnClickListener(null);
        this.currentArrowView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.cashAgreementView.setOnClickListener(null);
        this.cashAgreementView = null;
        this.rulerView.setOnClickListener(null);
        this.rulerView = null;
    }
}
