/*
 * Variant of DefaultCaptchaStrategy with half-transparent paints: white for the outline and
 * highlight, black for the shadow, a wider solid blur of 20 on the outline and shadow, and an
 * otherwise default anti-aliased text paint. The bitmap paint and both position pickers are
 * inherited unchanged.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

public class CircleCaptchaStrategy extends DefaultCaptchaStrategy {
    public CircleCaptchaStrategy(Context context) {
        super(context);
    }

    @Override
    public Paint createOutlinePaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x7FFFFFFF);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    @Override
    public Paint createTextPaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Unlike the default strategy, no colour, stroke or blur is set here, so the text paint
        // keeps Paint's defaults apart from anti-aliasing.
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public Paint createShadowPaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x7F000000);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    @Override
    public Paint createHighlightPaint() {
        // Same colour as the outline paint but without a mask filter, so highlight edges stay
        // sharp.
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x7FFFFFFF);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        return paint;
    }
}
