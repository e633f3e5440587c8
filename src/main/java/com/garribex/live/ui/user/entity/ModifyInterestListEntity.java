/*
 * Describes one selectable interest option: a title, four colour strings for its normal and
 * selected looks, and a selected flag. Colour getters give the stored value a leading # in the
 * same way as ModifyInterestEntity, leaving null and empty values untouched.
 */
package com.garribex.live.ui.user.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ModifyInterestListEntity implements Serializable{

    private String normalBgColor;
    private String normalTextColor;
    private String selectBgColor;
    private String selectTextColor;
    private String title;
    /**
     * Starts false and changes only through setSelected; since the class is Serializable, this
     * flag travels with the object when it is serialized.
     */
    private boolean selected = false;

    public String getNormalBgColor() {
        // TextUtils.isEmpty is true for null or zero length, so the contains check never runs on
        // null; a value such as "00FF00" comes back as "#00FF00".
        if(!TextUtils.isEmpty(normalBgColor) && !normalBgColor.contains("#")){
            return "#" + normalBgColor;
        }
        return normalBgColor;
    }

    public String getNormalTextColor() {
        if(!TextUtils.isEmpty(normalTextColor) && !normalTextColor.contains("#")){
            return "#" +normalTextColor;
        }
        return normalTextColor;
    }

    public String getSelectBgColor() {
        if(!TextUtils.isEmpty(selectBgColor) && !selectBgColor.contains("#")){
            return "#" +selectBgColor;
        }
        return selectBgColor;
    }

    public String getSelectTextColor() {
        if(!TextUtils.isEmpty(selectTextColor) && !selectTextColor.contains("#")){
            return "#" +selectTextColor;
        }
        return selectTextColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setNormalBgColor(String normalBgColor) {
        this.normalBgColor = normalBgColor;
    }

    public void setNormalTextColor(String normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectBgColor(String selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    public void setSelectTextColor(String selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
