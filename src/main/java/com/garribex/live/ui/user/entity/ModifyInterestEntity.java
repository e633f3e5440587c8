/*
 * Describes one interest group: a name, a list of ModifyInterestListEntity options and four colour
 * strings for the normal and selected background and text. The colour getters return the stored
 * value with a leading # added when it has none, while the setters keep the raw value, so a getter
 * can return something other than what was set.
 */
package com.garribex.live.ui.user.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ModifyInterestEntity implements Serializable{

    private List<ModifyInterestListEntity> list;
    private String name;
    private String normalBgColor;
    private String normalTextColor;
    private String selectBgColor;
    private String selectTextColor;

    public List<ModifyInterestListEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getNormalBgColor() {
        // Adds # only when the value is non-empty and contains no # anywhere: "FF5500" becomes
        // "#FF5500", "#FF5500" is returned as is, and null or "" pass through unchanged. The other
        // three colour getters follow the same rule.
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

    public void setList(List<ModifyInterestListEntity> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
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
}
