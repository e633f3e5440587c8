/*
 * Holds a title and a list of text pieces; each piece is paired with an optional style that holds
 * a colour string.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class IncomeStatementEntity {

    /**
     * Written by setCopyItemVOList and read by getItemCopyVOList; the two accessors have different
     * names but share this one field.
     */
    private List<CopyItemVOListBean> itemCopyVOList;
    private String title;

    public List<CopyItemVOListBean> getItemCopyVOList() {
        return itemCopyVOList;
    }

    public String getTitle() {
        return title;
    }

    public void setCopyItemVOList(List<CopyItemVOListBean> itemCopyVOList) {
        this.itemCopyVOList = itemCopyVOList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class CopyItemVOListBean {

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

        public static class StyleBean {

            /**
             * The colour is kept as text, and the reader turns it into a colour value; the reader
             * must also handle null when no style or colour was set.
             */
            private String color;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
