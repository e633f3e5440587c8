/*
 * Describes one goods category from the shop category response: its image, level, name, own id and
 * parent id. Categories link into a tree through parentId, where a child's parentId equals its
 * parent's enterpriseCategoryId and, per the sample, a top-level category carries parent 0. The
 * class only stores and returns these values.
 */
package com.garribex.live.ui.live.entity;

//分类返回
public class CloudShopGoodsCategoryEntity {
    /**
     * categoryLevel : 1
     * categoryName : Lipstick Arts
     * enterpriseCategoryId : 1
     * parentId : 0
     */

    private String categoryImage;//分类的图片
    /**
     * Int from 1 to 3 per the comment; an unset instance reads 0, which is not one of the listed
     * levels.
     */
    private int categoryLevel;//分类的级别 1：一级分类 2:二级分类 3:三级分类
    private String categoryName;//分类名称
    private String enterpriseCategoryId;//品类编号
    /**
     * Kept as a string, so it must be compared with enterpriseCategoryId by equals, not ==; it is
     * null until set.
     */
    private String parentId;//上一级编号
    public String getCategoryImage() {
        return categoryImage;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getEnterpriseCategoryId() {
        return enterpriseCategoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEnterpriseCategoryId(String enterpriseCategoryId) {
        this.enterpriseCategoryId = enterpriseCategoryId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
