/*
 * Listener for item views: a plain click, a selection toggle at a position, and a selection change
 * carrying the previous position.
 */
package com.garribex.live.ui.live.view;

import android.view.View;

public interface ItemClickListener {

    /**
     * 外部监听view的点击
     */
    void onViewClick(View itemV);

    void onViewToggled(boolean isSelected, int position, View itemV);

    void onViewChanged(int oldPosition, boolean isSelected, View itemV);

}
