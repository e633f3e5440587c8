/*
 * Builds the castle gift: wall pieces rise into place over a fading-in background while a GIF
 * overlay plays on top. onCreate inflates the layout, sizes the pieces and prebuilds one
 * AnimatorSet; each onAnimationStart resets the pieces, replays that set and attaches a drawee
 * view that a Handler removes 4800 ms later. Walls 1 to 6 slide up from an offset equal to their
 * own height, wall 7 grows its height from zero, and wall 0 and the background fade in.
 * onAnimationEnd and onDestroy both cancel the set, drop the pending removal and release
 * SoundPlayer.
 */
package com.android.giftbuilder.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.SoundPlayer;

import java.lang.ref.SoftReference;

public class LiveCastleGiftBuilder extends LiveGiftBaseBuilder {

    private RelativeLayout mRlContentView;
    private ImageView mIvBg;
    private FrameLayout mFlWall;
    private ImageView mIvWall0;
    private ImageView mIvWall1;
    private ImageView mIvWall2;
    private ImageView mIvWall3;
    private ImageView mIvWall4;
    private ImageView mIvWall5;
    private ImageView mIvWall6;
    private ImageView mIvWall7;

    private AnimatorSet mAnimSet;
    private Handler mHandler;

    private SoftReference<BaseDraweeView> mGifReference;

    /**
     * Full height of wall 7 after scaling; it is the end value of its height animation, because
     * reset() zeroes the live height.
     */
    private int mWall7Height;

    /**
     * Held so the height animator can write the height directly on every frame.
     */
    private RelativeLayout.LayoutParams mWall7Params;

    public LiveCastleGiftBuilder(ViewGroup parent) {
        super(parent,11000);
    }

