/*
 * Asks for a charge amount in a dialog fragment and rejects empty or "0" input. It then has
 * ChargeFieldPresenter check the amount against its limit. When the presenter answers through
 * onChargeFieldLimit, the action argument picks the next step: 1 updates the price through the
 * presenter, and any other value starts CreateGameLiveActivity with the live type and amount. The
 * click handlers are wired by InputChargeDialog_ViewBinding.
 */
package com.garribex.live.widget.createLive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.presenter.ChargeFieldPresenter;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;

public class InputChargeDialog extends BaseDialogFragment implements ChargeFieldPresenter.ChargeFieldView {

    String amount;
    String liveType;
    private int action;
    ChargeFieldPresenter chargePresenter;

    @BindView(R.id.edit_charging) AppCompatEditText editCharging;

    @OnClick
    void clickClose() {
        dismiss();
    }

    @OnClick
    void clickSure() {
        amount = editCharging.getText().toString();
        // Only an empty field and the literal "0" are rejected here. Other values, such as "00",
        // go on to the limit check.
        if (TextUtils.isEmpty(amount) || amount.equals("0")) {
            ToastUtils.showFail2(R.string.str_please_input_charge_amount);
            return;
        }
        // The presenter is created on first use and reused across taps until releasePresenter
        // clears it.
        if (chargePresenter == null) {
            chargePresenter = new ChargeFieldPresenter(this);
        }
        chargePresenter.loadChargeFieldLimit(amount);
    }

    @Override public void onChargeFieldLimit() {
        if (action == 1) {
            // The update is issued before dismiss, because dismiss releases chargePresenter and
            // sets it to null.
            chargePresenter.updateChargeFieldPrice(amount, action);
        } else {
            CreateGameLiveActivity.startForGame(getContext(), liveType, amount);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_charging_num, container, false);
        ButterKnife.bind(this, root);
        // The arguments bundle must be set. A missing "action" reads as 0, which takes the
        // activity-start path.
        action = getArguments().getInt("action");
        liveType = getArguments().getString("type");
        return root;
    }

    @Override public void setPresenter(BasePresenter presenter) { }

    @Override public void setLoading(boolean enable) { }

    @Override public void dismiss() {
        super.dismiss();
        // Every dismissal disconnects the presenter, so the next confirm creates a new one.
        releasePresenter();
    }

    @Override public void releasePresenter() {
        if (chargePresenter != null) {
            chargePresenter.onDisconnected();
            chargePresenter = null;
        }
    }
}
