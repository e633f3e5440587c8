/*
 * Holds one drawn gift: a gift id, two image strings, a price, and the list of points that make up
 * the drawing. Each point carries integer x/y coordinates and an optional Bitmap. The outer class
 * and the nested point class both implement Serializable, so a whole drawing can pass through Java
 * serialization. The point bitmaps are left out of that stream.
 */
package com.android.giftbuilder.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class DrawGiftInfo implements Serializable {
    /**
     * Fixed version id, so serialized drawings stay readable as long as the field layout remains
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public static class LinePointListBean implements Serializable {
        private int x;      //x轴坐标
        private int y;      //y轴坐标

        /**
         * Marked transient because Bitmap is not Serializable. After deserialization this is null
         * while x and y keep their values, so a reader must re-attach a bitmap before drawing.
         */
        public transient Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        /**
         * Coordinates are stored as given with no range check, and only the bitmap reference is
         * kept.
         */
        public LinePointListBean(int x, int y, Bitmap bitmap) {
            this.x = x;
            this.y = y;
            this.bitmap = bitmap;
        }

        public LinePointListBean() {
        }
    }

    private String giftId;
    private String giftImageUrl;//原图
    private String drawGiftImage;//修改了画笔的图
    private long price;//礼物价值
    /**
     * Holds the caller's own list reference, so later changes to that list show through here; it
     * is null until the constructor or setter fills it.
     */
    private List<LinePointListBean> linePointList;

    public DrawGiftInfo() {
    }

    public DrawGiftInfo(String giftId, String drawGiftImage, long price, List<LinePointListBean> linePointList) {
        this.giftId = giftId;
        this.giftImageUrl = drawGiftImage;
        this.drawGiftImage = drawGiftImage;
        this.linePointList = linePointList;
        this.price = price;
    }

    public String getDrawGiftImage() {
        return drawGiftImage;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public List<LinePointListBean> getLinePointList() {
        return linePointList;
    }

    public long getPrice() {
        return price;
    }

    public void setDrawGiftImage(String drawGiftImage) {
        this.drawGiftImage = drawGiftImage;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public void setLinePointList(List<LinePointListBean> linePointList) {
        this.linePointList = linePointList;
    }

    public void setPrice(long price) {
        this.price = price;
    }

}
