/*
 * Image view that clips its drawing to a rounded rectangle. The constructor reads a corner radius
 * from styled attributes and fills the radii array, and onSizeChanged builds the clip rectangle.
 * On every draw, onDraw rebuilds the path from both before the image draws inside it, so drawing
 * depends on onSizeChanged having run first.
 */
package com.garribex.live.widget.swipecard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galreren.live.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Path.addRoundRect reads this as four x/y radius pairs: entries 0–3 round the top-left and
     * top-right corners, and entries 4–7 leave the bottom corners square.
     */
    private float [] cornerRadii = new float[8];//依次设置左上、右上、右下、左下的圆角半径
    private RectF clipBounds; // 需要被裁剪的范围
    private Path clipPath;
    private PaintFlagsDrawFilter drawFilter;
    int viewWidth,viewHeight;
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        /*load the styled attributes and set their properties*/
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Radius comes from round_image_view_corner_radius and is 10 px when the attribute is absent.
        float cornerRadius = attributes.getDimension(R.styleable.RoundImageView_round_image_view_corner_radius, 10);
        //依次设置左上、右上、右下、左下的圆角半径

        cornerRadii[0] = cornerRadius;
        cornerRadii[1] = cornerRadius;
        cornerRadii[2] = cornerRadius;
        cornerRadii[3] = cornerRadius;

        cornerRadii[4] = 0;
        cornerRadii[5] = 0;
        cornerRadii[6] = 0;
        cornerRadii[7] = 0;


        attributes.recycle();
        clipPath = new Path();
        // Turns on anti-aliasing and bitmap filtering for canvas draws, which smooths the clipped
        // edge.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addRoundRect(clipBounds, cornerRadii, Path.Direction.CW);
        canvas.setDrawFilter(drawFilter);
        // save and restore keep the clip confined to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth=w;
        viewHeight=h;
        // Recreated on every size change so the clip always matches the current bounds.
        clipBounds = new RectF(0,0,w,h);
        Log.d("mylog", "onSizeChanged: "+w+"-----"+h);
    }
}
