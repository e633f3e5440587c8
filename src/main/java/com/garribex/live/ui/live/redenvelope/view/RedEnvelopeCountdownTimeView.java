/*
 * Composite view, inflated from a layout, that shows a ring image spun by an endless animator, a
 * frame image, and a seconds countdown in a font loaded from the app assets. The sizes of the
 * frame and the text come from styled attributes, with dp defaults. startCountdown and
 * startRotation each replace any timer or animator already running, and detaching from the window
 * cancels both.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galreren.live.R;

public class RedEnvelopeCountdownTimeView extends FrameLayout {
    private ImageView rotateImage;
    private ImageView frameImage;
    private TextView timeText;
    private CountDownTimer countDownTimer;
    private ObjectAnimator rotateAnimator;
    /**
     * Last remaining time seen by onTick, and 0 after finish; it stays 0 until the first tick.
     */
    private long millisUntilFinished;

    /**
     * Uses the system display metrics, not the view's context; e.g. 72 dp at density 2 gives 144
     * px.
     */
    static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public RedEnvelopeCountdownTimeView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RedEnvelopeCountdownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RedEnvelopeCountdownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflation comes first so findViews can locate the children whose layout params are
        // resized below.
        LayoutInflater.from(context).inflate(R.layout.red_envelope_countdown_time_layout, this, true);
        findViews();
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RedEnvelopeCountdownTimeView);
        // Defaults apply when the attribute is absent or attrs is null; the float pixel value is
        // truncated to int.
        int imageWidth = arr.getDimensionPixelSize(R.styleable.RedEnvelopeCountdownTimeView_imageWidth, (int) dpToPx(72));
        int imageHeight = arr.getDimensionPixelSize(R.styleable.RedEnvelopeCountdownTimeView_imageHeight, (int) dpToPx(73));
        int textWidth = arr.getDimensionPixelSize(R.styleable.RedEnvelopeCountdownTimeView_textWidth, (int) dpToPx(75));
        int textHeight = arr.getDimensionPixelSize(R.styleable.RedEnvelopeCountdownTimeView_textHeight, (int) dpToPx(28));
        arr.recycle();
        ViewGroup.LayoutParams params = frameImage.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        frameImage.setLayoutParams(params);

        params = timeText.getLayoutParams();
        params.width = textWidth;
        params.height = textHeight;
        timeText.setLayoutParams(params);
    }

    private void applyTypeface() {
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "digital-7.ttf");
        timeText.setTypeface(typeface);
    }

    private void findViews() {
        rotateImage = findViewById(R.id.timer_rotation_image);
        frameImage = findViewById(R.id.timer_frame_image);
        timeText = findViewById(R.id.timer_text);
        applyTypeface();
    }

    public void startCountdown(long millis, OnFinishListener listener) {
        // Zero or negative durations are ignored and leave any running timer untouched.
        if (millis <= 0) return;
        // Only one timer is kept; the old one is cancelled so its ticks stop writing the text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                RedEnvelopeCountdownTimeView.this.millisUntilFinished = millisUntilFinished;
                // Shows whole seconds as 00:SS, zero-padded below 10; e.g. 9400 ms left gives 9
                // and "00:09", and 15000 gives "00:15".
                String text = "00:" + (millisUntilFinished / 1000 >= 10 ? (millisUntilFinished / 1000) : ("0" + (millisUntilFinished / 1000)));
                timeText.setText(text);
            }

            @Override
            public void onFinish() {
                // No parameter shadows the name here, so this resets the outer field; onTick needs
                // the qualified form because its parameter has the same name.
                millisUntilFinished = 0;
                // Callers must pass a non-null listener, because it is called here without a
                // check.
                listener.onFinish();
            }
        }.start();
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    public void startRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // A fresh animator turns the ring from 0 to 360 degrees; the previous one is cancelled
        // above so only one drives the rotation.
        rotateAnimator = ObjectAnimator.ofFloat(rotateImage, "rotation", 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 匀速
        rotateAnimator.setDuration(5000);                         // 5秒一圈
        rotateAnimator.setRepeatCount(Integer.MAX_VALUE);         // 无限旋转
        rotateAnimator.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both are cancelled so neither keeps updating a detached view; the timer field is kept,
        // and a later startCountdown just cancels it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Called when a countdown completes without being cancelled.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