    @Override
    protected void onCreate() {

        // init contentView
        setContentView(R.layout.item_live_gift_castle);

        setDelayShow(true);

        adapter750P();
        // initViews must run before initAnims: the animators read the scaled heights and
        // mWall7Height at build time, so building them first would fix wrong start values.
        initViews();
        initAnims();

        mHandler = new Handler();
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // Puts every piece back to its hidden state so a replay does not briefly show the final
        // layout left by the last run while start delays elapse.
        reset();
        startAnim(mAnimSet);

        // 添加GIF
        BaseDraweeView view;
        // The soft reference may have been cleared under memory pressure; only then is a new view
        // built, with a transparent placeholder so nothing shows before the GIF decodes.
        if (mGifReference != null && mGifReference.get() != null) {
            view = mGifReference.get();
            Log.i("LiveGiftBaseBuilder", "onAnimationStart: get a BaseDraweeView.");
        } else {
            view = new BaseDraweeView(getContext());
            Log.i("LiveGiftBaseBuilder", "onAnimationStart: create new BaseDraweeView.");
            view.setHierarchy(new GenericDraweeHierarchyBuilder(getContext().getResources())
                    .setPlaceholderImage(new ColorDrawable(Color.TRANSPARENT), ScalingUtils.ScaleType.FIT_XY)
                    .build());
            view.setAutoPlayAnimation(true);
            mGifReference = new SoftReference<>(view);
        }
        // addView throws IllegalStateException for a child that already has a parent, so a reused
        // view still attached from a previous run is not added again; appended last, it draws
        // above the wall pieces.
        if (view.getParent() == null) {
            mRlContentView.addView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        view.setAutoPlayAnimation(true);
        view.setImageFromResource(R.drawable.gif_live_gift_castel);

        // Clears the removal posted by an earlier start, otherwise that older timer could take the
        // GIF off partway through this run.
        mHandler.removeCallbacksAndMessages(null);
        final BaseDraweeView finalView = view;
        // Only detaches the view; the soft reference keeps it available for the next start.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlContentView.removeView(finalView);
            }
        }, 4800);

    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        cancelAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAnim();
    }

    /**
     * Shared by end and destroy; it also removes any GIF removal still pending, so that removal
     * never runs after teardown.
     */
    private void cancelAnim() {
        cancelAnim(mAnimSet);
        mHandler.removeCallbacksAndMessages(null);
        SoundPlayer.release();
    }

    @Override
    public void startDelayBefore() {
        // The castle sound plays only when the gift is the viewer's own or the live sound setting
        // is on.
        if (isMine() || LiveSettings.getInstance().isLiveYxEnabled()) {
            SoundPlayer.playSound(getContext(), R.raw.live_castle);
        }
    }

    private void initViews() {
        mRlContentView = findViewById(R.id.rl_live_gift_castle);
        mIvBg = findViewById(R.id.iv_live_gift_castel_bg);
        mFlWall = findViewById(R.id.fl_live_gift_castel_wall);
        mIvWall5 = findViewById(R.id.iv_live_gift_castel_wall_5);
        mIvWall6 = findViewById(R.id.iv_live_gift_castel_wall_6);
        mIvWall1 = findViewById(R.id.iv_live_gift_castel_wall_1);
        mIvWall2 = findViewById(R.id.iv_live_gift_castel_wall_2);
        mIvWall3 = findViewById(R.id.iv_live_gift_castel_wall_3);
        mIvWall4 = findViewById(R.id.iv_live_gift_castel_wall_4);
        mIvWall0 = findViewById(R.id.iv_live_gift_castel_wall_0);
        mIvWall7 = findViewById(R.id.iv_live_gift_castel_wall_7);

        setAdapter750PByRatioX(mIvWall5, 552, 740);
        setAdapter750PByRatioX(mIvWall6, 552, 570);
        setAdapter750PByRatioX(mIvWall1, 552, 420);
        setAdapter750PByRatioX(mIvWall2, 552, 440);
        setAdapter750PByRatioX(mIvWall3, 552, 540);
        setAdapter750PByRatioX(mIvWall4, 552, 360);
        setAdapter750PByRatioX(mIvWall0, 750, 165);
        setAdapter750PByRatioX(mIvWall7, 750, 153);

        // Read here, before reset() in initAnims sets the height to 0; read afterwards it would be
        // 0 and wall 7 would never grow.
        mWall7Height = mIvWall7.getLayoutParams().height;

        RelativeLayout.LayoutParams paramsWall = (RelativeLayout.LayoutParams) mFlWall.getLayoutParams();
        // Margins are scaled by the same factor as the pieces, e.g. with getScaleX() of 2.0 the
        // wall group sits 204 px above the bottom and wall 7 sits 108 px above it.
        paramsWall.bottomMargin = (int) (102.0f * getScaleX());
        mFlWall.requestLayout();

        mWall7Params = (RelativeLayout.LayoutParams) mIvWall7.getLayoutParams();
        mWall7Params.bottomMargin = (int) (54.0f * getScaleX());
        mIvWall7.requestLayout();
    }

    /**
     * Walls 1 to 6 are pushed down by their own height; wall 7 is collapsed through its height
     * instead, so it grows in place rather than sliding.
     */
    private void reset() {
        mIvWall5.setTranslationY(mIvWall5.getLayoutParams().height);
        mIvWall6.setTranslationY(mIvWall6.getLayoutParams().height);
        mIvWall1.setTranslationY(mIvWall1.getLayoutParams().height);
        mIvWall2.setTranslationY(mIvWall2.getLayoutParams().height);
        mIvWall3.setTranslationY(mIvWall3.getLayoutParams().height);
        mIvWall4.setTranslationY(mIvWall4.getLayoutParams().height);
        mWall7Params.height = 0;
        mIvWall7.requestLayout();
    }

    private void initAnims() {
        // Brings the pieces to their start state before the first run, matching the start values
        // given to the animators below.
        reset();
        mAnimSet = new AnimatorSet();

        // Each wall animates from its own height down to 0; wall 5 starts at 1500 ms and settles
        // at 4500 ms, wall 6 (1800 + 2700) and wall 4 (800 + 3700) also at 4500 ms.
        ObjectAnimator oa5 = ObjectAnimator.ofFloat(mIvWall5, View.TRANSLATION_Y,
                mIvWall5.getLayoutParams().height,
                0).setDuration(3000);
        oa5.setStartDelay(1500);
        oa5.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator oa6 = ObjectAnimator.ofFloat(mIvWall6, View.TRANSLATION_Y,
                mIvWall6.getLayoutParams().height,
                0).setDuration(2700);
        oa6.setStartDelay(1800);
        oa6.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mIvWall1, View.TRANSLATION_Y,
                mIvWall1.getLayoutParams().height,
                0).setDuration(3100);
        oa1.setStartDelay(900);
        oa1.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(mIvWall2, View.TRANSLATION_Y,
                mIvWall2.getLayoutParams().height,
                0).setDuration(2300);
        oa2.setStartDelay(1200);
        oa2.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator oa3 = ObjectAnimator.ofFloat(mIvWall3, View.TRANSLATION_Y,
                mIvWall3.getLayoutParams().height,
                0).setDuration(2300);
        oa3.setStartDelay(1800);
        oa3.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator oa4 = ObjectAnimator.ofFloat(mIvWall4, View.TRANSLATION_Y,
                mIvWall4.getLayoutParams().height,
                0).setDuration(3700);
        oa4.setStartDelay(800);
        oa4.setInterpolator(LINEAR_INTERPOLATOR);

        // Wall 7 grows from 0 to its full height between 1500 ms and 6000 ms, the last piece to
        // finish.
        ValueAnimator oa7 = ValueAnimator.ofInt(0, mWall7Height).setDuration(4500);
        oa7.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWall7Params.height = (int) animation.getAnimatedValue();
                mIvWall7.requestLayout();
            }
        });
        oa7.setStartDelay(1500);
        oa7.setInterpolator(LINEAR_INTERPOLATOR);

        ObjectAnimator alpha0 = createFadeIn(mIvWall0, 3000);

        ObjectAnimator contentFadeIn = createFadeIn(1000);
        ObjectAnimator bgFadeIn = createFadeIn(mIvBg, 2500);
        ObjectAnimator contentFadeOut = createFadeOut(1000);
        // The fade-out runs from 7500 ms to 8500 ms, after every piece has settled at 6000 ms.
        contentFadeOut.setStartDelay(7500);

        // All animators start together, so each start delay counts from the start of the set.
        mAnimSet.playTogether(
                contentFadeIn, bgFadeIn,
                oa1, oa2, oa3, oa4, oa5, oa6, oa7, alpha0, contentFadeOut
        );

    }

}
