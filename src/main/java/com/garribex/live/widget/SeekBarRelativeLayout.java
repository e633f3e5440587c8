/*
 * Combines an inflated SeekBar with a TextView that shows the current progress and follows the
 * thumb horizontally. Progress changes from the bar reach setMarginLeftForTextView, which sets the
 * text and moves the label by changing its left margin; the changes then go on to an optional
 * outside listener. setProgress moves the bar and, 100 ms later, shows the label at the matching
 * position. initialMargin, read once during setup, is added to every computed offset.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galreren.live.R;

public class SeekBarRelativeLayout extends RelativeLayout {

    private SeekBar seekBar;

    private TextView      thumbText;
    /**
     * Last computed left margin for the label, in pixels.
     */
    private int thumbOffset = 0;

    private SeekBar.OnSeekBarChangeListener userListener;

    /**
     * The label's left margin from the inflated layout, captured before any progress update moves
     * it.
     */
    private int initialMargin = 0;

    public SeekBarRelativeLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SeekBarRelativeLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews (Context context) {
        // Inflates into this layout, so the seek bar and the label become its children and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_seek_bar_relative, this);
        thumbText = findViewById(R.id.tv_process);
        seekBar = findViewById(R.id.seek_bar);

        setupListeners();

    }

    private void showThumbText (int progress) {
        thumbText.setVisibility(View.VISIBLE);
        setMarginLeftForTextView(progress);
    }

    private void setMarginLeftForTextView (int progress) {
        setText(Integer.toString(progress));
        // Track width excludes the bar's padding; before layout getWidth is 0, so the result is
        // minus the total padding.
        int currentSeekProgressWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Example: width 600, padding 20 on each side, max 100, progress 50 give a track of 560
        // and an offset of 0.5 * 560 = 280.
        thumbOffset = (int) ((float) progress / seekBar.getMax() * (float) currentSeekProgressWidth);
        // Adds the right padding, minus half the label width, plus the initial margin: with a 40
        // px label and a margin of 0, 280 + 20 - 20 = 280.
        thumbOffset = thumbOffset + (seekBar.getPaddingRight() - (thumbText.getWidth() / 2) + initialMargin);

        thumbOffset = Math.max(thumbOffset, 0);
        // The upper cap is the track width minus half the label width, 540 in this example; if
        // that cap is negative, the result is negative as well.
        thumbOffset = Math.min(thumbOffset, currentSeekProgressWidth - (thumbText.getWidth() / 2));


        // A negative offset leaves the previous margin in place.
        if (seekBar != null && thumbText != null && thumbOffset >= 0) {
            LayoutParams thumbTextParams = (LayoutParams) thumbText.getLayoutParams();
            thumbTextParams.leftMargin = thumbOffset;
            thumbText.setLayoutParams(thumbTextParams);
        }
    }

    private void setText (String text) {
        thumbText.setText(text);
    }

    public void setupListeners () {
        // The label stays invisible until the user touches the bar or setProgress shows it.
        thumbText.setVisibility(View.INVISIBLE);
        //记录TextView初始leftMargin
        initialMargin = ((LayoutParams) thumbText.getLayoutParams()).leftMargin;
        if (seekBar != null && thumbText != null) {

            // The internal listener updates the label first and then forwards each callback to
            // userListener, if one is set.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
                    setMarginLeftForTextView(progress);
                    if (userListener != null) {
                        userListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }

                @Override
                public void onStartTrackingTouch (SeekBar seekBar) {
                    if (userListener != null) {
                        userListener.onStartTrackingTouch(seekBar);
                    }
                    // Both the start and the stop of tracking make the label visible; neither
                    // callback hides it again.
                    thumbText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStopTrackingTouch (SeekBar seekBar) {
                    if (userListener != null) {
                        userListener.onStopTrackingTouch(seekBar);
                    }
                    thumbText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Returns 0 when no seek bar was found in the inflated layout.
     */
    public int getProcess(){
        if (seekBar != null) {
            return seekBar.getProgress();
        }
        return 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
    }

    public void setMax(int max) {
        if (seekBar != null) {
            seekBar.setMax(max);
        }
    }


    /**
     * Replaces any earlier outside listener; null stops forwarding.
     */
    public void setOnSeekBarChangeListener (SeekBar.OnSeekBarChangeListener listener) {
        this.userListener = listener;
    }

    public void setProgress(int process){
        if (seekBar != null) {
            seekBar.setProgress(process);
            // Runs 100 ms later through the seek bar's handler; widths read then reflect any
            // layout done in between, and the label becomes visible.
            seekBar.postDelayed(() -> showThumbText(process), 100);
        }
    }


}
