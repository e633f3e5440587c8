/*
 * Builds a three-part AnimatorSet that moves a view along a straight line set by angle. First
 * comes a 1843 ms decelerating move from the start to the path's midpoint, then a 1614 ms pause,
 * then a 1843 ms linear move off screen. Positions come from the screen size in ScreenUtils, with
 * 720 by 1280 when unset, and from the view's measured size. Angle 90 moves straight down and 270
 * straight up; other angles move horizontally, with y changing by tan(angle) per pixel of x.
 */
package com.android.giftbuilder.common;

import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.math.BigDecimal;

public class GiftAnimationBuilder {
    private final static String TAG = "b";

    /**
     * Updated by each buildGiftAnimation call, so these hold the last screen size used.
     */
    public static int screenWidth = 720;
    public static int screenHeight = 1280;

    public static int halfScreenHeight = screenHeight / 2;
    static FloatEvaluator evaluator = new FloatEvaluator();


    public static AnimatorSet buildGiftAnimation(final View view, final int gravity, final int offsetY,
                                                 int startX, final int angle, final AnimatorUpdateListener updateListener) {
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
        if (screenHeight <= 0)
            screenHeight = 1280;
        if (screenWidth <= 0)
            screenWidth = 720;
        halfScreenHeight = screenHeight / 2;

        // Measures an unmeasured view with no constraints so its width and height can place the
        // start and end points.
        if (view.getMeasuredHeight() == 0 || view.getMeasuredWidth() == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
        final int initialY;

        // Gravity is compared with ==, so only an exact TOP, CENTER_VERTICAL or BOTTOM is
        // accepted; anything else, combined flags included, returns null.
        if (gravity == Gravity.TOP) {
            initialY = 0 + offsetY;
        } else if (gravity == Gravity.CENTER_VERTICAL) {
            initialY = halfScreenHeight - view.getMeasuredHeight() / 2 + offsetY;
        } else if (gravity == Gravity.BOTTOM) {
            initialY = screenHeight - view.getMeasuredHeight() + offsetY;
        } else {
            return null;
        }
        int finallyEndX;
        // Angles above 90 and below 270 travel left and end one view width past the left edge. All
        // others travel right and end at screenWidth, with startX shifted by the view width so the
        // view's right edge starts at the given x.
        if ((360 - angle) > 90 && angle > 90) {
            finallyEndX = 0 - view.getMeasuredWidth();
        } else {//在right方向
            finallyEndX = screenWidth;
            startX = startX - view.getMeasuredWidth();
        }
        final int initialX = startX;
        //垂直方向
        final int endYCopy, finallyEndXCopy = finallyEndX;
        // Vertical paths end just off the top for 270 or just off the bottom for 90; for any other
        // angle endYCopy stays 0 and is never read.
        if (angle == 270) {
            endYCopy = 0 - view.getMeasuredHeight();
        } else if (angle == 90) {
            endYCopy = screenHeight + view.getMeasuredHeight();
        } else
            endYCopy = 0;
        //中间位置
        final float midX = (finallyEndXCopy + startX) / 2f;
        //Y方向的改变与x方向改变的比例
        double rad = angle / 180f * Math.PI;
        float ratio = (float) Math.tan(rad);

        BigDecimal ratioD = new BigDecimal(ratio);
        // For 90 and 270, y halfway from initialY to endYCopy. Otherwise y at midX along the slope.
        // With angle 45 (ratio 1), initialY 600 and midX - startX 460,
        // startY is 1060. Larger y is lower on screen.
        final float startY = (angle == 270 || angle == 90) ? (initialY + endYCopy) / 2f
                : initialY + (midX - startX) * ratioD.floatValue();
        Log.i(TAG, "finallyEndX:" + finallyEndXCopy);
        ValueAnimator firstMove = ValueAnimator.ofFloat(0.0f, 1);
        //首先从起始位置移动到中间位置
        firstMove.setDuration(1843);
        firstMove.setInterpolator(new DecelerateInterpolator());
        firstMove.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The caller's listener sees only the first move; the pause and the exit move
                // never call it.
                if (updateListener != null) updateListener.onAnimationUpdate(animation);

                Float value = (Float) animation.getAnimatedValue();
                final float x, y;
                if (angle == 270) {
                    y = evaluator.evaluate(value, initialY, startY);
                    x = initialX;
                } else if (angle == 90) {
                    y = evaluator.evaluate(value, initialY, startY);
                    x = initialX;
                } else {
                    x = evaluator.evaluate(value, initialX, midX);
                    // y follows the line through (initialX, initialY) with slope ratio, so the
                    // view stays on one straight path.
                    y = initialY + (x - initialX) * ratioD.floatValue();
                }
                view.setX(x);
                view.setY(y);
            }
        });

        //中间等待时间
        ValueAnimator timeWait = ValueAnimator.ofFloat(0.0f, 1);
        timeWait.setDuration(1614);

        ValueAnimator lastMove = ValueAnimator.ofFloat(0.0f, 1);
        lastMove.setDuration(1843);
        lastMove.setInterpolator(new LinearInterpolator());
        //从中间位置移动到屏幕外
        lastMove.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                float x, y;
                if (angle == 270) {
                    y = evaluator.evaluate(value, startY, endYCopy);
                    x = initialX;
                } else if (angle == 90) {
                    y = evaluator.evaluate(value, startY, endYCopy);
                    x = initialX;
                } else {
                    x = evaluator.evaluate(value, midX, finallyEndXCopy);
                    y = startY + (x - midX) * ratioD.floatValue();
                }
                view.setX(x);
                view.setY(y);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Played in sequence, the whole set runs for 5300 ms.
        animatorSet.playSequentially(firstMove, timeWait, lastMove);
        return animatorSet;
    }

}
