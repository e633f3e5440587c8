/*
 * Holds a line of text and a style that holds a colour string.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

/**
 * Serializable, and so is the nested StyleBean; that is required for a filled-in style field to
 * survive Java serialization of this object.
 */
public class MedalDescriptionEntity implements Serializable {

    private StyleBean style;
    private String text;

    public StyleBean getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class StyleBean implements Serializable {

        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
