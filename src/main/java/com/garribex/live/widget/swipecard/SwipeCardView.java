/*
 * Draggable card that follows the finger, tilts while moving, and on release either springs back
 * or flies off to one side. Drags are reported to a SwipeListener as a fraction in [-1, 1] of half
 * the parent's width, and completed swipes as a direction code, 1 for left and 2 for right;
 * swipeOut makes the same exit under program control. The animating flag is set when any of its
 * animators starts and cleared on end or cancel. While it is set, touches are swallowed and new
 * swipeOut or scaleTo calls are ignored.
 */
package com.garribex.live.widget.swipecard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

public class SwipeCardView extends FrameLayout {
    /**
     * Degrees of tilt at a full swipe.
     */
    public final float maxRotation = 15;
    private boolean animating;
    /**
     * Horizontal offset divided by half the parent's width, clamped to [-1, 1]; a value of ±1 on
     * release completes a swipe.
     */
    private float swipeFraction;
    private float halfParentWidth;
    private float downX;
    private float downY;
    private boolean topHalf;
    private SwipeListener swipeListener;
    private boolean swipeOff;

    public SwipeCardView(Context context) {
        super(context);
    }

    // direction: 1 = left, 2 = right
    public void swipeOut(final int direction) {
        if (animating) {
            return;
        }
        // Moves by the parent's width plus half the card's width; with a parent of 1080 and a card
        // of 800, tx is 1480 to the right and -1480 to the left.
        float parentWidth = ((View) getParent()).getWidth();
        float pivotX = getWidth() / 2.0f;
        int factor = direction == 1 ? -1 : 1;
        float tx = (parentWidth + pivotX) * factor;
        int rotateDirection = direction == 1 ? -1 : 1;
        float rotation = rotateDirection * maxRotation;
        // Animates from translationX 0 and rotation 0 rather than from the current values.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("translationX", 0, tx),
                PropertyValuesHolder.ofFloat("rotation", 0, rotation));
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // swipeListener is called without a null check, so it must be set before swipeOut;
                // animating is still true while the listener runs.
                swipeListener.onSwipeEnd(direction);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void resetPosition() {
        setTranslationX(0);
        setTranslationY(0);
        setRotation(0);
    }

    public void scaleTo(float from, float to, int duration) {
        if (animating) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", from, to),
                PropertyValuesHolder.ofFloat("ScaleY", from, to));
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the event, so a switched-off or animating card blocks
        // touches to the views beneath it.
        if (swipeOff || animating) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                // Grabbing the top half tilts the card with the drag, and grabbing the bottom half
                // tilts it the other way.
                topHalf = getHeight() / 2.0f > event.getY();
                View parent = (View) (getParent());
                halfParentWidth = parent.getWidth() / 2.0f;
                swipeFraction = 0;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float thisX = event.getRawX();
                float thisY = event.getRawY();
                // Deltas are measured from the previous move event, not from the down point,
                // because downX and downY are updated at the end of each move.
                float deltaX = thisX - downX;
                float deltaY = thisY - downY;
                setTranslationX(getTranslationX() + deltaX);
                setTranslationY(getTranslationY() + deltaY);
                // With halfParentWidth 540, translationX 270 gives 0.5 and 810 gives 1.5, which is
                // clamped to 1.
                swipeFraction = getTranslationX() / halfParentWidth;

                if (swipeFraction > 1) {
                    swipeFraction = 1;
                } else if (swipeFraction < -1) {
                    swipeFraction = -1;
                }
                // A fraction of 0.5 in the top half gives 7.5 degrees; in the bottom half it gives
                // -7.5.
                float rotation = swipeFraction * maxRotation * (topHalf ? 1 : -1);
                setRotation(rotation);
                if (swipeListener != null) {
                    swipeListener.onDrag(swipeFraction);
                }
                downX = thisX;
                downY = thisY;
                break;
            }
            case MotionEvent.ACTION_UP: {
                ObjectAnimator animator;


                // Below a full fraction the card springs back over 200 ms; at exactly ±1 it
                // carries on out.
                if (Math.abs(swipeFraction) < 1.0f) {
                    animator = ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat("translationX", getTranslationX(), 0),
                            PropertyValuesHolder.ofFloat("translationY", getTranslationY(), 0),
                            PropertyValuesHolder.ofFloat("rotation", getRotation(), 0));
                    animator.setDuration(200);

                } else {
                    // Travels one more card width in the swipe direction; swipeFraction is ±1
                    // here, so only its sign matters.
                    final float newTranslationX = getTranslationX() + getWidth() * swipeFraction;
                    animator = ObjectAnimator.ofPropertyValuesHolder(
                            this,
                            PropertyValuesHolder.ofFloat("translationX", getTranslationX(), newTranslationX));
                    animator.setDuration(300);

                }
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        if (swipeListener != null) {
                            // ACTION_DOWN is ignored while animating, so swipeFraction still holds
                            // the value from release.
                            if (Math.abs(swipeFraction) == 1) {
                                swipeListener.onSwipeEnd(swipeFraction < 0 ? 1 : 2);
                            } else {
                                swipeListener.onRelease();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The overshoot applies to both the spring-back and the exit.
                animator.setInterpolator(new OvershootInterpolator());
                animator.start();
                break;
            }
        }
        return true;
    }

    public void setSwipeOff(boolean swipeOff) {
        this.swipeOff = swipeOff;
    }

    public void setSwipeOnListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /**
     * Implemented by SwipeCardLayout for its top card.
     */
    interface SwipeListener {
        void onDrag(float fraction);

        void onSwipeEnd(int direction);

        void onRelease();
    }
}
