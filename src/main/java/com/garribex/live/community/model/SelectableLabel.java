/*
 * Pairs a public label text with a package-private selected flag that outside code reads through
 * isSelected.
 */
package com.garribex.live.community.model;

/**
 * 带选中状态的标签
 */
public class SelectableLabel {
    public String label;
    boolean selected;

    public SelectableLabel(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
