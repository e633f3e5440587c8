/*
 * A plain AppCompatTextView subclass whose three constructors pass their arguments straight to the
 * superclass, so it can be built from code or from XML layouts, with or without a default style
 * attribute.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class StateTextView extends AppCompatTextView {

    List<?> items = new ArrayList<>();

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextView(Context context) {
        super(context);
    }
}
