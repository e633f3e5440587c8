package com.faceunity.nama.ui.seekbar.compat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.faceunity.nama.ui.seekbar.drawable.IndicatorDrawable;

/**
 * View calls of newer Android versions, used by the seek bar's indicator.
 */
public class SeekBarUtils {

    public static void setTextDirection(View view, int textDirection) {
        view.setTextDirection(textDirection);
    }

    /**
     * The view's shadow follows the indicator's oval.
     */
    public static void setOutlineProvider(View view, final IndicatorDrawable drawable) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setOval(drawable.getBounds());
            }
        });
    }
}
