/*
 * Draws a versus progress bar. The fill is a drawable level, and a thumb image is moved along the
 * bar's width. setProgress takes a value on the 0 to 10000 scale that Drawable levels use.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garribex.lib.utils.DensityUtils;
import com.galreren.live.R;

/**
 * 对战的进度条
 */
public class PkProgressBar extends FrameLayout {
    private ImageView fillImage;
    private ImageView thumbImage;

    public PkProgressBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public PkProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PkProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.layout_live_game_view_multi_pk_progress, this);
        fillImage = findViewById(R.id.fillImage);
        thumbImage = findViewById(R.id.thumbImage);

        getViewTreeObserver();
    }

    public void setProgress(final int progress) {
        // The work is posted 100 ms later, and getWidth() is read only then. If the bar is still
        // unmeasured at that point, the width is 0 and the thumb sits 5 dp before the start.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, progress 2500 on a 400 px bar gives 100 px, and the thumb's left
                // margin becomes that value minus 5 dp.
                int progressWidth = (int) (progress / (10000f) * getWidth());
                FrameLayout.LayoutParams lp = (LayoutParams) thumbImage.getLayoutParams();
                lp.leftMargin = progressWidth - DensityUtils.dp2px(getContext(), 5);
                thumbImage.setLayoutParams(lp);
                fillImage.getDrawable().setLevel(progress);
            }
        }, 100);


    }

}
