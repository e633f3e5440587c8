package com.android.giftbuilder.gift;

import android.animation.AnimatorSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.GiftAnimationBuilder;
import com.android.giftbuilder.common.ScreenUtils;

/**
 * 跑车: the car crosses the screen along GiftAnimationBuilder's three-phase path (5300 ms).
 */
public class LiveFerrariGiftBuilder extends LiveGiftBaseBuilder {
    private AnimatorSet mMoveAnimationSet;

    public LiveFerrariGiftBuilder(ViewGroup parent) {
        super(parent, 5300L);
    }

    protected int getImage() {
        return R.drawable.ic_live_gift_ferrari;
    }

    /**
     * Gravity, offset and angle of the path, as GiftAnimationBuilder takes them.
     */
    protected AnimatorSet buildPath(ImageView view) {
        return GiftAnimationBuilder.buildGiftAnimation(view, Gravity.TOP,
                ScreenUtils.dpToPx(getContext(), 87f), getScreenWidth(), 170, null);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.item_live_gift_car);
        ImageView car = findViewById(R.id.iv_live_gift_car);
        car.setImageResource(getImage());
        mMoveAnimationSet = buildPath(car);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        startAnim(mMoveAnimationSet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAnim(mMoveAnimationSet);
    }
}
