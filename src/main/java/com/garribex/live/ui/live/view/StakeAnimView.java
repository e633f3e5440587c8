/*
 * A RelativeLayout holding two animation fields; when detached from the window it removes all its
 * child views and drops both animation references.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class StakeAnimView extends RelativeLayout {

    ScaleAnimation scaleAnim;
    TranslateAnimation translateAnim;

    public StakeAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Children are removed on detach, so a view that is attached again starts empty.
        removeAllViews();
        if (this.translateAnim != null) {
            this.translateAnim = null;
        }
        this.scaleAnim = null;
    }
}
