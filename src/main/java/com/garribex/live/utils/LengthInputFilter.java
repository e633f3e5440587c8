package com.garribex.live.utils;

import android.text.InputFilter;

/**
 * Keeps a field's text at no more than the given number of characters.
 */
public class LengthInputFilter extends InputFilter.LengthFilter {

    public LengthInputFilter(int max) {
        super(max);
    }
}
