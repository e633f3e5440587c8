/*
 * TextView helpers that color, and optionally resize, the first occurrence of a key in the current
 * text. They copy the text into a SpannableStringBuilder, so spans already present are kept, add
 * the new spans and set the text back.
 */
package com.garribex.lib.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighlightTextView extends AppCompatTextView {
    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void highlight(String key, int color) {
        String curText = getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText());
        // Only the first match is styled, and a key that is absent leaves the text unchanged.
        // Example: in "Total: 42", the key "42" gives start 7 and end 9.
        int start = curText.indexOf(key);
        int end = start + key.length();
        if (start != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range does not
            // take the color.
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableStringBuilder);

        }
    }

    public void highlightWithSize(String key, int color, int textSize) {
        String curText = getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText());
        int start = curText.indexOf(key);
        int target = start + key.length();
        if (start != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableStringBuilder.setSpan(foregroundColorSpan, start, target,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The single-argument AbsoluteSizeSpan takes the size in pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
            spannableStringBuilder.setSpan(sizeSpan, start, target, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableStringBuilder);
        }
    }
}
