/*
 * Serializable label with a select flag that starts false and can be toggled freely.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class AnchorLabel implements Serializable {
    private String label;
    /**
     * False until setSelect(true); nothing here keeps only one label selected.
     */
    private boolean select;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
