/*
 * Adds spacing between the items of a RecyclerView laid out by a GridLayoutManager or a
 * StaggeredGridLayoutManager. For each item it works out the column index and whether the item
 * sits in the last row. It then divides the horizontal spacing across columns so every item gives
 * up the same total width. Vertical spacing goes below each row except the last. Any other layout
 * manager makes getItemOffsets throw UnsupportedOperationException.
 */
package com.garribex.live.ui.home.signin;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row is judged from the adapter's total item count, not from the children
        // currently laid out.
        int position = parent.getLayoutManager().getPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRowOrColumn(parent, position, spanCount, childCount);
        int spanIndex = getSpanIndex(parent, position, spanCount);
        //设置左右间距
        outRect.left = spanIndex * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / spanCount;
        //下边距为Divider的高度即可
        outRect.bottom = verticalSpacing;
        if (isLastRow) {
            //最后一行不需要底部间距
            outRect.bottom = 0;
            // In the last row a first-column item also drops its right inset. With the numbers
            // above, that inset goes from 20 to 0.
            if (spanIndex == 0) {
                outRect.right = 0;
            }
        }
    }

    /**
     * Both spacings are used directly as outRect offsets, so they are pixel values.
     */
    private int verticalSpacing;
    private int horizontalSpacing;

    /**
     * 一个GridDividerItemDecoration
     *
     * @param verticalSpacing   竖间隔间距
     * @param horizontalSpacing 横间隔间距
     */
    public GridDividerItemDecoration(int verticalSpacing, int horizontalSpacing) {
        setVerticalSpacing(verticalSpacing);
        setHorizontalSpacing(horizontalSpacing);
    }

    /**
     * 获取这个view在一行中的第几个item
     */
    private int getSpanIndex(RecyclerView parent, int position, int spanCount) {
        int spanIndex = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanSize = spanSizeLookup.getSpanSize(position);
            // Assumes single-span items fill columns in order, so the index is position %
            // spanCount; for example, position 7 with 3 spans gives 1. An item spanning the whole
            // row gets 0.
            spanIndex = spanSize == spanCount ? 0 : position % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The staggered span index comes from the laid-out child's LayoutParams. If the child
            // is not found, the index stays 0.
            View child = layoutManager.findViewByPosition(position);
            ViewGroup.LayoutParams layoutParams = child == null ? null : child.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
            }
        }
        return spanIndex;
    }

    private int getSpanCount(RecyclerView parent) {
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new UnsupportedOperationException("the GridDividerItemDecoration can only be used in the RecyclerView which use a GridLayoutManager or StaggeredGridLayoutManager");
        }
        return spanCount;
    }

    /**
     * 判断是否是最后一行或者一列
     */
    private boolean isLastRowOrColumn(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager)) {
            // Example: 7 items in 3 columns leave a remainder of 1, so only position 6 is in the
            // last row. With 6 items the remainder is 0, so the count becomes 3 and positions 3 to
            // 5 are in the last row.
            int lastLineItemCount = childCount % spanCount != 0 ? childCount % spanCount : spanCount;
            return position >= childCount - lastLineItemCount;
        } else if ((layoutManager instanceof StaggeredGridLayoutManager)) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int lastLineItemCount = childCount % spanCount != 0 ? childCount % spanCount : spanCount;
                return position >= childCount - lastLineItemCount;
            } else {
                // For horizontal staggered grids, this is true for the last span of each column,
                // for example positions 2, 5 and 8 with 3 spans.
                return (position + 1) % spanCount == 0;
            }
        }
        // getItemOffsets already calls getSpanCount, which throws for other layout managers, so
        // this line is reached only when the method is called some other way.
        return false;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }
}
