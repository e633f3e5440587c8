/*
 * A ViewGroup that shows one value in a TextView child on top of an animated IndicatorDrawable,
 * sizing itself from the text. The constructor reads styled attributes, measures the text through
 * updateIndicatorText and wires the drawable with this view as callback and listener. Attaching
 * runs the open animation, and the text becomes visible only once the drawable reports opening
 * complete. Completion events go on to the parent when it also implements IndicatorListener, and
 * detaching stops the drawable.
 */
package com.faceunity.nama.ui.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.android.live.faceu.R;
import com.faceunity.nama.ui.seekbar.compat.SeekBarUtils;
import com.faceunity.nama.ui.seekbar.drawable.IndicatorDrawable;

public class DiscreteSeekBar extends ViewGroup implements IndicatorDrawable.IndicatorListener {

    IndicatorDrawable indicatorDrawable;

    private TextView indicatorText;

    private int indicatorSize;

    private int extraHeight;

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr, String value, int indicatorSW, int exH) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.VISIBLE);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar, R.attr.discreteSeekBarStyle, R.style.Widget_DiscreteSeekBar);

        // Four density-scaled pixels, truncated then doubled: at density 1.5 this is (int)6.0 * 2
        // = 12 px, used as text side padding, view padding and drawable padding.
        int indicatorPadding = (int) (4 * metrics.density) * 2;

        //init indicator

        int indicatorTextAppearance = a.getResourceId(R.styleable.DiscreteSeekBar_dsb_indicatorTextAppearance, R.style.Widget_DiscreteIndicatorTextAppearance);

        indicatorText = new TextView(context);
        indicatorText.setPadding(indicatorPadding, 0, indicatorPadding, 0);
        indicatorText.setTextAppearance(context, indicatorTextAppearance);
        indicatorText.setGravity(Gravity.CENTER);
        indicatorText.setText(value);
        indicatorText.setMaxLines(1);
        indicatorText.setSingleLine(true);
        SeekBarUtils.setTextDirection(indicatorText, 5);
        indicatorText.setVisibility(INVISIBLE);
        setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);

        // Replaces the text set above with a dash-prefixed value, measures it and adds the view as
        // a child; indicatorDrawable does not exist yet, and this method does not use it.
        updateIndicatorText(value);

        extraHeight = exH;

        ColorStateList indicatorBackground = a.getColorStateList(R.styleable.DiscreteSeekBar_dsb_indicatorColor);

        indicatorDrawable = new IndicatorDrawable(indicatorBackground, indicatorSW);
        indicatorDrawable.setCallback(this);
        indicatorDrawable.setListener(this);
        indicatorDrawable.setIndicatorPadding(indicatorPadding);
        ViewCompat.setElevation(this, a.getDimension(R.styleable.DiscreteSeekBar_dsb_indicatorElevation, 8 * metrics.density));
        // Outline providers exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SeekBarUtils.setOutlineProvider(this, indicatorDrawable);
        }

        // Recycled after the last attribute read; the TypedArray must not be used past this point.
        a.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        indicatorDrawable.stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIndicator();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        final int width = getWidth() - paddingRight;
        final int height = getHeight() - paddingBottom;

        // The text fills an indicatorSize square at the top-left padding corner, while the
        // drawable spans the whole area inside the padding, including extra height.
        indicatorText.layout(paddingLeft, paddingTop, paddingLeft + indicatorSize, paddingTop + indicatorSize);

        indicatorDrawable.setBounds(paddingLeft, paddingTop, width, height);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int w = indicatorSize + getPaddingLeft() + getPaddingRight();
        int h = indicatorSize + getPaddingTop() + getPaddingBottom();

        // Adds half the gap between 1.41 times the size and the size, plus extraHeight: with size
        // 40 and 16 px padding, w is 72 and h is 72 + 16/2 = 80 plus extraHeight.
        int deltaR = (int) (indicatorSize * 1.41f - indicatorSize);
        h += deltaR / 2;
        h += extraHeight;
        setMeasuredDimension(w, h);
    }

    public void showIndicator() {
        indicatorDrawable.stop();
        indicatorDrawable.animateOpen();
    }

    public void hideIndicator() {
        indicatorDrawable.stop();
        // The text goes invisible at once, before the close animation, and only returns in
        // onOpeningComplete.
        indicatorText.setVisibility(INVISIBLE);
        indicatorDrawable.animateClose();
    }

    @Override
    public void onClosingComplete() {
        if (getParent() instanceof IndicatorDrawable.IndicatorListener) {
            ((IndicatorDrawable.IndicatorListener) getParent()).onClosingComplete();
        }
    }

    @Override
    public void onOpeningComplete() {
        indicatorText.setVisibility(VISIBLE);
        if (getParent() instanceof IndicatorDrawable.IndicatorListener) {
            ((IndicatorDrawable.IndicatorListener) getParent()).onOpeningComplete();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for the indicator lets its invalidations and scheduled animation frames
        // reach this view.
        return who == indicatorDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children so the text appears over the indicator.
        indicatorDrawable.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public void updateIndicatorText(String value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        indicatorText.setText("-" + value);

        int vwm = MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.AT_MOST);
        int vhm = MeasureSpec.makeMeasureSpec(metrics.heightPixels, MeasureSpec.AT_MOST);
        indicatorText.measure(vwm, vhm);
        // The square side is the larger of the measured width and height, with the screen size as
        // the upper bound.
        indicatorSize = Math.max(indicatorText.getMeasuredWidth(), indicatorText.getMeasuredHeight());

        removeView(indicatorText);
        addView(indicatorText, new FrameLayout.LayoutParams(indicatorSize, indicatorSize, Gravity.TOP | Gravity.LEFT));
    }

    public CharSequence getValue() {
        return indicatorText.getText();
    }

    /**
     * Sets the text as given, without the dash prefix and without remeasuring, so indicatorSize
     * keeps its last value from updateIndicatorText.
     */
    public void setValue(CharSequence value) {
        indicatorText.setText(value);
    }
}
