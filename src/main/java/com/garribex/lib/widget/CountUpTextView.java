/*
 * Counts elapsed whole seconds and shows them as a raw number or through a UTC SimpleDateFormat
 * pattern, optionally inserted into a string resource. Once posted, the ticker increments the
 * shared seconds count and reposts itself on the view's Handler every 1000 ms. Detaching removes
 * every pending post from that handler and drops the ticker.
 */
package com.garribex.lib.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CountUpTextView extends AppCompatTextView {
    private int textResId = 0;
    private long seconds = 0;
    /**
     * Set true on each tick.
     */
    private boolean running = false;

    public CountUpTextView(Context context) {
        super(context);
        init();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     */
    Handler handler = new Handler();

    /**
     * Each run adds one and reposts itself 1000 ms later, so seconds grows by one per second.
     */
    Runnable ticker = new Runnable() {
        @Override
        public void run() {
            running = true;
            seconds++;
            setTimeText(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    public CountUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountUpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private SimpleDateFormat format;
    private Date date;

    private void init() {
        date = new Date();
    }

    private void setTimeText(long time) {
        // Seconds are turned into milliseconds; with the UTC zone, the pattern "mm:ss" at 75
        // seconds gives "01:15".
        date.setTime(time * 1000);
        String timeText = (format != null ? format.format(date) : String.valueOf(time));
        if (textResId != 0) {
            // The resource needs one format argument, such as a %s placeholder, to receive the
            // time text.
            setText(getContext().getString(textResId, timeText));
        } else {
            setText(timeText);
        }
    }


    public long getMillisTime() {
        // The value is the seconds counter itself.
        return seconds;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // A null token removes every callback and message on this handler, ending the tick
            // loop.
            handler.removeCallbacksAndMessages(null);
        }
        ticker = null;
    }

    /**
     * @param pattern "mm:ss"  "HH:mm:ss"
     */
    public void setFormat(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        // UTC keeps the epoch-based date equal to the elapsed time without a local offset; with
        // "HH:mm:ss", 86400 seconds wraps to "00:00:00".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public void setTextFormat(int res) {
        textResId = res;
    }
}
