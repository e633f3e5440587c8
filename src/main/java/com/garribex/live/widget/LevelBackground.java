package com.garribex.live.widget;

import android.content.Context;

/**
 * The level badge behind a barrage's level text: a GradeDrawable of the barrage's line height.
 */
public class LevelBackground extends GradeDrawable {

    public LevelBackground(Context context, int badgeRes, int textColor) {
        super(context, badgeRes, textColor, 16);
    }
}
