/*
 * Shows a slide-to-verify puzzle in a dialog fragment, giving the CaptchaView a random picture
 * from a fixed set of ten drawables. Results from the view arrive through an inner listener, which
 * posts delayed messages to a Handler owned by the dialog. Message 0 loads a new picture after a
 * failure, and message 1 passes success on to the listener set from outside. The handler is
 * created in initView2 and its queue is cleared in onDestroy, so queued messages do not run after
 * the fragment is destroyed.
 */
package com.garribex.live.ui.user.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.captcha.CaptchaView;
import com.tencent.qcloud.tim.uikit.R;

import java.text.DecimalFormat;
import java.util.Random;

public class CaptchaDialog extends BaseDialogFragment2 implements View.OnClickListener, Handler.Callback {

    private CaptchaView captchaView;
    private ImageView countdownIcon;
    private TextView countdownText;

    private Handler handler;

    /**
     * Candidate pictures for refreshCaptcha, which picks one uniformly: with ten entries each has
     * a one in ten chance per refresh, and the same picture can come up twice in a row.
     */
    private int[] captchaImages = {
            R.drawable.ic_captcha_1,
            R.drawable.ic_captcha_2,
            R.drawable.ic_captcha_3,
            R.drawable.ic_captcha_4,
            R.drawable.ic_captcha_5,
            R.drawable.ic_captcha_6,
            R.drawable.ic_captcha_7,
            R.drawable.ic_captcha_8,
            R.drawable.ic_captcha_9,
            R.drawable.ic_captcha_10,
    };

    /**
     * Delay in milliseconds used both for the refresh after a failure and for the success
     * hand-off, so the toast or success text stays on screen for one second before the next step.
     */
    private int refreshDelay = 1000;

    /**
     * Listener set from outside. Only its onSuccess is called, always with 0, from handleMessage,
     * and a success does nothing further if no listener was set.
     */
    private CaptchaView.CaptchaListener captchaListener;

    public static CaptchaDialog newInstance() {
        CaptchaDialog fragment = new CaptchaDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_captcha_layout;
    }

    @Override
    protected void initView2(View view) {
        // The handler is bound to the thread running initView2 and sends every message to
        // handleMessage below.
        handler = new Handler(this);

        captchaView = view.findViewById(R.id.captcha);
        countdownIcon = view.findViewById(R.id.captcha_countdown_icon);
        countdownText = view.findViewById(R.id.tv_countdown);

        view.findViewById(R.id.captcha_refresh_icon).setOnClickListener(this);

        captchaView.setSeekBarText(14, R.color.a3);
        captchaView.setCaptchaListener(new CaptchaView.CaptchaListener() {
            @Override
            public void onFailed(int failedTimes) {
                ToastUtils.showFail2(R.string.captcha_fail_tip);
                handler.sendEmptyMessageDelayed(0, refreshDelay);
            }

            @Override
            public void onMaxFailed() {
                ToastUtils.showFail2(R.string.captcha_fail_tip);
                handler.sendEmptyMessageDelayed(0, refreshDelay);
            }

            @Override
            public void onSuccess(long sliderDelay) {
                countdownIcon.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);

                // sliderDelay is read as milliseconds and shown in seconds with two decimals; for
                // example, 1534 becomes 1534 / 1000 = 1.534, which formats as 1.53.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                final String countdown = decimalFormat.format((float) sliderDelay / 1000f);
                countdownText.setText(getString(R.string.captcha_success_tip, countdown));

                // The outside listener is reached one refreshDelay later through message 1, and it
                // receives 0 in place of the sliderDelay shown here.
                handler.sendEmptyMessageDelayed(1, refreshDelay);
            }
        });

        refreshCaptcha();
    }

    @Override
    protected int getDialogWidth(DisplayMetrics displayMetrics) {
        // The dialog is 90 percent of the screen width, for example (int) (1080 * 0.9) = 972 px on
        // a 1080 px wide display.
        return (int) (displayMetrics.widthPixels * 0.9F);
    }

    @Override
    public void showIfNotAdded(FragmentManager manager) {
        super.showIfNotAdded(manager);
        // The countdown views are hidden on each show, so success text from an earlier round is
        // not visible when the dialog opens again.
        countdownIcon.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
    }

    public void refreshCaptcha() {
        Random random = new Random();
        int resId = captchaImages[random.nextInt(captchaImages.length)];
        captchaView.setImageResource(resId);
    }

    public void setCaptchaListener(CaptchaView.CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                refreshCaptcha();
                break;
            case 1:
                if (captchaListener != null) {
                    captchaListener.onSuccess(0);
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.captcha_refresh_icon) {
            refreshCaptcha();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops pending refresh and success messages, so none of them fires on a destroyed
        // dialog.
        handler.removeCallbacksAndMessages(null);
    }
}
