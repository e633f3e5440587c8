/*
 * Wraps a list of DrawGiftInfo drawings together with the screen width and height they belong to,
 * so both can be serialized as one unit.
 */
package com.android.giftbuilder.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawGiftPlayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    List<DrawGiftInfo> lineList;
    int screenWidth;
    int screenHeigh;

    public List<DrawGiftInfo> getLineList() {
        return lineList;
    }

    public int getScreenHeigh() {
        return screenHeigh;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setLineList(List<DrawGiftInfo> lineList) {
        this.lineList = lineList;
    }

    public void setScreenHeigh(int screenHeigh) {
        this.screenHeigh = screenHeigh;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }


    /**
     * Discards any existing list and puts giftInfo alone into a new ArrayList; use the List
     * overload to pass several drawings.
     */
    public void setLineList(DrawGiftInfo giftInfo) {
        lineList = new ArrayList<>();
        lineList.add(giftInfo);
    }


}
