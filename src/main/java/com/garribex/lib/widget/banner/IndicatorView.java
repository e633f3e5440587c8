/*
 * Draws one CheckImageView per banner item in a centered row and checks the one for the current
 * page. The dot size, margin and image are stored first and take effect only on dots added by a
 * later setCount, which grows or shrinks the row to the requested number.
 */
package com.garribex.lib.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.garribex.lib.widget.checked.CheckImageView;

/**
 * user can custom indicator
 */
public class IndicatorView extends LinearLayout {
    private int indicatorResId;
    private int dotSize;
    private Context context;
    private int dotMargin;

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.setGravity(Gravity.CENTER);
        this.context = context;
    }

    private void updateDots(int count) {
        // A dot size of zero means the dots take the image's own size.
        LayoutParams params = dotSize != 0 ? new LayoutParams(dotSize, dotSize) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dotMargin, 0, dotMargin, 0);
        int childCount = this.getChildCount();
        // Runs up to the larger of the two counts: an index below count but past the current
        // children adds a dot, and an index past count removes one, so for 5 dots and count 3 the
        // dot at index 3 is removed twice.
        for (int i = 0; i < Math.max(count, childCount); i++) {
            if (i < count && i >= childCount) { //添加
                CheckImageView checkImageView = new CheckImageView(context);
                checkImageView.setImageResource(indicatorResId);
                addView(checkImageView, params);
            } else if (i >= count && i < childCount) { //移除
                // each removal shifts the remaining extra dots down to index count
                if (getChildAt(count) != null) {
                    removeViewAt(count);
                }
            }
        }
    }

    public void setDotDimens(int dotSize, int dotMargin) {
        this.dotSize = dotSize;
        this.dotMargin = dotMargin;
    }

    public int getCurrentItem() {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            // The cast holds because updateDots only ever adds CheckImageView children.
            if (((CheckImageView) getChildAt(i)).isChecked()) {
                return i;
            }
        }
        // Zero is also returned when no dot is checked or there are no dots.
        return 0;
    }

    public void setCount(int count) {
        updateDots(count);
    }

    public void setCurrentItem(int position) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            CheckImageView checkImageView = ((CheckImageView) getChildAt(i));
            // A position outside the row leaves every dot unchecked.
            checkImageView.setChecked(i == position);
        }
    }

    public void setIndicatorResId(int indicatorResId) {
        this.indicatorResId = indicatorResId;
    }
}
