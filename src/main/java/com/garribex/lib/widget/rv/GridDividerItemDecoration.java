/*
 * Adds equal gaps around grid cells through item offsets. When a colour is set, it paints each gap
 * by filling a rectangle around every child before the children draw over it.
 */
package com.garribex.lib.widget.rv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontal between columns, vertical between rows, filled
 * with a colour (0 leaves them clear).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, 0);
    }

    public GridDividerItemDecoration(int horizontal, int vertical, int color) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets half the gap, with the odd pixel on the right and bottom: horizontal 5
        // gives left 2 and right 3, so two neighbours together leave 5 px.
        outRect.set(horizontal / 2, vertical / 2, horizontal - horizontal / 2, vertical - vertical / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 is fully transparent, so drawing is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle reaches half a gap beyond each side of the child; the child covers its
            // middle, leaving only the band around it visible.
            c.drawRect(child.getLeft() - horizontal / 2f, child.getTop() - vertical / 2f,
                    child.getRight() + horizontal / 2f, child.getBottom() + vertical / 2f, paint);
        }
    }
}
