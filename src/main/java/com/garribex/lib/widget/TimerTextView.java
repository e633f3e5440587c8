package com.garribex.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that its format renews every second, for as long as the format says to continue.
 */
public class TimerTextView extends AppCompatTextView {

    public interface TimeFormat {
        boolean shouldContinue();
    }

    /** Gives the text as a string, e.g. a countdown. */
    public interface Formatter extends TimeFormat {
        String format();
    }

    /** Gives the text with its styles. */
    public interface TextFormatter extends TimeFormat {
        CharSequence getText();
    }

    private TimeFormat format;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            TimeFormat f = format;
            if (f == null) {
                return;
            }
            setText(f instanceof TextFormatter ? ((TextFormatter) f).getText()
                    : f instanceof Formatter ? ((Formatter) f).format() : getText());
            if (format == f && f.shouldContinue()) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the format's text now and again each second. */
    public void setFormat(TimeFormat format) {
        stopTimer();
        this.format = format;
        tick.run();
    }

    public void stopTimer() {
        format = null;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
