/*
 * Drives one gift item view through slide-in, a combo pop and a fade-out with view property
 * animations. slideIn moves the item from just off the parent's left edge into place; when that
 * ends, the combo text is shown and showGift scales it from double size down to normal. When the
 * pop ends without being cancelled, the callback's onAnimationFinished runs and a hide is posted
 * for 1600 ms later. The hide fades the item out, hides it and reports its account uuid through
 * onEffectTriggered. Calling showGift again cancels the pending hide and any fade and restores
 * full opacity, so repeated combos keep the item on screen.
 */
package com.android.giftbuilder.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import com.android.giftbuilder.view.GiftItemListener;
import com.android.giftbuilder.view.GiftItemView;

/**
 * 可滑动的礼物控制器
 */
public class GiftSlideController {
    private GiftItemView view;
    private final GiftItemListener callback;
    private boolean entering;
    private boolean exiting;
    private boolean fading;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the controller
     * must be created on a thread that has one.
     */
    private Handler handler = new Handler();

    public GiftSlideController(GiftItemView view, GiftItemListener callback) {
        this.view = view;
        this.callback = callback;
    }
    private int measureWidth(View child) {
        // Width is 0 before the first layout; the view is then measured unconstrained to get its
        // natural width.
        int itemWidth = child.getWidth();
        if(itemWidth == 0) {
            child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemWidth = child.getMeasuredWidth();
        }
        return itemWidth;
    }
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            fadeOut();
        }
    };

    private void scheduleHide() {
        // showGift removes any pending hide first, so only the latest pop's timer can fire.
        handler.postDelayed(hideTask, 1600);
    }

    public void showGift() {
        handler.removeCallbacks(hideTask);
        view.itemView.setAlpha(1);
        // Cancels a running fade; fadeListener then sees the cancel and leaves the item visible.
        view.itemView.animate().cancel();
        view.comboText.setPivotX(0);
        view.comboText.setPivotY(view.comboText.getHeight());
        view.comboText.setScaleX(2);
        view.comboText.setScaleY(2);
        view.comboText.animate().scaleX(1).scaleY(1).setDuration(300).setListener(exitListener).start();
    }
    private AnimatorListenerAdapter exitListener = new AnimatorListenerAdapter() {
        // A cancelled animation also reports end, so this flag lets onAnimationEnd skip the hide
        // and the callback.
        private boolean cancelled = false;
        @Override
        public void onAnimationStart(Animator animation) {
            cancelled = false;
            exiting = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            exiting = false;
            if(cancelled) {
                return;
            }
            scheduleHide();
            callback.onAnimationFinished();
        }
        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }
    };
    public void fadeOut() {
        view.itemView.animate().alpha(0).setDuration(200).setListener(fadeListener).start();
    }

    private AnimatorListenerAdapter fadeListener = new AnimatorListenerAdapter() {
        private boolean cancelled = false;
        @Override
        public void onAnimationStart(Animator animation) {
            fading = true;
            cancelled = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            fading = false;
            if(cancelled) {
                return;
            }
            // Both views are hidden after the fade; slideIn and the end of its enter animation
            // make them visible again.
            view.comboText.setVisibility(View.INVISIBLE);
            view.itemView.setVisibility(View.INVISIBLE);
            callback.onEffectTriggered(view.accountUuid);
        }
        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }
    };

    public boolean isEntering() {
        return entering;
    }

    public void slideIn(boolean anim) {
        // Only INVISIBLE is undone; a GONE item stays gone.
        if(view.itemView.getVisibility() == View.INVISIBLE) {
            view.itemView.setVisibility(View.VISIBLE);
        }
        // Offset of minus (width + left) puts the right edge at the parent's left edge: width 300,
        // left 20 gives -320, spanning -300 to 0.
        view.itemView.setTranslationX(-measureWidth(view.itemView) - view.itemView.getLeft());
        view.itemView.setAlpha(1);
        view.itemView.animate().translationX(0).setDuration(300).setListener(enterListener).start();
    }


    private AnimatorListenerAdapter enterListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            entering = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            entering = false;
            // The combo text was hidden by the previous fade-out, so it is shown again before the
            // pop.
            view.comboText.setVisibility(View.VISIBLE);
            showGift();
        }
    };
}
