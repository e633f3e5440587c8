/*
 * Builds and plays a banana gift animation over a parent view. It inflates the layout, sizes its
 * images against a 750 by 1334 reference, and assembles one top-level animator set. That set fades
 * a background in and out, flickers two glow images in opposite phase, and moves and shrinks the
 * banana frame along a keyframed path. An update listener on the frame's X motion swaps the static
 * monkey for a moving copy once per play, then moves that copy vertically, grows it and fades it.
 * mBananaAnimSet exists only after onCreate, and both end and destroy cancel the sets and hide the
 * moving copy.
 */
package com.android.giftbuilder.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.ScreenUtils;

public class LiveBananaGiftBuilder extends LiveGiftBaseBuilder {

    private ImageView mIvBg; //背景底色
    private ImageView mIvSuperMonkey; //香蕉上的猩猩
    private ImageView mIvSuperShine1; //香蕉图后面的光圈1
    private ImageView mIvSuperShine2; //香蕉图后面的光圈2
    private ImageView mIvSuperBack; //香蕉图后面的云朵背景
    private ImageView mIvSuperBanana; //香蕉图
    private ImageView mIvSuperMonkeyMove;//香蕉上的移动的猩猩
    /**
     * Top-level set built in setupChildAnimators and started on every onAnimationStart; it holds
     * the background, glow flicker, banana path and banana scale animators.
     */
    private AnimatorSet mBananaAnimSet;
    private AnimatorSet mShineAlphaAnimSet;

    /**
     * Frame carrying the banana; its X, Y and scale are animated, and its X value decides when the
     * monkey swap happens.
     */
    private FrameLayout mFLSuperBanana;

    /**
     * Keeps the swap in the X update listener to once per play; onAnimationStart resets it.
     */
    private boolean mIsMonkeyMoved = false;

    private ObjectAnimator mMonkeyMoveTranY; //猩猩移动Y轴坐标
    private AnimatorSet mMonkeyMoveAnimSet; //猩猩移动后其他动画
    private LinearInterpolator mLinearInterpolator;
    private float mMonkeyY = 800;//总体移动到y轴坐标距离
    /**
     * Passes 4500 to the base, the same length as the background and banana-path animators.
     */
    public LiveBananaGiftBuilder(ViewGroup parent) {
        super(parent, 4500);
    }

    /**
     * Also hides the moving monkey, since the listener may have left it visible partway through.
     */
    private void cancelAnim() {
        cancelAnim(mBananaAnimSet, mShineAlphaAnimSet);
        mIvSuperMonkeyMove.setVisibility(View.INVISIBLE);
    }

    private void initViews() {
        mIvBg = findViewById(R.id.iv_live_gift_super_banana_bg);
        mFLSuperBanana = findViewById(R.id.fl_live_gift_super_banana);

        // Sizes are reference pixels times getScaleX(); e.g. a scale of 1.44 makes this frame 1440
        // by 1316 px after the int casts.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (1000 * getScaleX()),
                (int) (914 * getScaleX()));
        mFLSuperBanana.setLayoutParams(params);

        mIvSuperMonkey = findViewById(R.id.iv_live_gift_super_monkey);
        mIvSuperShine1 = findViewById(R.id.iv_live_gift_super_shine1);
        mIvSuperShine2 = findViewById(R.id.iv_live_gift_super_shine2);
        mIvSuperBack = findViewById(R.id.iv_live_gift_super_back);
        mIvSuperBanana = findViewById(R.id.iv_live_gift_super_banana);
        mIvSuperMonkeyMove = findViewById(R.id.iv_live_gift_super_monkey_move);

        FrameLayout.LayoutParams paramsShine1 = new FrameLayout.LayoutParams(
                (int) (926 * getScaleX()),
                (int) (650 * getScaleX()));
        // The two glows are offset in opposite directions, 31 dp from the right and 35 dp from the
        // left.
        paramsShine1.rightMargin = ScreenUtils.dpToPx(getContext(), 31);
        mIvSuperShine1.setLayoutParams(paramsShine1);

        FrameLayout.LayoutParams paramsShine2 = new FrameLayout.LayoutParams(
                (int) (937 * getScaleX()),
                (int) (653 * getScaleX()));
        paramsShine2.leftMargin = ScreenUtils.dpToPx(getContext(), 35);
        mIvSuperShine2.setLayoutParams(paramsShine2);

        FrameLayout.LayoutParams paramsSuperBack = new FrameLayout.LayoutParams(
                (int) (272 * getScaleX()),
                (int) (248 * getScaleX()));
        paramsSuperBack.topMargin = (int) (467 * getScaleX());
        paramsSuperBack.gravity = Gravity.CENTER_HORIZONTAL;

        FrameLayout.LayoutParams paramsMonkeyMove = new FrameLayout.LayoutParams(
                (int) (270 * getScaleX()),
                (int) (270 * getScaleX()));
        mIvSuperMonkeyMove.setLayoutParams(paramsMonkeyMove);
        // Starts at half scale to match the 0.5 start of its scale animators, so the swap shows no
        // jump in size.
        mIvSuperMonkeyMove.setScaleX(0.5f);
        mIvSuperMonkeyMove.setScaleY(0.5f);

