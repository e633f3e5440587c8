/*
 * Abstract source of the paints and puzzle-piece positions used for drawing the captcha;
 * subclasses supply every Paint and createPosition, while randomPosition forwards to
 * createPosition unless a subclass overrides it.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.graphics.Paint;

public abstract class CaptchaStrategy {
    protected Context context;

    public CaptchaStrategy(Context context) {
        this.context = context;
    }

    public abstract Paint createShadowPaint();

    public abstract Paint createHighlightPaint();

    public abstract Paint createOutlinePaint();

    public abstract Paint createTextPaint();

    public abstract Paint createBitmapPaint();

    /**
     * 获取随机位置作为拼图小块的原始位置
     */
    public CaptchaPosition randomPosition(int imageWidth, int imageHeight, int blockWidth) {
        return createPosition(imageWidth, imageHeight, blockWidth);
    }

    /**
     * 获取位置信息
     */
    public abstract CaptchaPosition createPosition(int imageWidth, int imageHeight, int blockWidth);
}
