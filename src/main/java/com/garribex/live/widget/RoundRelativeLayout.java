/*
 * Rounds the corners of a RelativeLayout. From API 28 it clips the canvas to a rounded rect around
 * both draw and child dispatch. On older versions it renders into an offscreen layer and then
 * draws the rounded rect with a DST_IN paint, which keeps pixels only where that rect is opaque.
 * The shape is rebuilt on each draw from bounds, set in onSizeChanged, and radius, from XML or
 * setRadius; only draw checks roundEnabled.
 */
package com.garribex.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galreren.live.R;

public class RoundRelativeLayout extends RelativeLayout {

    /**
     * Shared path object, reset and refilled by buildRoundPath on every use.
     */
    private Path clipPath;
    private RectF  bounds;

    private Paint paint;

    private boolean roundEnabled;
    private float  radius;

    public RoundRelativeLayout (Context context) {
        this(context, null);
    }

    public RoundRelativeLayout (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Radius in pixels defaults to 0 and rounding defaults to on; both come from the
        // RoundCornerLayout attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
        radius = a.getDimension(R.styleable.RoundCornerLayout_round_corner_layout_radius, 0);
        roundEnabled = a.getBoolean(R.styleable.RoundCornerLayout_round_corner_layout_round_enabled, true);
        a.recycle();

        clipPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // DST_IN keeps destination pixels only where the drawn source path is opaque, so corner
        // pixels outside the rounded rect become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private void dispatchDrawMasked(Canvas canvas) {
        // The layer confines the DST_IN pass to this view's own pixels; without it the mask would
        // also clear content already on the canvas beneath.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Drawn after the children so that it masks what they painted.
        canvas.drawPath(buildRoundPath(), paint);
        canvas.restore();
    }

    private void dispatchDrawClipped(Canvas canvas) {
        canvas.save();
        canvas.clipPath(buildRoundPath());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    private void drawMasked(Canvas canvas) {
        if (roundEnabled) {
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(buildRoundPath(), paint);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    private void drawClipped(Canvas canvas) {
        if (roundEnabled) {
            canvas.save();
            canvas.clipPath(buildRoundPath());
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Example: bounds of 200x100 with radius 16 give 16 px arcs at each corner; a radius of at
     * least half the short side, 50 here, yields a pill shape.
     */
    private Path buildRoundPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        return clipPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The version test picks the clip route on API 28 and above and the layer route below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dispatchDrawClipped(canvas);
        } else {
            dispatchDrawMasked(canvas);
        }
    }

    /**
     * super.draw is reached through drawClipped or drawMasked, hence the suppressed lint check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            drawClipped(canvas);
        } else {
            drawMasked(canvas);
        }
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Local coordinates from the origin, the space the canvas uses during draw.
        bounds.set(0, 0, w, h);
    }

    /**
     * Radius in pixels; postInvalidate queues a redraw and can be called off the UI thread.
     */
    public void setRadius (float radius) {
        this.radius = radius;
        postInvalidate();
    }
}
