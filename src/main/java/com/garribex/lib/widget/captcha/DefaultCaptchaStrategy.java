/*
 * Base captcha strategy with opaque black paints blurred by a solid mask of 10 for the shadow,
 * outline and text, the shadow paint reused as the highlight, and a plain anti-aliased bitmap
 * paint. Positions come from java.util.Random: createPosition and randomPosition both pick a
 * top-left corner that keeps a square block inside the image, and they differ only in the lower
 * bound for left.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class DefaultCaptchaStrategy extends CaptchaStrategy {

    protected Path path = new Path();

    public DefaultCaptchaStrategy(Context context) {
        super(context);
    }

    @Override
    public Paint createShadowPaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0XFF000000);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    @Override
    public Paint createHighlightPaint() {
        // Each call builds a new shadow paint, so changes to the highlight paint do not affect the
        // shadow.
        return createShadowPaint();
    }

    @Override
    public Paint createOutlinePaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    @Override
    public Paint createTextPaint() {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        paint.setStrokeWidth(50);
        paint.setTextSize(50);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        return paint;
    }

    @Override
    public Paint createBitmapPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public CaptchaPosition createPosition(int imageWidth, int imageHeight, int blockWidth) {
        //随机取位置
        Random random = new Random();
        // The bound is the free width plus one, so left falls in 0 to imageWidth minus blockWidth;
        // if the block is wider than the image, the bound is zero or negative and nextInt throws
        // IllegalArgumentException.
        int randomLeft = random.nextInt(imageWidth - blockWidth + 1);
        int randomTop = random.nextInt(imageHeight - blockWidth + 1);
        // Left is raised to at least one block width, leaving room for a block to its left; for
        // example, an image 300 wide with a block of 50 turns the raw range 0 to 250 into 50 to
        // 250.
        randomLeft = randomLeft < blockWidth ? blockWidth : randomLeft;
        randomTop = randomTop < 0 ? 0 : randomTop;
        return new CaptchaPosition(randomLeft, randomTop);
    }

    @Override
    public CaptchaPosition randomPosition(int imageWidth, int imageHeight, int blockWidth) {
        Random random = new Random();
        int randomLeft = random.nextInt(imageWidth - blockWidth + 1);
        int randomTop = random.nextInt(imageHeight - blockWidth + 1);
        randomTop = randomTop < 0 ? 0 : randomTop;
        return new CaptchaPosition(randomLeft, randomTop);
    }
}
