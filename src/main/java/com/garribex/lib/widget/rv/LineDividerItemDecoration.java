/*
 * Reserves space below every row except the last through item offsets. It then paints a bar of
 * that height into that space for each visible row that is not last, kept within the list's
 * padding and the extra insets.
 */
package com.garribex.lib.widget.rv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour under each row but the last, inset from the left and
 * right.
 */
public class LineDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private final Paint paint = new Paint();

    public LineDividerItemDecoration(int height) {
        // Colour 0 gives a transparent paint, so this form keeps the gaps but shows no line.
        this(height, 0, 0, 0);
    }

    public LineDividerItemDecoration(int height, int paddingLeft, int paddingRight, int color) {
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only positions below itemCount - 1 get the bottom offset: with 5 items, positions 0 to 3
        // do and 4 does not.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line under its row while the row animates.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(parent.getPaddingLeft() + paddingLeft, top,
                    parent.getWidth() - parent.getPaddingRight() - paddingRight, top + height, paint);
        }
    }
}
