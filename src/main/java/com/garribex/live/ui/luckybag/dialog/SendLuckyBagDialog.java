/*
 * Bottom-sheet dialog fragment for sending lucky bags: the user picks one of five counts, sees the
 * total price and confirms. newInstance closes any dialog already shown under the same tag, stores
 * the unit price in the arguments, keeps the listener and shows the dialog. onCreateDialog builds
 * the window and binds views and clicks through ButterKnife; after that, initView reads the price
 * and selects count 1. Confirm passes the chosen count to the listener and dismisses, while rule
 * clicks only call the listener.
 */
package com.garribex.live.ui.luckybag.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.tencent.qcloud.tim.uikit.R;

public class SendLuckyBagDialog extends BaseDialogFragment {
    @BindView(R.id.tv_num_1)
    TextView mTvNum1;
    @BindView(R.id.tv_num_2)
    TextView mTvNum2;
    @BindView(R.id.tv_num_3)
    TextView mTvNum3;
    @BindView(R.id.tv_num_4)
    TextView mTvNum4;
    @BindView(R.id.tv_num_5)
    TextView mTvNum5;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;


    /**
     * Used when the fragment has no arguments; newInstance always supplies a price that replaces
     * it.
     */
    private int unitPrice = 999;
    /**
     * The last count passed to selectCount; onClickConfirm reports it.
     */
    private int selectedCount = 1;
    /**
     * Held only in this field, not in the arguments, so a fragment recreated by the system has a
     * null listener and the callbacks are skipped.
     */
    private OnLuckyBagActionListener listener;

    /**
     * Resets all five options to white, then highlights the one for num: 1, 10, 66, 88 and 99 map
     * to options 1 to 5, and any other value leaves all of them white. The total is unitPrice
     * times num as an int, so a price of 999 with 66 shows 65934.
     */
    private void selectCount(int num) {
        selectedCount = num;
        mTvNum1.setTextColor(getResources().getColor(R.color.white));
        mTvNum2.setTextColor(getResources().getColor(R.color.white));
        mTvNum3.setTextColor(getResources().getColor(R.color.white));
        mTvNum4.setTextColor(getResources().getColor(R.color.white));
        mTvNum5.setTextColor(getResources().getColor(R.color.white));
        if (num == 1) {
            mTvNum1.setTextColor(getResources().getColor(R.color.c_ffffe400));
        } else if (num == 10) {
            mTvNum2.setTextColor(getResources().getColor(R.color.c_ffffe400));
        } else if (num == 66) {
            mTvNum3.setTextColor(getResources().getColor(R.color.c_ffffe400));
        } else if (num == 88) {
            mTvNum4.setTextColor(getResources().getColor(R.color.c_ffffe400));
        } else if (num == 99) {
            mTvNum5.setTextColor(getResources().getColor(R.color.c_ffffe400));
        }
        mTvTotalPrice.setText(String.valueOf(unitPrice * num));
    }


    public static SendLuckyBagDialog newInstance(FragmentManager manager, int price,
                                                 OnLuckyBagActionListener listener) {
        // Dismissing by the class-name tag first keeps two copies from stacking when this is
        // called again.
        BaseDialogFragment.dismissExisting(manager, SendLuckyBagDialog.class.getSimpleName());
        SendLuckyBagDialog dialog = new SendLuckyBagDialog();
        Bundle args = new Bundle();
        args.putInt("price", price);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(manager, SendLuckyBagDialog.class.getSimpleName());
        return dialog;
    }

    private void initView() {
        // Runs after binding, because selectCount writes to the bound text views. Bundle.getInt
        // returns 0 when arguments exist but hold no "price".
        if (getArguments() != null) {
            unitPrice = getArguments().getInt("price");
        }
        selectCount(1);
    }

    @OnClick
    public void onClickClose() {
        dismiss();
    }

    @OnClick
    public void onClickConfirm() {
        // The dialog is dismissed even when there is no listener.
        if (listener != null) {
            listener.onConfirm(selectedCount);
        }
        dismiss();
    }

    @OnClick
    public void onClickNum1() {
        selectCount(1);
    }

    @OnClick
    public void onClickNum2() {
        selectCount(10);
    }

    @OnClick
    public void onClickNum3() {
        selectCount(66);
    }

    @OnClick
    public void onClickNum4() {
        selectCount(88);
    }

    @OnClick
    public void onClickNum5() {
        selectCount(99);
    }

    @OnClick
    public void onClickRule() {
        if (listener != null) {
            listener.onRuleClick();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_common_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_luckybag);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom of the screen at full width on a translucent
        // background.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.translucent);
        window.setAttributes(params);
        // Binds against the dialog, whose content view holds the ids, so this must follow
        // setContentView; initView in turn must follow this.
        ButterKnife.bind(SendLuckyBagDialog.this, dialog);
        initView();
        return dialog;
    }

    public interface OnLuckyBagActionListener {
        void onRuleClick();

        void onConfirm(int num);
    }
}
