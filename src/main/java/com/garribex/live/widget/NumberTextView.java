/*
 * Shows a number string with any trailing unit suffix drawn at its own text size. setNumText
 * normalizes the input through NumberFormatUtils and splits off a trailing "w", "kw" or "亿". It
 * then builds a two-part span with SpanTextBuilder, and the second part carries unitSize. unitSize
 * is read from XML attributes, but only by the two constructors that take an AttributeSet.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.galreren.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NumberTextView extends AppCompatTextView {

    /**
     * Pixel size for the unit part. It stays 0 when the view is built with the context-only
     * constructor, because that path skips initAttrs.
     */
    int unitSize;

    public NumberTextView(Context context) {
        super(context);
    }

    public void setNumText(String s) {

        // Null or empty input shows "0" and never reaches the formatter.
        if (TextUtils.isEmpty(s)) {
            setText("0");
            return;
        }
        String text = NumberFormatUtils.normalizeNumber(s, 0);

        boolean endsWithWan = text.endsWith("w");
        boolean endsWithYi = text.endsWith("亿");
        // Unit length is 1 for a trailing "w" or "亿". A "w" preceded by "k" widens it to 2, so
        // "3kw" splits into "3" and "kw", while "1.2w" splits into "1.2" and "w".
        int unitTextLen = (endsWithWan || endsWithYi) ? 1 : 0;
        if (unitTextLen == 1 && text.endsWith("kw")) {
            unitTextLen = 2;
        }
        if (unitTextLen != 0) {
            List<HashMap<String, Object>> list = new ArrayList<>();

            HashMap<String, Object> hashMap = new HashMap<>();
            // Each map is one span part: "string" holds the text and the optional "size" holds the
            // text size in pixels.
            hashMap.put("string", text.substring(0, text.length() - unitTextLen));
            list.add(hashMap);

            HashMap<String, Object> hashMap1 = new HashMap<>();
            hashMap1.put("string", text.substring(text.length() - unitTextLen, text.length()));
            hashMap1.put("size", unitSize);
            list.add(hashMap1);

            setText(SpanTextBuilder.buildRichText(list));
        } else {
            // Without a unit suffix, the original input is shown rather than the normalized text.
            setText(s);
        }
    }


    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * unitSize comes from the number_text_view_unit_size attribute, falling back to 12 px.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberTextView, 0, 0);
        // 获取单位的字体大小
        unitSize = typedArray.getDimensionPixelSize(R.styleable.NumberTextView_number_text_view_unit_size, 12);
        // 记得回收TypedArray
        typedArray.recycle();
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
