/*
 * Describes one swipe menu button: its background, optional icon and title, text style and pixel
 * width, set through chained setters that each return the same item.
 */
package com.alrovo.library.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class SwipeMenuItem {
    private Context context;
    private int id;
    private Drawable background;
    private Drawable icon;
    private String title;
    private int textColor;
    private int textSize;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
        // set default width
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        textColor = Color.WHITE;
        // The default size of 20 is later passed to TextView.setTextSize, which reads it as scaled
        // pixels.
        textSize = 20;
        // The default width is 80dp converted to pixels for this display, then truncated by the
        // cast; at density 2.0 that gives 160 px.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, display);
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public SwipeMenuItem setId(int id) {
        this.id = id;
        return this;
    }

    public SwipeMenuItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Width is in pixels and is used directly as the button's layout width, with no dp conversion
     * here.
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

}
