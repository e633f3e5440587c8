/*
 * Full-screen overlay announcing a diamond reward. The amount arrives as a string argument and is
 * shown in a text view, while a light image behind it keeps rotating. A three-second timer
 * dismisses the dialog on its own. A tap anywhere on the root view plays the diamond transition
 * animation instead; when that ends, the view is hidden, the pending timer is removed and the
 * dialog closes at once. The dialog therefore ends at three seconds or at the end of the tap
 * animation, whichever comes first.
 */
package com.garribex.live.ui.live.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.utils.AnimatorEndListener;
import com.garribex.live.widget.DiamondTransitionView;
import com.tencent.qcloud.tim.uikit.R;

public class ReceiveDiamondDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.iv_tran_diamond)
    DiamondTransitionView mReceiveDiamondFl;

    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    @BindView(R.id.iv_light_bg)
    ImageView mSunshineImv;

    /**
     * Holds the auto-hide timer; hideTask stays one Runnable instance so that removeCallbacks can
     * find and cancel it.
     */
    private Handler handler = new Handler();

    private Runnable hideTask = this::autoHide;


    /**
     * The amount stays a string and goes unchanged into the receive_diamond text, for example
     * "50".
     */
    public static ReceiveDiamondDialog newInstance(String diamondNum) {
        Bundle args = new Bundle();
        args.putString("diamondNum", diamondNum);
        ReceiveDiamondDialog fragment = new ReceiveDiamondDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void autoHide() {
        // Allows state loss because it can run from a delayed callback after the host has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private void startAnimations() {
        mReceiveDiamondFl.setDiamondGravity(Gravity.CENTER);
        mReceiveDiamondFl.setAnimListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mReceiveDiamondFl.setVisibility(View.INVISIBLE);
                // Cancels the three-second timer so it does not fire after this dismissal.
                handler.removeCallbacks(hideTask);
                autoHide();
            }
        });

        String diaNum = getArguments().getString("diamondNum");
        tvDiamond.setText(getString(R.string.receive_diamond, diaNum));

        Animation rotationAnim = AnimationUtils.loadAnimation(getContext(),R.anim.rotating);
        // Linear interpolation keeps the rotation at a constant speed with no easing at each loop.
        rotationAnim.setInterpolator(new LinearInterpolator());
        mSunshineImv.startAnimation(rotationAnim);

        // With no tap, the dialog closes 3000 ms after its view is created.
        handler.postDelayed(hideTask, 3 * 1000);
    }

    @Override
    public void onClick(View v) {
        mReceiveDiamondFl.runDefaultAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain no-title theme makes the dialog fill the window instead of appearing as a
        // centered card.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_receive_diamond, container, false);
        getDialog().setCanceledOnTouchOutside(true);
        // The whole root view is the tap target that starts the diamond animation.
        rootView.setOnClickListener(this);
        ButterKnife.bind(this, rootView);

        // Runs after binding because it uses the bound views and the arguments.
        startAnimations();
        return rootView;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.color.b1_alpha_60);
        // The translucent status flag is only added from KitKat on, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }


}
