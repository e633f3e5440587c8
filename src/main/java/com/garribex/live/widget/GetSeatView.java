/*
 * Shows queued names one at a time. setGetSeatName pushes a name into a subject, and zipping it
 * with an animation-end subject releases a name only when the previous animation has finished.
 * subscribeNames primes the pair with one token so the first name shows at once. showName slides
 * the text in from the right while fading it in, hides it after 3 seconds and emits the next token
 * when its animation ends. The subscription is disposed on detach and rebuilt on the next attach.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garribex.lib.utils.DensityUtils;
import com.galreren.live.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

public class GetSeatView extends FrameLayout {

    TextView nameView;
    PublishSubject<Integer> animEndSubject;
    PublishSubject<String> nameSubject;
    Runnable hideRunnable;

    Disposable disposable;

    public GetSeatView(Context context) {
        super(context);
        initView();
    }

    public GetSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GetSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_get_seat, this);
        nameView = findViewById(R.id.get_seat_name);
        nameSubject = PublishSubject.create();
        animEndSubject = PublishSubject.create();
        subscribeNames();
    }

    private void subscribeNames() {
        // 每次动画结束后才取下一个名字展示
        animEndSubject.zipWith(nameSubject, new BiFunction<Integer, String, String>() {
            @Override
            public String apply(Integer token, String name) throws Exception {
                return name;
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String s) {
                showName(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Each new subscription gets its own starting token; names still buffered in a disposed
        // zip are lost.
        animEndSubject.onNext(1);
    }

    private void hideText() {
        if (nameView != null) {
            nameView.setVisibility(GONE);
        }
    }

    public void showName(String name) {
        // Calling this directly skips the queue, yet its animation end still emits a token.
        removeCallbacks(hideRunnable);
        nameView.setText(name);
        float fromXValue = DensityUtils.getScreenWidth(getContext());
        // With false, each child keeps its own interpolator. The children run together, so the set
        // lasts as long as its longest child, 3000 ms.
        AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        alphaAnimation.setDuration(1000);

        // The start offset is the screen width in pixels, so the text enters from off-screen
        // right.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXValue, 0, 0, 0);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(2000);
        animationSet.addAnimation(translateAnimation);

        TranslateAnimation animationHold = new TranslateAnimation(0, 0, 0, 0);
        animationHold.setDuration(3000);
        animationSet.addAnimation(animationHold);

        nameView.startAnimation(animationSet);
        nameView.setVisibility(VISIBLE);
        // The hide delay matches the set's 3000 ms length.
        postDelayed(hideRunnable = () -> hideText(), 3000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animEndSubject.onNext(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a previously disposed subscription is rebuilt, so the first attach does not
        // subscribe twice.
        if (disposable != null && disposable.isDisposed()) {
            subscribeNames();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
        removeCallbacks(hideRunnable);
    }

    public void setGetSeatName(String name) {
        // Names pushed while no subscription exists are dropped, since a PublishSubject does not
        // replay.
        nameSubject.onNext(name);
    }
}
