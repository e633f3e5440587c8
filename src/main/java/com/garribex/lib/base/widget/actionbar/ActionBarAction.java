/*
 * Describes one action-bar button: subclasses override the icon, text colour, title resource or
 * title text and supply the click handler, while the defaults mean "none" to MActionItemView.
 */
package com.garribex.lib.base.widget.actionbar;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public abstract class ActionBarAction {

    private boolean visible = true;

    private int unReadCount = 0;

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isVisible() {
        return visible;
    }

    private MActionItemView itemView;

    @DrawableRes public int getIconRes() {
        return 0;
    }

    /**
     * -1 means keep the item view's own text colour; MActionItemView checks for it before
     * resolving a colour resource.
     */
    @ColorRes public int getTextColor() {
        return -1;
    }

    @StringRes public int getTitleRes() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public void setItemView(MActionItemView itemView) {
        this.itemView = itemView;
    }

    public abstract void onClick2(View view);
}
