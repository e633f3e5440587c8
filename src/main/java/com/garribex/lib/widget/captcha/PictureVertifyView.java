/*
 * ensureTarget builds one round lazily, once the view is laid out and has a drawable. It picks the
 * gap from the strategy, cuts the block from the drawn picture and places the block at its start.
 * dragTo moves the block along the gap's row, and a tap in mode 2 centres it on the finger. check
 * then reports success with the elapsed time, or failure. Setters that change the shape call
 * reset, which drops the gap so the next draw or touch builds a new one.
 */
package com.garribex.lib.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The captcha's picture: a square block is cut out at a random place, and the user moves its copy
 * back into the gap, with the slider (mode 1, from the left edge) or by tapping the gap (mode 2).
 * Ending within a fifth of the block's size of the gap passes.
 */
public class PictureVertifyView extends AppCompatImageView {

    public interface VerifyCallback {
        void onPuzzleFailed();

        void onPuzzleSuccess(long time);
    }

    private CaptchaStrategy strategy;
    private VerifyCallback callback;
    /**
     * Edge of the square block in pixels. It also sets the pass tolerance.
     */
    private int blockSize = 100;
    private int mode = 1;
    private boolean touchEnabled;
    private CaptchaPosition target;
    private int blockLeft;
    private int blockTop;
    private long startTime;
    private Bitmap block;
    private Paint shadowPaint;
    private Paint bitmapPaint;

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        setCaptchaStrategy(new DefaultCaptchaStrategy(context));
    }

    public void setCaptchaStrategy(CaptchaStrategy strategy) {
        this.strategy = strategy;
        // The paints come from the strategy, so changing the strategy restyles both the gap and
        // the block.
        shadowPaint = strategy.createShadowPaint();
        bitmapPaint = strategy.createBitmapPaint();
        reset();
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
        reset();
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
        reset();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setImageURI(String uri) {
        setImageURI(Uri.parse(uri));
    }

    /** A new gap and the block back at its start. */
    public void reset() {
        target = null;
        block = null;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void startDrag(int progress) {
        startTime = System.currentTimeMillis();
        dragTo(progress);
    }

    /** progress runs from 0 (left edge) to 100 (right edge). */
    public void dragTo(int progress) {
        if (ensureTarget()) {
            // Maps progress onto the track the block can use. With width 600 and block 100,
            // progress 50 puts the block at 500 * 50 / 100 = 250. Values outside 0 to 100 are
            // clamped first.
            blockLeft = (getWidth() - blockSize) * Math.max(0, Math.min(progress, 100)) / 100;
            blockTop = target.top;
            invalidate();
        }
    }

    public void endDrag() {
        check();
    }

    private void check() {
        if (!ensureTarget() || callback == null) {
            return;
        }
        // A fifth of the block, and at least 1 pixel: a block of 100 passes within 20 pixels, a
        // block of 4 within 1.
        int tolerance = Math.max(blockSize / 5, 1);
        if (Math.abs(blockLeft - target.left) <= tolerance && Math.abs(blockTop - target.top) <= tolerance) {
            callback.onPuzzleSuccess(System.currentTimeMillis() - startTime);
        } else {
            callback.onPuzzleFailed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != 2 || !touchEnabled || !ensureTarget()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the lift counts, and it centres the block on the finger. Down and move events
            // are consumed with no effect.
            blockLeft = (int) event.getX() - blockSize / 2;
            blockTop = (int) event.getY() - blockSize / 2;
            invalidate();
            check();
        }
        return true;
    }

    /** The picture as shown, at the view's size. */
    private Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Drawable d = getDrawable();
        // The drawable is stretched over the whole view, as the FIT_XY scale type set in the
        // constructor shows it, so the cut block matches what is on screen.
        d.setBounds(0, 0, getWidth(), getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Cuts the block out once the view has its size and picture. */
    private boolean ensureTarget() {
        if (target != null) {
            return true;
        }
        // Before layout, or without a picture, there is nothing to cut, and every caller treats
        // false as no round yet.
        if (getWidth() < blockSize || getHeight() < blockSize || getDrawable() == null) {
            return false;
        }
        target = strategy.createPosition(getWidth(), getHeight(), blockSize);
        // The cut origin is clamped so the block stays inside the bitmap when the strategy gives a
        // position near the right or bottom edge.
        block = Bitmap.createBitmap(picture(), Math.min(target.left, getWidth() - blockSize),
                Math.min(target.top, getHeight() - blockSize), blockSize, blockSize);
        // Mode 2 starts the block at a random spot. The slider mode starts it at the left edge on
        // the gap's row.
        CaptchaPosition start = mode == 2 ? strategy.randomPosition(getWidth(), getHeight(), blockSize)
                : new CaptchaPosition(0, target.top);
        blockLeft = start.left;
        blockTop = start.top;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ensureTarget()) {
            return;
        }
        canvas.drawRect(target.left, target.top, target.left + blockSize, target.top + blockSize, shadowPaint);
        if (block != null) {
            canvas.drawBitmap(block, blockLeft, blockTop, bitmapPaint);
        }
    }
}
