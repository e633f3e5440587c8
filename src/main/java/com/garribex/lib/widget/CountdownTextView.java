/*
 * Shows a countdown from a given number of milliseconds, updating once a second through
 * CountDownTimer. It formats the remaining time as whole seconds or with a UTC date pattern,
 * optionally inside a string resource. start cancels any earlier timer before creating a new one,
 * and onFinish shows zero, clears counting and notifies the listener. stop, setCustomText and
 * detaching cancel the timer and clear both flags.
 */
package com.garribex.lib.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 倒计时TextView
 */
public class CountdownTextView extends TextView {
    private CountDownTimer timer;
    private OnCountFinishListener listener;
    private SimpleDateFormat format;
    private Date date;
    /**
     * True whenever countdown text has been shown by setTimeText, including the initial and final
     * values; cleared by stop, detach and setCustomText.
     */
    private boolean finished = false;
    private int textResId = 0;
    /**
     * The last millisUntilFinished seen by onTick; neither start nor onFinish updates it.
     */
    private long millis = 0;
    private boolean counting;

    public CountdownTextView(Context context) {
        super(context);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        date = new Date();
    }

    private void setTimeText(long time) {
        finished = true;
        date.setTime(time);
        // Without a pattern, integer division truncates, so 5999 ms shows "5"; with "mm:ss", 90000
        // ms shows "01:30".
        String timeText = (format != null ? format.format(date) : String.valueOf(time / 1000));
        if (textResId != 0) {
            setText(getContext().getString(textResId, timeText));
        } else {
            setText(timeText);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * @param countdown 总计的毫秒数
     */
    public void start(long countdown) {
        if (timer != null) {
            timer.cancel();
        }
        // Shows the full duration at once, before the timer's first tick.
        setTimeText(countdown);
        counting = true;
        timer = new CountDownTimer(countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millis = millisUntilFinished;
                setTimeText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Shows zero as the final text, e.g. "0" without a pattern or "00:00" with
                // "mm:ss".
                setTimeText(0);
                counting = false;
                if (listener != null) {
                    listener.onCountFinish(CountdownTextView.this);
                }
            }
        }.start();
    }

    /**
     * Same as start.
     */
    public void start4(long countdown) {
        start(countdown);
    }

    /**
     * Same as start.
     */
    public void startCountdown(long countdown) {
        start(countdown);
    }

    /** Whether a countdown runs: from start until it finishes or is stopped. */
    public boolean isCounting() {
        return counting;
    }

    /**
     * Leaves the current text and millis as they are; only the timer and flags change.
     */
    public void stop() {
        finished = false;
        counting = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    public long getMillisTime() {
        return millis;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finished = false;
        counting = false;
        if (timer != null) {
            timer.cancel();
            // The listener is cleared only when a timer existed.
            timer = null;
            listener = null;
        }
    }

    /**
     * The timer is cancelled first so a pending tick cannot overwrite the custom text.
     */
    public void setCustomText(CharSequence text) {
        finished = false;
        counting = false;
        if (timer != null) {
            timer.cancel();
        }
        setText(text);
    }

    /**
     * @param pattern "mm:ss"  "HH:mm:ss"
     */
    public void setFormat(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void setOnFinishListener(OnCountFinishListener listener) {
        this.listener = listener;
    }

    public void setTextFormat(int res) {
        textResId = res;
    }

    /**
     * Same as the CharSequence version, but takes a string resource id.
     */
    public void setCustomText(int res) {
        finished = false;
        counting = false;
        if (timer != null) {
            timer.cancel();
        }
        setText(res);
    }

    public interface OnCountFinishListener {
        /**
         * Receives this countdown view.
         */
        void onCountFinish(View view);
    }
}
