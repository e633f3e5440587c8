/*
 * Cuts text to the maximum length of an InputFilter.LengthFilter and appends "...". setText
 * records the text and marks it as needing a cut, and the next onDraw turns off built-in
 * ellipsizing, applies the cut and draws. So the three dots can pass the filter, getMaxLength uses
 * reflection to raise the filter's mMax field by 3 the first time it sees that filter. It
 * subtracts 3 on later reads.
 */
package com.garribex.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 限制TextView的长度并且添加省略号。
 */
public class EllipsizingTextView extends TextView {
    private String fullText;
    private boolean needsEllipsis;
    private InputFilter raisedFilter;

    public EllipsizingTextView(final Context context) {
        super(context);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        super.setText(text, type);
        // applyEllipsis's own setText call also passes through here and replaces this value with
        // the cut string.
        fullText = text.toString();
        needsEllipsis = true;
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt ellipsis) {
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (needsEllipsis) {
            // Calls super to reach the real setter past the empty override.
            super.setEllipsize(null);
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    private void applyEllipsis() {
        String text = fullText;
        int maxlengthofcurrentfilter = getMaxLength();
        // Example: a maximum of 10 and a 14-character text give the first 10 characters plus
        // "...", 13 in total, which the raised filter limit of 13 lets through.
        if (maxlengthofcurrentfilter > 0 && text.length() > maxlengthofcurrentfilter) {
            text = text.substring(0, maxlengthofcurrentfilter) + "...";
        }
        super.setText(text, BufferType.NORMAL);
        // This call runs the override again, which sets needsEllipsis; the next line clears it so
        // onDraw does not cut again.
        setText(text);
        needsEllipsis = false;
    }

    private int getMaxLength() {
        InputFilter[] filters = getFilters();
        int maxlengthofcurrentfilter = 0;
        try {
            for (InputFilter filter : filters) {
                Class<?> filterclass = filter.getClass();
                // An exact class-name match, so subclasses of LengthFilter are not matched.
                if (filterclass.getName().equals(
                        "android.text.InputFilter$LengthFilter")) {
                    for (Field f : filterclass.getDeclaredFields()) {
                        if (f.getName().equals("mMax")) {
                            f.setAccessible(true);
                            // Example: mMax 10 is read as 10 and raised to 13 on the first call; a
                            // later call reads 13 and returns 10.
                            if (filter == raisedFilter) {
                                maxlengthofcurrentfilter = (Integer) f.get(filter) - 3;
                            } else {
                                maxlengthofcurrentfilter = (Integer) f.get(filter);
                                f.setInt(filter, maxlengthofcurrentfilter + 3);
                                raisedFilter = filter;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxlengthofcurrentfilter;
    }
}
