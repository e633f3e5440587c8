/*
 * A radio button that draws a message badge right of centre near its top edge, and sizes its
 * compound drawables to a fixed box. The constructor reads the badge colours, dot width and
 * drawable sizes from the MyRadioButton styleable. It then sets the four drawables through the
 * overridden setCompoundDrawablesWithIntrinsicBounds, which bounds each to drawableSideLength by
 * drawableHeight. Each onDraw calls drawMessageBadge after the normal button drawing.
 * setMessageNumber updates the count and redraws from any thread.
 */
package com.garribex.lib.base.widget;

import com.garribex.lib.base.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.garribex.lib.utils.DensityUtils;

public class MyRadioButton extends RadioButton {

    /**
     * 圆点背景
     */
    private int messageBackgroundColor;
    /**
     * 圆点的宽度
     */
    private int dotWidth;
    /**
     * 消息数目
     */
    private int messageNumber = 0;
    /**
     * 消息文字颜色
     */
    private int messageTextColor;
    /**
     * Width of each compound drawable in pixels; 50 when the attribute is missing.
     */
    private int drawableSideLength;
    /**
     * Height of each compound drawable; 0 from the layout means drawableSideLength is used.
     */
    private int drawableHeight;

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These colour fields hold resource ids, not colour values; messageTextColor is resolved
        // through getResources().getColor when drawn.
        messageBackgroundColor = R.color.red;
        messageTextColor = R.color.b2;
        dotWidth = 18;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        messageBackgroundColor = attributes.getResourceId(R.styleable.MyRadioButton_dotBackground, messageBackgroundColor);
        messageTextColor = attributes.getResourceId(R.styleable.MyRadioButton_msgTxtColor, messageTextColor);
        // Falls back to 15dp in pixels when dotW is absent.
        dotWidth = attributes.getDimensionPixelSize(R.styleable.MyRadioButton_dotW, DensityUtils.dpToPx(context, 15));
        drawableSideLength = attributes.getDimensionPixelSize(R.styleable.MyRadioButton_drawableSideLength, 50);
        drawableHeight = attributes.getDimensionPixelSize(R.styleable.MyRadioButton_drawableHeight, 0);
        // Example: drawableSideLength 50 and no drawableHeight gives a 50 by 50 box.
        drawableHeight = drawableHeight == 0 ? drawableSideLength : drawableHeight;

        Drawable drawableTop = attributes.getDrawable(R.styleable.MyRadioButton_drawableTop);
        Drawable drawableBottom = attributes.getDrawable(R.styleable.MyRadioButton_drawableBottom);
        Drawable drawableRight = attributes.getDrawable(R.styleable.MyRadioButton_drawableRight);
        Drawable drawableLeft = attributes.getDrawable(R.styleable.MyRadioButton_drawableLeft);
        // The drawables are read before recycle, after which the TypedArray can no longer be used.
        attributes.recycle();
        // Routed through the override below, so the layout drawables get the fixed box instead of
        // their intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * Draws the badge background into a fresh bitmap, writes the count on it and draws that bitmap
     * onto the button; a count of zero or less takes the else branch instead.
     */
    private void drawMessageBadge(Canvas canvas) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_msg_small_amount_bg);

        p.setAntiAlias(true);
        Bitmap tmpBmp = Bitmap.createBitmap(bkBitmap.getWidth(), bkBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cp = new Canvas(tmpBmp);
        cp.drawBitmap(bkBitmap, null, new RectF(0, 0, bkBitmap.getWidth(), bkBitmap.getHeight()), p);

        // Counts above 99 show as 99+, and the text size shrinks with length: 7 is drawn at 13dp,
        // 42 at 11dp and 150 as 99+ at 10dp.
        if (messageNumber > 0) {
            String text;
            if (messageNumber > 99) {
                text = "99+";
            } else {
                text = messageNumber + "";
            }
            float textSize;
            if (text.length() == 1) {
                textSize = 13f;
            } else if (text.length() == 2) {
                textSize = 11f;
            } else {
                textSize = 10f;
            }
            Paint textPaint = new Paint();
            textPaint.setColor(getResources().getColor(messageTextColor));
            textPaint.setTextSize(DensityUtils.dpToPx(getContext(), textSize));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The baseline centres the text vertically: with a 40-pixel-high bitmap, ascent -10
            // and descent 3, it is 20 - 3 + 6.5 = 23.5.
            cp.drawText(text, (float) bkBitmap.getWidth() / 2.0f, (float) bkBitmap.getHeight() / 2.0f - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2.0f, textPaint);

            // Placed 4dp right of the horizontal centre and 12dp above the top edge.
            canvas.drawBitmap(tmpBmp, ((float) this.getMeasuredWidth() / 2f) + DensityUtils.dpToPx(getContext(), 4), DensityUtils.dpToPx(getContext(), -12), null);
            bkBitmap.recycle();
            tmpBmp.recycle();
        } else {
            // With no count, a dotWidth square bitmap is drawn 8dp right of centre and 2dp down
            // instead of the badge.
            bkBitmap = Bitmap.createBitmap(this.dotWidth, this.dotWidth, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(bkBitmap, ((float) this.getMeasuredWidth() / 2f) + DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 2), null);
            bkBitmap.recycle();
        }
    }

    private void refresh() {
        // invalidate must run on the UI thread; postInvalidate queues the redraw from any other
        // thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMessageBadge(canvas);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Every non-null drawable gets the same fixed box, not its intrinsic size.
        if (left != null) {
            left.setBounds(0, 0, drawableSideLength, drawableHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, drawableSideLength, drawableHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, drawableSideLength, drawableHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, drawableSideLength, drawableHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setMessageBackgroundColor(int messageBackgroundColor) {
        this.messageBackgroundColor = messageBackgroundColor;
    }

    public void setMessageNumber(int messageNumber) {
        // A value of 0 or below shows no number badge.
        this.messageNumber = messageNumber;
        refresh();
    }

    protected void setMessageTextColor(int messageTextColor) {
        this.messageTextColor = messageTextColor;
    }

    public void setMessageNumber(String messageNumber) {
        // Empty or null text counts as 0; text that is not an integer makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(messageNumber)) {
            messageNumber = "0";
        }
        this.messageNumber = Integer.parseInt(messageNumber);
        refresh();
    }

}
