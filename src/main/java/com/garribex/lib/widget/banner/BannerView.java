/*
 * Shows a horizontally paging, looping banner with a row of dots over its bottom edge, and can fix
 * its height to an aspect ratio. setAdapter takes a LoopAdapter and sizes the dots from its real
 * item count. It then jumps the pager to a position near Integer.MAX_VALUE / 2 that is a multiple
 * of that count, so the user can swipe far in both directions. Page changes come back through
 * onPageChanged, which folds the large position onto a dot index with a modulo. Auto scroll pauses
 * on touch down and on detach, and resumes on touch up, cancel and attach while the autoScroll
 * flag holds.
 */
package com.garribex.lib.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.AspectRatioMeasure;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.R;

/**
 * FrameLayout 对其子控制RecyclerView 设置滚动模式，与自定义指示器等进行包装
 * wrap RecyclerViewPager indicator and autoScroll
 */
public class BannerView extends FrameLayout implements RecyclerViewPager.OnPageChangedListener {

    protected IndicatorView indicator;
    protected RecyclerViewPager pager;
    /**
     * Aspect ratio read from the ratio attribute, -1 when the attribute is absent; the
     * one-argument constructor skips attributes and leaves it at 0.
     */
    private float ratio;
    /**
     * Reused on every measure pass to carry the incoming specs into AspectRatioMeasure and the
     * adjusted ones back out.
     */
    private final AspectRatioMeasure.Spec measureSpec = new AspectRatioMeasure.Spec();
    /**
     * Only stopAutoScroll clears this and nothing here sets it back, so once scrolling is stopped,
     * touch and attach no longer resume it.
     */
    private boolean autoScroll = true;
    private PicChangeListener picChangeListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views come first because initAttributes applies its values through the indicator and its
        // FrameLayout layout params, which initViews creates.
        initViews(context);
        initAttributes(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs);
    }

    public BannerView(Context context) {
        super(context);
        initViews(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        int defaultDotSize = DensityUtils.dp2px(context, 5);
        int defaultDotMargin = DensityUtils.dp2px(context, 8);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        int dotId = ta.getResourceId(R.styleable.BannerView_indicator_dot_src, 0);
        int dotSize = (int) ta.getDimension(R.styleable.BannerView_indicator_dot_size, defaultDotSize);
        int dotMargin = (int) ta.getDimension(R.styleable.BannerView_indicator_dot_margin, defaultDotMargin);
        int bgId = ta.getResourceId(R.styleable.BannerView_indicator_bg, 0);
        int marginBottom = (int) ta.getDimension(R.styleable.BannerView_indicator_margin_bottom, 0);
        int indicatorHeight = (int) ta.getDimension(R.styleable.BannerView_indicator_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratio = ta.getFloat(R.styleable.BannerView_ratio, -1);
        ta.recycle();
        setIndicatorDotStyle(dotSize, dotMargin);
        setIndicatorResId(dotId);
        setIndicatorBG(bgId);
        setIndicatorLayout(marginBottom, indicatorHeight);
    }

    /**
     * 计算中间的位置
     */
    private int getMiddlePosition() {
        // The item count comes from the dots, so the result is only right after
        // indicator.setCount; for example, with 4 items, 1073741823 % 4 = 3 gives 1073741820,
        // which folds to dot 0.
        int itemCount = indicator.getChildCount();
        if (itemCount <= 0) {
            // With no dots there is nothing to align to, so the plain midpoint is used.
            return Integer.MAX_VALUE / 2;
        }
        return Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % itemCount);//距离Integer.MAX_VALUE / 2 最近的可以整除data.size的值
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        // Falls back to 1 when there are no dots, to avoid dividing by zero; every position then
        // folds to 0.
        int itemCount = indicator.getChildCount() == 0 ? 1 : indicator.getChildCount();
        indicator.setCurrentItem(newPosition % itemCount);
        if (picChangeListener != null) {
            picChangeListener.onPicChanged(oldPosition % itemCount, newPosition % itemCount);
        }
    }


    public void scrollToPage(int pageNum) {
        // The target is the middle position plus one full lap of items plus pageNum, so with 4
        // items and pageNum 1 it is 1073741820 + 4 + 1, which folds to dot 1.
        pager.scrollToPosition(pageNum + indicator.getChildCount() + getMiddlePosition());
    }

    protected void initViews(Context context) {
        pager = new RecyclerViewPager(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pager.setSinglePageFling(true);
        pager.setHasFixedSize(true);
        pager.setFocusable(false);
        indicator = new IndicatorView(context);
        // The pager is added first and the indicator second, so the dots are drawn over the pages
        // along the bottom.
        addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(indicator, layoutParams);
    }

    public void unregisterListener() {
        if (pager != null) {
            pager.removeOnPageChangedListener(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pager.pauseAutoScroll();
            // Keeps the parent from taking over the gesture, so swipes stay with the banner until
            // the finger lifts or the gesture is cancelled.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (autoScroll) {
                pager.resumeAutoScroll();
            }
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIndicatorDotStyle(int dotSize, int dotMargin) {
        indicator.setDotDimens(dotSize, dotMargin);
    }

    public void setIndicatorLayout(int marginBottom, int indicatorHeight) {
        // The cast holds because initViews added the indicator with FrameLayout params.
        FrameLayout.LayoutParams origin = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        origin.bottomMargin = marginBottom;
        origin.height = indicatorHeight;
        indicator.setLayoutParams(origin);
    }

    public void disableItemCache() {
        if (pager != null) {
            pager.setItemViewCacheSize(-1);
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        if (pager != null) {
            pager.pauseAutoScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            pager.resumeAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pager.pauseAutoScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.width = widthMeasureSpec;
        measureSpec.height = heightMeasureSpec;
        // Fresco's AspectRatioMeasure derives one dimension from the other using ratio and the
        // paddings; with a ratio at or below zero it leaves the specs unchanged.
        AspectRatioMeasure.updateMeasureSpec(measureSpec, ratio, getLayoutParams(), getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
        super.onMeasure(measureSpec.width, measureSpec.height);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        pager.addOnPageChangedListener(this);
        // The adapter must be a RecyclerViewPager.LoopAdapter, otherwise this cast throws
        // ClassCastException after the adapter has already been set.
        RecyclerViewPager.LoopAdapter pageAdapter = (RecyclerViewPager.LoopAdapter) adapter;
        indicator.setCount(pageAdapter.getRealItemCount());
        // Computed only after setCount, since the middle position is aligned to the dot count.
        int middlePosition = getMiddlePosition();
        pager.scrollToPosition(middlePosition);
        if (autoScroll) {
            pager.resumeAutoScroll();
        }
        // Only onChanged is overridden, so the dot count follows notifyDataSetChanged, while range
        // notifications leave the dots as they are.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                BannerView.this.indicator.setCount(pageAdapter.getRealItemCount());
            }
        });
    }

    public void setAutoScrollTime(int autoScrollTime) {
        pager.setAutoScrollTime(autoScrollTime);
    }

    //indicator background resource
    public void setIndicatorBG(int resId) {
        // Zero means no background attribute was given, so the indicator keeps its current
        // background.
        if (resId == 0) return;
        indicator.setBackgroundResource(resId);
    }

    //indicator dot icon
    public void setIndicatorResId(int resId) {
        indicator.setIndicatorResId(resId);
    }

    public void setPicChangeListener(PicChangeListener picChangeListener) {
        this.picChangeListener = picChangeListener;
        // A listener takes over from the dots, so the indicator is hidden, though onPageChanged
        // still updates its current item.
        indicator.setVisibility(GONE);
    }

    public interface PicChangeListener {
        void onPicChanged(int oldPosition, int newPosition);
    }

}
