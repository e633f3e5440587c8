/*
 * Draws a LinearLayout with its corners rounded to a radius that comes from XML or from setRadius.
 * On API 28 and up, both draw and child dispatch run under a canvas clip to a rounded rect. Below
 * that, content goes into an offscreen layer and a DST_OUT paint then erases the four corner
 * regions. Both routes rebuild the shape on every frame from bounds, which onSizeChanged sets, and
 * radius; only draw consults roundEnabled.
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
import android.widget.LinearLayout;

import com.galreren.live.R;

public class RoundLinearLayout extends LinearLayout {

    /**
     * A single Path reused for every shape build: buildRoundPath resets it each time, and
     * buildCornerPath returns this same instance after adding to it.
     */
    private Path clipPath;
    private RectF  bounds;

    private Paint paint;

    private boolean roundEnabled;
    /**
     * Corner radius in pixels, used for both x and y; the XML default of 0 gives square corners.
     */
    private float  radius;

    public RoundLinearLayout (Context context) {
        this(context, null);
    }

    public RoundLinearLayout (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads the radius and the round-enabled flag, which defaults to true, from the
        // RoundCornerLayout attributes; recycle must follow the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
        radius = a.getDimension(R.styleable.RoundCornerLayout_round_corner_layout_radius, 0);
        roundEnabled = a.getBoolean(R.styleable.RoundCornerLayout_round_corner_layout_round_enabled, true);
        a.recycle();

        clipPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // DST_OUT clears existing pixels where the corner path is opaque, so everything outside the
        // rounded rect becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    private void dispatchDrawMasked(Canvas canvas) {
        // The offscreen layer limits the DST_OUT erase to this view's pixels and leaves what is
        // already drawn beneath untouched.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        // Children are drawn into the layer before the corner path, so the erase also removes
        // their corner pixels.
        super.dispatchDraw(canvas);
        canvas.drawPath(buildCornerPath(), paint);
        canvas.restore();
    }

    /**
     * The clip holds only between save and restore, so drawing done after this method is not
     * clipped.
     */
    private void dispatchDrawClipped(Canvas canvas) {
        canvas.save();
        canvas.clipPath(buildRoundPath());
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Applies the corner mask to the view's whole draw, background included, when rounding is
     * enabled; otherwise it draws unchanged.
     */
    private void drawMasked(Canvas canvas) {
        if (roundEnabled) {
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.drawPath(buildCornerPath(), paint);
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
     * Rebuilds clipPath from the current bounds and radius on each call, so a new size or radius
     * takes effect on the next frame.
     */
    private Path buildRoundPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        return clipPath;
    }

    /**
     * Covers only the corner areas between the bounds and the rounded rect.
     */
    private Path buildCornerPath() {
        // Example: for a 100x50 view with radius 10, the path holds the rounded rect plus the full
        // rect; even-odd fill leaves only the four corner slivers filled, because the interior is
        // covered twice.
        Path path = buildRoundPath();
        path.addRect(bounds, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // API 28 and above takes the clip route, and older versions take the layer-and-erase
        // route; draw makes the same test, so both stay on one method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dispatchDrawClipped(canvas);
        } else {
            dispatchDrawMasked(canvas);
        }
    }

    /**
     * Lint's missing-super check is suppressed because super.draw is called inside drawClipped and
     * drawMasked.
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
        // bounds uses local coordinates from 0,0, matching the canvas the view draws into.
        bounds.set(0, 0, w, h);
    }

    /**
     * Takes pixels; postInvalidate may be called from any thread, and the new radius is used on
     * the next draw.
     */
    public void setRadius (float radius) {
        this.radius = radius;
        postInvalidate();
    }
}
