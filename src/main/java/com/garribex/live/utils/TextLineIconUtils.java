/*
 * Adds a thin image span at the start of each line that follows a newline, so that line's height
 * grows to fit the span. Each "\n" becomes "\n\r", and the "\r" after every newline is drawn as a
 * 1-pixel-wide drawable whose height sets the line's height. Text without any newline is set
 * unchanged.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class TextLineIconUtils {
    public static void setTextWithLineIcons(Context context, TextView textView, String originalText, int iconHeight, int fontHeight) {
        if (!originalText.contains("\n")) {
            textView.setText(originalText);
            return;
        }

        String modifiedText = originalText.replace("\n", "\n\r");

        // Collects the index of every "\n\r" pair, resuming the search two characters later each
        // time. For example, "a\nb\nc" becomes "a\n\rb\n\rc", which gives indices 1 and 4. The
        // span then covers index + 1, which is the "\r".
        int currentIndex = modifiedText.indexOf("\n\r");
        List<Integer> iconIndices = new ArrayList<>();
        iconIndices.add(currentIndex);
        while (currentIndex != -1) {
            currentIndex = modifiedText.indexOf("\n\r", currentIndex + 2);
            if (currentIndex != -1) {
                iconIndices.add(currentIndex);
            }
        }

        float lineHeight = textView.getLineHeight();

        SpannableString spannableString = new SpannableString(modifiedText);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.text_line_bg);
        float density = context.getResources().getDisplayMetrics().density;

        // The span height in pixels is (iconHeight - fontHeight) dp plus the line height left
        // above the font, divided by 1.2. For example, iconHeight 20, fontHeight 14, density 2 and
        // lineHeight 34 give 12 + (34 - 28) / 1.2 = 17. All spans share this one drawable.
        drawable.setBounds(0, 0, 1, (int) ((iconHeight - fontHeight) * density + (lineHeight - fontHeight*density) / 1.2));

        for (int iconIndex : iconIndices) {
            spannableString.setSpan(new ImageSpan(drawable), iconIndex + 1, iconIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

}
