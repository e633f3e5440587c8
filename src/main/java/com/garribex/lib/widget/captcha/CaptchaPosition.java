package com.garribex.lib.widget.captcha;

/**
 * Where a puzzle block stands in the picture, in pixels from its top left corner.
 */
public class CaptchaPosition {
    public int left;
    public int top;

    public CaptchaPosition(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
