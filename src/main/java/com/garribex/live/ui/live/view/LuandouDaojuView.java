/*
 * Animates a row of cards in which one is chosen. The other cards fade out, and the chosen card
 * flips to show an icon for a given type, slides toward the middle, and has its face grow while an
 * animated image plays. After a pause the listener is told, and everything is put back. showItem
 * starts the chain, and each animator's end callback starts the next step: fadeOut and flipCard,
 * then translateItem, then playScaleAnimation, then a delayed reset. The translation animator is
 * kept in a field between these steps so the reset can replay it back to zero.
 */
package com.garribex.live.ui.live.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garribex.lib.utils.AnimatorEndListener;
import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class LuandouDaojuView extends RelativeLayout {
    /**
     * Set by translateItem and read by the delayed reset in playScaleAnimation; a new run replaces
     * it, so only the latest card's slide is undone.
     */
    ObjectAnimator currentAnimator;
    /**
     * Hidden by resetItems and shown only from the start of the face's scale until the next reset.
     */
    QiniuDraweeView daojuImage;
    AnimationListener animationListener;
    ReverseInterpolator reverseInterpolator = new ReverseInterpolator();
    /**
     * Milliseconds per step: the flip out runs 0–500 ms, the flip in 500–1000 ms, the slide
     * 1000–1500 ms, and the scale starts near 1500 ms, so onFinished comes about 3000 ms after
     * showItem.
     */
    final int duration = 500;
    /**
     * Only gates the onFinished callback; the animations and the reset still run when it is true.
     */
    boolean stopped = false;

    public LuandouDaojuView(Context context) {
        super(context);
        initView(context);
    }

    public LuandouDaojuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public LuandouDaojuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * At the end the view is made invisible and the animator is reset, which puts alpha back to 1,
     * so resetItems can show the view again at full opacity.
     */
    private void fadeOut(final View view, int duration) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(INVISIBLE);
                resetAnimator(animation);
            }
        });
        animator.start();
    }

    /**
     * The two faces turn in halves: fromView turns 0 to 90 degrees, then after durationTime toView
     * turns from -90 to 0 with an overshoot, so the swap happens while both faces are edge-on.
     */
    private void flipCard(final View fromView, final View toView, final int daojuType, final long durationTime) {


        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(fromView, "rotationY", 0, 90f);
        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(toView, "rotationY", -90f, 0);
        inAnimator.setInterpolator(new OvershootInterpolator(2.0f));

        inAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // toView's parent must be a direct child of this view, because translateItem reads
                // that parent's parent as the container.
                translateItem((ViewGroup) toView.getParent(), duration);
            }
        });

        inAnimator.setStartDelay(durationTime);
        inAnimator.setDuration(durationTime)
                .start();

        outAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The reset turns fromView back to 0 degrees while it is hidden, so the next flip
                // starts from a flat card.
                resetAnimator(animation);
                fromView.setVisibility(GONE);
                ViewGroup vg = (ViewGroup) fromView.getParent();
                vg.setBackgroundResource(R.drawable.bg_vg);
                toView.setVisibility(VISIBLE);
                // toView must be an ImageView, because it is cast here to take the icon for
                // daojuType.
                ImageView iv = (ImageView) toView;
                iv.setImageResource(getDaojuIcon(daojuType));
                fromView.clearAnimation();
                animation.removeListener(this);
            }
        });

        outAnimator.setDuration(durationTime).start();

    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching the inflated layout makes its cards children of this view, and the index
        // arithmetic in showItem and resetItems depends on that.
        inflater.inflate(R.layout.view_luandou_daoju, this, true);
        daojuImage = (QiniuDraweeView) findViewById(R.id.item_daoju_img);
    }

    // Jumps the animator back to its start state by replaying it instantly in reverse.
    private void resetAnimator(Animator animation) {
        // Listeners go first so that this replay does not run, again, the end callback that called
        // it.
        animation.removeAllListeners();

        // With duration 0 the animator jumps to fraction 1, which the reverse interpolator maps to
        // 0, so the property lands on its start value; for a fade from 1 to 0 it lands on alpha 1.
        animation.setDuration(0);
        animation.setInterpolator(reverseInterpolator);
        animation.start();
    }

    /**
     * Restores every child except the last: each one must be a ViewGroup whose child 0, the icon
     * face, is hidden and whose child 1 is shown.
     */
    private void resetItems() {
        for (int i = 0; i < (getChildCount() - 1); i++) {
            ViewGroup vg = (ViewGroup) getChildAt(i);
            vg.clearAnimation();
            vg.setVisibility(VISIBLE);
            vg.getChildAt(0).clearAnimation();
            vg.getChildAt(1).clearAnimation();
            vg.getChildAt(0).setVisibility(GONE);
            vg.getChildAt(1).setVisibility(VISIBLE);
        }
        daojuImage.setVisibility(GONE);

    }

    private void playScaleAnimation(final View view, int duration) {
        // Both axes dip to 0.7 and then grow to 1.5, and they stay at 1.5 until the delayed reset
        // sets them back to 1.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 0.7f, 1.5f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.7f, 1.5f);

        // Only animX carries the listener, because both animators start together with one
        // duration.
        animX.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                daojuImage.setAutoPlayAnimation(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                ViewGroup vg = (ViewGroup) view.getParent();
                vg.setBackgroundResource(0);
                daojuImage.setVisibility(VISIBLE);
                daojuImage.setAutoPlayAnimation(true);
                daojuImage.setImageFromResource(R.drawable.ic_daoju_image);
                // The delay counts from the scale's start, so the face reaches 1.5 and then holds
                // about a second before the reset.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animationListener != null && !stopped) {
                            animationListener.onFinished();
                        }
                        // Moves the chosen card back to translationX 0 through the animator that
                        // translateItem kept, and its face back to scale 1, so the next run flips
                        // it in at its size.
                        resetAnimator(currentAnimator);
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        resetItems();
                    }
                }, 1500);
            }

        });

        animX.setDuration(duration);
        animY.setDuration(duration);
        animX.start();
        animY.start();
    }

    private void translateItem(final ViewGroup item, int duration) {
        // For a container 900 wide at left 0 with cards 300 wide: a card at left 0 is 450 left of
        // center, more than its width, so it moves +300; a card at left 300 is 150 off and stays;
        // a card at left 600 moves -300.
        int parentCenter = ((ViewGroup) item.getParent()).getRight() / 2;
        int itemLeft = item.getLeft();
        int translateX;

        if (parentCenter > itemLeft) {
            int diff = parentCenter - itemLeft;
            if (diff > item.getWidth()) {
                translateX = getWidth() / 3;
            } else {
                translateX = 0;
            }
        } else if (parentCenter < itemLeft) {
            translateX = -getWidth() / 3;
        } else {
            translateX = itemLeft;
        }

        currentAnimator = ObjectAnimator.ofFloat(item, "translationX", 0f, translateX);
        currentAnimator.setDuration(duration);
        currentAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Child 0 is the face that the flip revealed.
                playScaleAnimation(item.getChildAt(0), duration);
            }
        });
        currentAnimator.start();
    }

    /**
     * indexPosition is 1-based and counts only the children before the last one: with four
     * children, 1 to 3 are valid, and any other value returns after the reset without animating.
     */
    public void showItem(final int indexPosition, final int daojuType) {
        // The reset comes first so a card left flipped or faded by an earlier run starts from its
        // back.
        resetItems();

        if (indexPosition > getChildCount() - 1 || indexPosition <= 0) {
            return;
        }

        // With indexPosition 2 and four children, children 0 and 2 fade and child 1 flips.
        for (int i = 1; i <= getChildCount() - 1; i++) {
            if (i == indexPosition) {
                continue;
            }
            fadeOut(this.getChildAt(i - 1), duration);
        }

        final ViewGroup item = (ViewGroup) this.getChildAt(indexPosition - 1);
        flipCard(item.getChildAt(1), item.getChildAt(0), daojuType, duration);
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setStop(boolean stop) {
        this.stopped = stop;
    }

    public interface AnimationListener {
        void onFinished();
    }

    /**
     * Mirrors the base curve, linear by default, so an animator that runs forward ends on its own
     * start value.
     */
    public class ReverseInterpolator implements Interpolator {
        private final Interpolator baseInterpolator;

        public ReverseInterpolator(Interpolator baseInterpolator) {
            this.baseInterpolator = baseInterpolator;
        }

        public ReverseInterpolator() {
            this(new LinearInterpolator());
        }

        @Override
        public float getInterpolation(float input) {
            return 1 - baseInterpolator.getInterpolation(input);
        }
    }

    /**
     * Types 1, 2 and 3 map to their drawables; any other value gives 0.
     */
    public static int getDaojuIcon(int daojuType) {
        int icon = 0;
        if (daojuType == 1) {
            icon = R.drawable.ic_icon;
        } else if (daojuType == 2) {
            icon = R.drawable.ic_icon_2;
        } else if (daojuType == 3) {
            icon = R.drawable.ic_icon_3;
        }
        return icon;
    }
}
