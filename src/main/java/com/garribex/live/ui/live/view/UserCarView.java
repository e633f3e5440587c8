/*
 * Lottie view that plays an entrance animation when a user whose guard type is anything other than
 * "0", "1" or "2" enters the room. While attached it subscribes to EventBus: an EventCarInto shows
 * the car, and an EventCarGone hides the whole view. showCar lays out the animation and the join
 * banner, then plays the file chosen by guard type. When playback ends, the listener tears the
 * animation down, empties Lottie's shared composition cache and asks CarQueueManager for the next
 * entry. carTopMargin and protect are shared by showCar, setPkCarPosition and updateLayout.
 */
package com.garribex.live.ui.live.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.android.liveim.event.EventCarGone;
import com.android.liveim.event.EventCarInto;
import com.android.liveim.event.EventMsgIntoRoom;
import com.garribex.live.R;
import com.garribex.live.utils.CarQueueManager;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.lib.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCarView extends FrameLayout {

    CarUserJoinView joinView;
    LottieAnimationView animationView;
    /**
     * Set from the latest message; true makes the animation fill the whole view instead of a 100dp
     * strip.
     */
    boolean protect;
    int carTopMargin = 0;

    /**
     * Only the attribute constructors call initView; with this one both child views stay null, so
     * onAttachedToWindow registers nothing.
     */
    public UserCarView(Context context) {
        super(context);
    }

    public UserCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_user_car_view, this);
        joinView = view.findViewById(R.id.car_join_view);
        animationView = view.findViewById(R.id.lottie_car_ani);

        // Lottie resolves the animation's image assets from the "images" folder under the app's
        // assets.
        animationView.setImageAssetsFolder("images");

        // AUTOMATIC lets Lottie pick hardware or software rendering itself.
        animationView.setRenderMode(RenderMode.AUTOMATIC);
    }

    /**
     * 更新lottie layout 的宽高，并动态更改座驾的top外边距
     */
    private void updateLayout() {
        // Zero means unset, so setPkCarPosition(0) also falls back to the default margin.
        if (carTopMargin == 0) {
            // 默认位置
            carTopMargin = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        }
        // A protected entrance gets the full view; any other gets a 100dp-high strip offset by
        // carTopMargin.
        if (protect) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            animationView.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(getContext(), 100));
            layoutParams.topMargin = carTopMargin;
            animationView.setLayoutParams(layoutParams);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) joinView.getLayoutParams();
        // The banner sits 25dp below the car's top edge; e.g. if 25dp converts to 50px, a
        // carTopMargin of 60px gives 110px.
        lp.topMargin = carTopMargin + DensityUtils.dp2px(getContext(), 25);
        joinView.setLayoutParams(lp);
    }

    /**
     * Stores the offset in pixels and re-lays out at once, so the inflated child views must
     * already exist.
     */
    public void setPkCarPosition(int pkCarPosition) {
        carTopMargin = pkCarPosition;
        updateLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The end listener is added again on each attach because detach removes every listener.
        if (animationView != null) {
            EventBus.getDefault().register(this);
            animationView.addAnimatorListener(animationListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
        if (animationView != null) {
            // Stopping playback and dropping listeners keeps later animation events from reaching
            // animationListener once the view is detached.
            animationView.pauseAnimation();
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventCarInto event) {
        String guardType = event.eventMsgIntoRoom.getGuardType();
        // "0", "1" and "2" are left to UserCarView2, which handles exactly those values. A null
        // guard type makes this String switch throw NullPointerException.
        switch (guardType) {
            case "0":
            case "1":
            case "2":
                break;
            default:
                showCar(event.eventMsgIntoRoom);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventCarGone event) {
        // Hides the container only; an animation that is already playing is not stopped here.
        setVisibility(View.GONE);
    }

    /**
     * 显示座驾
     *
     * @param msg 进场消息
     */
    private void showCar(EventMsgIntoRoom msg) {
        setVisibility(View.VISIBLE);

        protect = msg.isProtect();
        // Only non-protected entries add a join banner line.
        if (!protect) {
            joinView.addJoin(msg);
        }

        animationView.setVisibility(View.VISIBLE);

        String carAnimation = LiveResourceUtils.getCarAnimationFile(msg.getGuardType());

        updateLayout();

        // With no file, the view is laid out and visible but nothing plays, so the end listener
        // does not run for this message.
        if (TextUtils.isEmpty(carAnimation)) {
            return;
        }
        animationView.setAnimation(carAnimation);
        animationView.playAnimation();
    }

    /**
     * 动画监听器
     */
    Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Releases the last frame and stops the animator before hiding, so the next entry
            // starts from a reset view.
            animationView.setImageBitmap(null);
            animationView.pauseAnimation();
            animationView.cancelAnimation();


            animationView.setVisibility(GONE);
            // The cache is a process-wide singleton, so this empties cached compositions for every
            // Lottie view in the app.
            clearLottieCache();
            // The queue advances last, so the next showCar finds this view already reset.
            CarQueueManager.getInstance().showNextRoom();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * 清理缓存
     */
    private void clearLottieCache() {
        LottieCompositionCache.getInstance().clear();
    }
}
