/*
 * Input filter that drops an insertion made of exactly one space; all other input, including
 * spaces inside longer text, is kept.
 */
package com.garribex.live.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 不让输入空格的过滤器
 */

public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(source.toString().equals(" "))
            return "";
        return null;
    }
}
