/*
 * Shows a label, a SeekBar and a text holding the bar's value side by side in a vertically centred
 * LinearLayout, all configured from XML attributes. InnerSeekListener rewrites the value text on
 * each progress change and forwards the callbacks to an outside listener when one is set.
 * valueType picks the format: 1 shows the progress divided by 100 as a float, and any other value
 * shows the integer. The constructor installs the inner listener before applying max and progress,
 * then sets the value text once more itself.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class SeekBarTextView extends LinearLayout {


    private SeekBar seekBar;;

    private TextView valueText;

    private SeekBar.OnSeekBarChangeListener userListener;

    /**
     * Registered on the bar in the constructor; it reads valueType and userListener at call time,
     * so later changes to either apply from the next callback.
     */
    private class InnerSeekListener implements SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
            // Example: with valueType 1, progress 150 shows 1.5 and progress 5 shows 0.05.
            if(valueType == 1)
                valueText.setText(Float.toString((float)progress / 100.0F));
            else
                valueText.setText(Integer.toString(progress));
            if(userListener != null)
                userListener.onProgressChanged(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch (SeekBar seekBar) {
            if(userListener != null)
                userListener.onStartTrackingTouch(seekBar);
        }

        @Override
        public void onStopTrackingTouch (SeekBar seekBar) {
            if(userListener != null)
                userListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Format selector read from XML: 1 means hundredths, and anything else means whole numbers.
     */
    int valueType;

    public SeekBarTextView(Context context) {
        this(context, null);
    }

    /**
     * Exposes the inner bar; a listener set on it directly would replace InnerSeekListener and
     * stop the value text from updating.
     */
    public SeekBar getSeekBar(){
        return seekBar;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        userListener = listener;
    }


    public SeekBarTextView(Context context, AttributeSet attrs) {
        // Passes the platform seekBarStyle attribute as defStyleAttr to LinearLayout; the custom
        // attributes below are read without a default style.
        this(context, attrs, android.R.attr.seekBarStyle);
    }


    public SeekBarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_seek_bar_text, this, true);

        TextView textView = (TextView) findViewById(R.id.textLabel);
        valueText = (TextView) findViewById(R.id.textValue);
        seekBar = findViewById(R.id.seekbar);

        // Styleable attributes come from the fully qualified R, while the layout and the ids come
        // from the imported one.
        TypedArray a = context.obtainStyledAttributes(
                attrs, com.galreren.live.R.styleable.SeekBarTextView, 0, 0);


        // Defaults: max 100, progress 0, valueType 0, the label's layout text size, colour black.
        int max = a.getInt(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_max, 100);
        int process = a.getInt(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_process, 0);
        valueType = a.getInt(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_value_type, 0);
        // Defaults to the label's size from the inflated layout and is applied, in pixels, to both
        // the label and the value.
        int textSize = a.getDimensionPixelSize(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_text_size, (int) textView.getTextSize());
        Drawable valueBack = a.getDrawable(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_value_back);
        // A value of -1 marks the attribute as absent; the number itself is only tested, never
        // used as a size.
        int valueSize = a.getInt(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_value_size, -1);
        int textColor = a.getColor(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_text_color, Color.BLACK);
        String label = a.getString(com.galreren.live.R.styleable.SeekBarTextView_seek_bar_text_view_label);
        a.recycle();

        setGravity(Gravity.CENTER_VERTICAL);

        // COMPLEX_UNIT_PX stops the pixel size from getDimensionPixelSize from being scaled a
        // second time as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setText(label);

        if(valueBack != null)
            valueText.setBackground(valueBack);
        valueText.setTextColor(textColor);
        // When valueSize is given and the API is 21 or above, the value background gets a fixed
        // red tint.
        if(valueSize != -1)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                valueText.setBackgroundTintList(getContext().getResources().getColorStateList(android.R.color.holo_red_light));

        // Set before setMax and setProgress so that those calls already pass through
        // InnerSeekListener; userListener is still null here, so nothing is forwarded.
        seekBar.setOnSeekBarChangeListener(new InnerSeekListener());
        seekBar.setMax(max);
        seekBar.setProgress(process);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Sets the value text directly, because setProgress fires no callback when the progress is
        // unchanged, as with the default of 0.
        if(valueType == 1)
            valueText.setText(Float.toString((float)seekBar.getProgress() / 100.0F));
        else
            valueText.setText(String.valueOf(seekBar.getProgress()));
    }

}
