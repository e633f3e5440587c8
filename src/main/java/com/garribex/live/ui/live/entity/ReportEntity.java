/*
 * Serializable report option: a shown label, a value, and a selected flag that starts false.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class ReportEntity implements Serializable {
    private String label;
    /**
     * Kept apart from label, so the shown text and the stored value can differ.
     */
    private String value;
    /**
     * Toggled through setSelected; nothing here enforces a single selection.
     */
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
