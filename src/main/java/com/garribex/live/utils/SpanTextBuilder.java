/*
 * Static helpers that wrap a String in a SpannableStringBuilder and attach styling spans. Three of
 * them style an index range with a color resource and/or a size, and return null when the text is
 * empty or the range does not fit. colorSubstring colors the first match of a substring and
 * returns a builder even when there is no match. buildRichText appends segments from a list of
 * key/value maps and styles each segment by the keys present. Sizes in the range helpers are
 * converted through DensityUtils.dpToPx with the application instance.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.widget.DrawableBgSpan;
import com.garribex.live.widget.IconSpan;

import java.util.HashMap;
import java.util.List;

public class SpanTextBuilder {

    /**
     * 生成一个指定颜色的变色文本(前景色)
     *
     * @param txtString 要转变的文本
     * @param colorId   要变成的颜色
     * @param start     起始字符
     * @param end       终点字符
     */
    public static SpannableStringBuilder createColorSpan(Context context, String txtString, int colorId, int start, int end) {

        // The text must be non-empty, end must not exceed its length, and start must not exceed
        // end; a negative end passes the length test, so start -1 with end -1 returns the text
        // unstyled.
        if (!TextUtils.isEmpty(txtString) && txtString.length() >= end && start <= end) {
            SpannableStringBuilder span = new SpannableStringBuilder(txtString);

            // A start of -1, the value indexOf returns when nothing is found, skips styling and
            // returns the plain text.
            if (start != -1) {
                // colorId is a color resource resolved through ContextCompat, not a packed color;
                // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge of the range
                // unstyled.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
        return null;

    }

    /**
     * 将字符串中指定字段变色
     */
    public static SpannableStringBuilder colorSubstring(Context context, String totalStr, String subStr, int colorId) {
        SpannableStringBuilder span = new SpannableStringBuilder(totalStr);

        // Only the first occurrence is colored: "abcab" with "ab" colors indices 0 to 2; a null
        // totalStr or subStr throws NullPointerException before any span is set.
        int start = totalStr.indexOf(subStr);
        int end = start + subStr.length();
        if (start != -1) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 生成一个指定颜色与大小的变色文本
     *
     * @param txtString 要转变的文本
     * @param colorId   要变成的颜色
     * @param start     起始字符
     * @param end       终点字符
     * @param size      字体大小
     */
    public static SpannableStringBuilder createColorAndSizeSpan(Context context, String txtString, int colorId, int start, int end, float size) {

        if (!TextUtils.isEmpty(txtString) && txtString.length() >= end && start <= end) {
            SpannableStringBuilder span = new SpannableStringBuilder(txtString);

            if (start != -1) {
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Size goes through DensityUtils.dpToPx with the application instance, so the
                // Context argument is used only to resolve the color.
                span.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(LiveApplication.getInstance(), size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
        return null;


    }

    /**
     * 生成一个指定大小的文本
     *
     * @param textString 要转变的文本
     * @param start      起始字符
     * @param end        终点字符
     * @param size       字体大小
     */
    public static SpannableStringBuilder createSizeSpan(String textString, int start, int end, float size) {

        if (!TextUtils.isEmpty(textString) && textString.length() >= end && start <= end) {
            SpannableStringBuilder span = new SpannableStringBuilder(textString);

            if (start != -1) {
                span.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(LiveApplication.getInstance(), size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
        return null;
    }


    /**
     * demo：
     * <p>
     * HashMap<String, Object>maps=new HashMap<>();<br>
     * maps.put("color",Color);           字体颜色<br>
     * maps.put("size",size);  字体大小<br>
     * maps.put("string","示例文本"); 字体内容<br>
     * maps.put("icon",new IconSpan(...)); 添加图片<br>
     * maps.put("relativesize",1.6f); 相对大小<br>
     * maps.put("block",true);        加粗<br>
     * maps.put("delete",true);       删除线<br>
     * <p>
     * list.add(maps);<br>
     * buildRichText(list)<br>
     */

    static public SpannableStringBuilder buildRichText(List<HashMap<String, Object>> list) {
        // Segments are appended in list order, and all styles for a segment cover only that
        // segment's characters; an empty list returns an empty builder, not null.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");

        int start = 0;
        int lenght = 0;

        for (int index = 0; index < list.size(); index++) {
            HashMap<String, Object> maps = list.get(index);


            try {

                // A missing or non-String "string" value, or a value of the wrong type under any
                // style key, throws here or at a later cast, and the catch then turns the whole
                // result into null.
                String string = (String) maps.get("string");
                ssb.append(string);                            //添加字符串内容，后面根据maps中的键给这段内容加上相应的效果

                // start is where this segment begins in ssb, counting any icon space added after
                // earlier segments. For segments "ab" then "cde", the second covers 2..5.
                start = ssb.length() - string.length();
                lenght = string.length();

                if (maps.containsKey("color")) {  //字体颜色
                    // Unlike createColorSpan, "color" holds a packed ARGB int, not a resource ID,
                    // and "size" below is an absolute pixel size with no dp conversion.
                    int color = (int) maps.get("color");
                    ssb.setSpan(new ForegroundColorSpan(color), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (maps.containsKey("size")) {   //字体大小
                    int size = (int) maps.get("size");
                    ssb.setSpan(new AbsoluteSizeSpan(size), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //绝对大小
                }

                if (maps.containsKey("icon")) {   //图片
                    // "icon" is laid over the segment's own characters, while "icons" below
                    // appends one extra space and attaches its ImageSpan to that space only.
                    ssb.setSpan((IconSpan) maps.get("icon"), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                if (maps.containsKey("icons")) {   //图片
                    // Later keys in this same map still use start to start + lenght, which ends
                    // before the added space, so the image is not bolded or struck through.
                    ssb.append(" ");          // 添加一个空格，用来贴图片
                    ssb.setSpan((ImageSpan) maps.get("icons"), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


                if (maps.containsKey("relativesize")) {  //相对大小
                    // "relativesize" must be stored as a Float; an Integer or Double value fails
                    // the cast and makes the method return null.
                    float size = (float) maps.get("relativesize");
                    ssb.setSpan(new RelativeSizeSpan(size), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Only the presence of "delete" and "block" matters, so a value of false still
                // applies the strikethrough or bold.
                if (maps.containsKey("delete")) {     //删除线
                    ssb.setSpan(new StrikethroughSpan(), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (maps.containsKey("block")) {      //加粗
                    StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
                    ssb.setSpan(span, start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (maps.containsKey("click")) {
                    ssb.setSpan((ClickableSpan) maps.get("click"), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (maps.containsKey("DrawableBg")) {
                    ssb.setSpan((DrawableBgSpan) maps.get("DrawableBg"), start, start + lenght, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                e.printStackTrace();

                // Any failure discards the segments already built and returns null instead of
                // partial text.
                return null;
            }

        }
        return ssb;
    }
}
