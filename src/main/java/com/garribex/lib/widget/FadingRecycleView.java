/*
 * A RecyclerView whose four fading edges can each be turned off through XML attributes. Each
 * strength getter returns the superclass strength when its flag is set and 0 otherwise, so no fade
 * is drawn on that edge.
 */
package com.garribex.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingRecycleView extends RecyclerView {
    /**
     * Java defaults these to false, so the one-argument constructor, which reads no attributes,
     * disables all four edges.
     */
    boolean fadingBottom;
    boolean fadingTop;
    boolean fadingLeft;
    boolean fadingRight;

    public FadingRecycleView(Context context) {
        super(context);
    }

    public FadingRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FadingRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingRecycleView);
        // Each attribute defaults to true when it is absent, so only an explicit false turns an
        // edge off.
        fadingBottom = a.getBoolean(R.styleable.FadingRecycleView_fadingBottom, true);
        fadingTop = a.getBoolean(R.styleable.FadingRecycleView_fadingTop, true);
        fadingLeft = a.getBoolean(R.styleable.FadingRecycleView_fadingLeft, true);
        fadingRight = a.getBoolean(R.styleable.FadingRecycleView_fadingRight, true);
        // The TypedArray is given back after its values are read into the fields.
        a.recycle();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return fadingBottom ? super.getBottomFadingEdgeStrength() : 0;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return fadingLeft ? super.getLeftFadingEdgeStrength() : 0;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return fadingRight ? super.getRightFadingEdgeStrength() : 0;

    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return fadingTop ? super.getTopFadingEdgeStrength() : 0;
    }

}
