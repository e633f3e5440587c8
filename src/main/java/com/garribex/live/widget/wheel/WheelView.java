/*
 * A view that draws five rows of labels around the current index and turns vertical drags into
 * index changes. Every change, whether from code or a drag, goes through setCurrentItem. It
 * normalises the index (wrapping when cyclic, clamping otherwise), redraws, and tells the changing
 * listeners and then the single selected listener. The row height is twice the text size; it sets
 * both the drag step and the spacing of the drawn rows.
 */
package com.garribex.live.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle, a drag moves the selection
 * by one item per row height, and each change is reported to the listeners.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int oldIndex, int index);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Told of each change before selectedListener, in the order they were added.
     */
    private final List<OnItemSelectedListener> changingListeners = new ArrayList<>();
    private OnItemSelectedListener selectedListener;
    private String[] items = new String[0];
    private int currentItem;
    private boolean cyclic;
    private int wordLimit;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(String[] items) {
        this.items = items == null ? new String[0] : items;
        // Keeps the index inside the new array without telling any listener; an empty array leaves
        // it at 0.
        currentItem = Math.max(0, Math.min(currentItem, this.items.length - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        if (items.length == 0) return;
        // With 5 items, cyclic mode turns -1 into 4 and 7 into 2; otherwise -1 becomes 0 and 7
        // becomes 4.
        index = cyclic ? (index % items.length + items.length) % items.length : Math.max(0, Math.min(index, items.length - 1));
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy, so a listener can add listeners while it is being told.
        for (OnItemSelectedListener l : new ArrayList<>(changingListeners)) l.onItemSelected(this, old, index);
        if (selectedListener != null) selectedListener.onItemSelected(this, old, index);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Longer labels are cut to this many characters (0 shows them whole). */
    public void setWordLimit(int wordLimit) {
        this.wordLimit = wordLimit;
        invalidate();
    }

    public void addChangingListener(OnItemSelectedListener listener) {
        changingListeners.add(listener);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for the word limit plus two characters, and at least four: a text size of 48
        // with a limit of 6 gives 384 px.
        int width = (int) (paint.getTextSize() * Math.max(4, wordLimit + 2));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            // In cyclic mode, wrapping lets the rows above index 0 show the last items; otherwise
            // rows that fall outside the array stay empty.
            if (cyclic && items.length > 0) index = (index % items.length + items.length) % items.length;
            if (index < 0 || index >= items.length || items[index] == null) continue;
            String label = items[index];
            if (wordLimit > 0 && label.length() > wordLimit) label = label.substring(0, wordLimit);
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Moving the baseline down a third of the text size from the row's centre roughly
            // centres the glyphs vertically on the row.
            canvas.drawText(label, getWidth() / 2f, getHeight() / 2f + i * h + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward finger motion counts as positive, moving to later items.
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    // Only whole rows are applied and the remainder is kept: with 96 px rows,
                    // dragging up 200 px moves two items and leaves 8 px toward the next step.
                    dragged -= steps * itemHeight();
                    setCurrentItem(currentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
