/*
 * Turns custom size tags in HTML parsed by Html or HtmlCompat fromHtml into AbsoluteSizeSpan runs.
 * On an opening size tag it records where the tag's text will start and reads the tag's font-size
 * attribute through reflection on the XMLReader. On the matching closing tag it pops both values
 * and sizes the text from that start to the current end, converting the value from sp to pixels.
 * Two parallel stacks let nested tags work, because the inner tag closes and pops first. Tags with
 * any other name are ignored.
 */
package com.garribex.live.ui.home.signin;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;

import com.garribex.live.LiveApplication;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class FontSizeHtmlTagHandler implements Html.TagHandler {

    /**
     * Kept in step with sizeAttributes: each opening size tag pushes one entry onto each stack.
     * Both stacks are created lazily on the first opening tag.
     */
    private Stack<Integer> sizeStartPositions;
    private Stack<String> sizeAttributes;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Log.d("FontSizeHtmlTagHandler", "handleTag: " + tag);
        if (opening) {
            handleSizeStartTag(tag, output, xmlReader);
        } else {
            handleSizeEndTag(tag, output);
        }
    }

    private void handleSizeEndTag(String tag, Editable output) {
        if (tag.equalsIgnoreCase("size")) {
            applySizeSpan(output);
        }
    }

    private void handleSizeStartTag(String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("size")) {
            pushSizeStart(output, xmlReader);
        }
    }

    private void pushSizeStart(Editable output, XMLReader xmlReader) {
        if (sizeStartPositions == null) {
            sizeStartPositions = new Stack<>();
        }
        // Taken before the tag's content is appended, so the span begins at the first character
        // inside the tag.
        sizeStartPositions.push(output.length());
        if (sizeAttributes == null) {
            sizeAttributes = new Stack<>();
        }
        // May be null when the attribute is absent or reflection fails. It is pushed anyway so the
        // two stacks stay the same height.
        String fontSize = getAttributeValue(xmlReader, "font-size");
        sizeAttributes.push(fontSize);
    }

    private void applySizeSpan(Editable output) {
        // A closing size tag with nothing on the stack, such as a stray close before any open,
        // adds no span.
        if (isNullOrEmpty(sizeAttributes)) {
            return;
        }
        try {
            String fontSize = sizeAttributes.pop();
            // The attribute must be a plain integer such as "18". A null or non-numeric value
            // throws here, the exception is caught below, and no span is added.
            int fontSizeValue = Integer.parseInt(fontSize);
            int fontSizePx = spToPx(LiveApplication.getInstance(), fontSizeValue);
            int start = sizeStartPositions.pop();
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended after the closing tag does not take on
            // this size.
            output.setSpan(new AbsoluteSizeSpan(fontSizePx), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int spToPx(Context context, float sp) {
        // applyDimension scales sp by the display's density and font scale. Adding 0.5 before the
        // cast rounds positive values to the nearest pixel, for example 10.6 becomes 11.1 and then
        // 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    private static boolean isNullOrEmpty(final Collection input) {
        return input == null || input.isEmpty();
    }

    /**
     * Walks theNewElement, then theAtts, then that object's data array and length, and returns the
     * value of the first attribute whose local name matches, or null. Only NoSuchFieldException
     * and IllegalAccessException are caught; any other exception reaches the caller.
     */
    private String getAttributeValue(XMLReader xmlReader, String attributeName) {
        // Read private fields in XMLReader
        try {
            // Locate private field "theNewElement"
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            // Get "Element elt"
            Object element = elementField.get(xmlReader);
            // Locate private field "theAtts"
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            // Get "Attributes theAtts"
            Object atts = attsField.get(element);
            // Get "String[] data"
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            // Get "int length"
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            // Each attribute takes five entries; the local name is at offset 1, the value at offset 4
            for (int i = 0; i < len; i++) {
                // For example, the second attribute (i = 1) has its local name at data[6] and its
                // value at data[9].
                String localName = data[i * 5 + 1];
                if (attributeName.equals(localName)) {
                    return data[i * 5 + 4];
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
