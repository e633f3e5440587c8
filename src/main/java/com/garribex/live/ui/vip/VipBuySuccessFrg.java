/*
 * Confirms a finished VIP purchase in a dialog that can't be cancelled. It shows the remaining
 * days with the number enlarged and highlighted. showVipSuccess replaces any dialog already shown
 * under the same tag. Closing it posts VipSuccessClosedEvent, so EventBus subscribers can react.
 */
package com.garribex.live.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.HighlightTextView;
import com.garribex.live.ui.vip.placeholder.VipSuccessClosedEvent;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class VipBuySuccessFrg extends BaseDialogFragment {
    @BindView(R.id.tvRemainDay)
    HighlightTextView tvRemainDay;


    /**
     * Stores the day count under "day", which onCreateView reads back.
     */
    public static VipBuySuccessFrg newInstance(int days) {
        Bundle b = new Bundle();
        b.putInt("day", days);
        VipBuySuccessFrg frg = new VipBuySuccessFrg();
        frg.setArguments(b);
        return frg;
    }


    /**
     * Any fragment tagged "VipBuySuccessFrg" is removed and committed first. The new instance is
     * then shown under the same tag, so a repeated call replaces the earlier dialog.
     */
    public static VipBuySuccessFrg showVipSuccess(FragmentManager fm, int days) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("VipBuySuccessFrg");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        VipBuySuccessFrg frg = VipBuySuccessFrg.newInstance(days);
        frg.showDialog(fm, "VipBuySuccessFrg");
        return frg;
    }

    @OnClick(R.id.view_close_4)
    void onClickClose() {
        dismissDialog();
        EventBus.getDefault().post(new VipSuccessClosedEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_buy_success, container, false);
        ButterKnife.bind(this, view);
        // With cancelling turned off, the close button is the dialog's only exit shown here.
        setDialogCancelable(false);
        MobclickAgent.onEvent(getActivity(),"vip_buy_success");
        int remainDay = getArguments().getInt("day");
        // The day count goes into the vip_buy_success_text format. Then its decimal text is
        // highlighted at 24 dp in main_theme. For example, 30 gives the string "30" to highlight.
        tvRemainDay.setText(getString(R.string.vip_buy_success_text, remainDay));
        tvRemainDay.highlightWithSize("" + remainDay, ContextCompat.getColor(getContext(), R.color.main_theme), DensityUtils.dp2px(getContext(), 24.0F));
        return view;
    }
}