        FrameLayout.LayoutParams paramsSuperMonkey = new FrameLayout.LayoutParams(
                (int) (270 * getScaleX()),
                (int) (270 * getScaleX()));
        paramsSuperMonkey.topMargin = (int) (550 * getScaleX());
        paramsSuperMonkey.gravity = Gravity.CENTER_HORIZONTAL;


        // Cloud and static monkey params are applied here; each is centered horizontally and
        // pushed down by a scaled top margin.
        mIvSuperBack.setLayoutParams(paramsSuperBack);
        mIvSuperMonkey.setLayoutParams(paramsSuperMonkey);
        mIvSuperBanana.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (504 * getScaleX()),
                (int) (854 * getScaleX())));
    }

    private void setupChildAnimators() {
        // Shared by the glow and frame scale animators: a 3900 total with four marks for their
        // four values.
        KeyframeInterpolator keyframeInterpolator = new KeyframeInterpolator(3900, 0, 2000, 2900, 3900);
        mLinearInterpolator = new LinearInterpolator();
        //全程底色字幕和图动画
        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(mIvBg, View.ALPHA, 0, 1, 1, 0).setDuration(4500);
        // Marks 0, 1000, 3900, 4500 against values 0, 1, 1, 0 give a fade in, a hold and a fade
        // out over the full 4500.
        bgAnim.setInterpolator(new KeyframeInterpolator(4500, 0, 1000, 3900, 4500));

        //光圈闪动
        ObjectAnimator guangquan1Anim = ObjectAnimator.ofFloat(mIvSuperShine1, View.ALPHA, 0, 1).setDuration(400);
        guangquan1Anim.setRepeatCount(ObjectAnimator.INFINITE);
        guangquan1Anim.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator guangquan2Anim = ObjectAnimator.ofFloat(mIvSuperShine2, View.ALPHA, 1, 0).setDuration(400);
        guangquan2Anim.setRepeatCount(ObjectAnimator.INFINITE);
        guangquan2Anim.setRepeatMode(ObjectAnimator.REVERSE);
        mShineAlphaAnimSet = new AnimatorSet();
        mShineAlphaAnimSet.playTogether(guangquan1Anim, guangquan2Anim);

        ObjectAnimator daguangquan1XAnim = ObjectAnimator.ofFloat(mIvSuperShine1,
                View.SCALE_X, 1.5f, 0.9f, 0.67f, 0.38f).setDuration(3900);
        ObjectAnimator daguangquan1yAnim = ObjectAnimator.ofFloat(mIvSuperShine1,
                View.SCALE_Y, 1.5f, 0.9f, 0.67f, 0.38f).setDuration(3900);
        daguangquan1XAnim.setInterpolator(keyframeInterpolator);
        daguangquan1yAnim.setInterpolator(keyframeInterpolator);

        ObjectAnimator daguangquan2XAnim = ObjectAnimator.ofFloat(mIvSuperShine2,
                View.SCALE_X, 1.5f, 0.9f, 0.67f, 0.38f).setDuration(3900);
        ObjectAnimator daguangquan2yAnim = ObjectAnimator.ofFloat(mIvSuperShine2,
                View.SCALE_Y, 1.5f, 0.9f, 0.67f, 0.38f).setDuration(3900);
        daguangquan2XAnim.setInterpolator(keyframeInterpolator);
        daguangquan2yAnim.setInterpolator(keyframeInterpolator);
        AnimatorSet daguangquanAnim = new AnimatorSet();
        daguangquanAnim.playTogether(daguangquan1XAnim, daguangquan1yAnim, daguangquan2XAnim, daguangquan2yAnim);

        //香蕉形象
        float moveToUp = 388 * getScaleX();
        ObjectAnimator bananaXAnim = ObjectAnimator.ofFloat(mFLSuperBanana, View.X,
                -1076 * getScaleX(), -170 * getScaleX(), 83 * getScaleX(), moveToUp, 392 * getScaleX(), 488 * getScaleX()).setDuration(4500);
        ObjectAnimator bananaYAnim = ObjectAnimator.ofFloat(mFLSuperBanana, View.Y,
                900 * getScaleY(), 60 * getScaleY(), 78 * getScaleY(), -336 * getScaleY(), -449 * getScaleY(), -583 * getScaleY()).setDuration(4500);
        AnimatorSet bananaAnimSet = new AnimatorSet();
        // Set on the set, so it applies to both the X and Y animators; it has six marks for their
        // six values.
        bananaAnimSet.setInterpolator(new KeyframeInterpolator(4500, 0, 2000, 2900, 3900, 4200, 4500));
        bananaAnimSet.playTogether(bananaXAnim, bananaYAnim);

        int[] pointHmonkeyMoveTop = new int[2];
        // Screen Y of the moving monkey, read once while the animators are built; it feeds the
        // vertical distance below.
        mIvSuperMonkeyMove.getLocationOnScreen(pointHmonkeyMoveTop);
        float monkeyY = pointHmonkeyMoveTop[1];

        // Grows the copy from 0.5 to 0.67 over 600 ms while it moves.
        ObjectAnimator monkeyMoveXAnim = ObjectAnimator.ofFloat(mIvSuperMonkeyMove, View.SCALE_X, 0.5f, 0.67f).setDuration(600);
        ObjectAnimator monkeyMoveYAnim = ObjectAnimator.ofFloat(mIvSuperMonkeyMove, View.SCALE_Y, 0.5f, 0.67f).setDuration(600);

        //400-600为渐变
        ObjectAnimator monkeyMoveAlphaAnim = ObjectAnimator.ofFloat(mIvSuperMonkeyMove, View.ALPHA, 1, 1, 0).setDuration(600);
        monkeyMoveAlphaAnim.setInterpolator(new KeyframeInterpolator(600, 0, 400, 600));

        // once the banana passes moveToUp, swap in the moving monkey and start its animation
        bananaXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The X keyframes rise from -1076 to 488 scaled, so once one frame passes moveToUp
                // every later frame also does; the flag limits the swap to one per play.
                float value = (float) animation.getAnimatedValue();
                if (value < moveToUp) {
                    return;
                }
                if (mIsMonkeyMoved) {
                    return;
                }
                mIsMonkeyMoved = true;

                mIvSuperMonkey.setVisibility(View.INVISIBLE);
                mIvSuperMonkeyMove.setVisibility(View.VISIBLE);
                // Places the moving copy at the frame's X plus the static monkey's X plus 24 px.
                float monkeyMoveX = mFLSuperBanana.getX() + mIvSuperMonkey.getX() + 24f;
                mIvSuperMonkeyMove.setX(monkeyMoveX);
                Log.i("LiveGiftBaseBuilder", "onAnimationUpdate: " + mIvSuperMonkeyMove.getX() + " " + moveToUp + " " + mFLSuperBanana.getX() + " " + mIvSuperMonkey.getX());
                // Created once and reused on later plays, so its end value keeps the first
                // monkeyY; e.g. with mMonkeyY 800 and monkeyY 300 it ends at 508.
                if (mMonkeyMoveTranY == null) {
                    mMonkeyMoveTranY = ObjectAnimator.ofFloat(mIvSuperMonkeyMove, View.TRANSLATION_Y,
                            0f, mMonkeyY - monkeyY + 8f).setDuration(700);
                }
                // Built on the first swap; later plays restart this same set.
                if (mMonkeyMoveAnimSet == null) {
                    mMonkeyMoveAnimSet = new AnimatorSet();
                    mMonkeyMoveAnimSet.setInterpolator(mLinearInterpolator);

                    mMonkeyMoveAnimSet.playTogether(mMonkeyMoveTranY, monkeyMoveXAnim, monkeyMoveYAnim, monkeyMoveAlphaAnim);
                }
                mMonkeyMoveAnimSet.start();
            }
        });

        // Scaling around the top-left corner keeps the animated X and Y as the frame's corner
        // position.
        mFLSuperBanana.setPivotX(0);
        mFLSuperBanana.setPivotY(0);
        //大小从1.5-1-0.78-0.5
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mFLSuperBanana, View.SCALE_X, 1.5f, 1f, 0.78f, 0.5f).setDuration(3900);
        scaleXAnim.setInterpolator(keyframeInterpolator);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mFLSuperBanana, View.SCALE_Y, 1.5f, 1f, 0.78f, 0.5f).setDuration(3900);
        scaleYAnim.setInterpolator(keyframeInterpolator);


        mBananaAnimSet = new AnimatorSet();
        // Starting this set starts every child at once; the background and banana-path animators
        // each span 4500.
        mBananaAnimSet.playTogether(bgAnim, mShineAlphaAnimSet, bananaAnimSet, scaleXAnim, scaleYAnim);

    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // After the base's end handling, stops the sets and hides the moving monkey.
        cancelAnim();
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // Reset before starting so the X listener can swap again on this play.
        mIsMonkeyMoved = false;
        startAnim(mBananaAnimSet);
        // Shows the static monkey again, since the last swap hid it.
        mIvSuperMonkey.setVisibility(View.VISIBLE);
        mIvSuperMonkeyMove.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate() {
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.item_live_gift_super_banana);
        // Ratios to a 750 by 1334 reference; e.g. a 1080-wide parent gives 1.44. They are set
        // before initViews and setupChildAnimators, which size and place views through getScaleX()
        // and getScaleY().
        mScaleX = mParentWidth / 750f;
        mScaleY = mParentHeight / 1334f;
        initViews();
        // Runs after initViews, since the animators and the listener target the views found there.
        setupChildAnimators();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both sets after the base teardown so no animator keeps updating the views.
        cancelAnim();
    }


}
