/*
 * Static view helpers. They hide or show the soft keyboard through InputMethodManager, find the
 * RecyclerView child whose on-screen bounds cross the list's horizontal or vertical midline, check
 * whether a LinearLayoutManager list rests idle on its last item, and copy one view's measured
 * height onto another view after a post.
 */
package com.garribex.lib.widget.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {

    /**
     * 如果键盘是开着的,则把键盘关闭
     */
    public static void hideKeyboard(final Activity activity) {
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        final View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Alias for hideKeyboard(Activity).
     */
    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideKeyboard(final EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 在横向LayoutManager里，找到中间位置的View
     *
     * @param recyclerView RecyclerView
     * @return 在中间位置的View
     */
    public static View findHorizontalCenterView(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            // Scans the attached children in layout order and returns the first one that crosses
            // the midline; because both edge checks are inclusive, an item whose edge sits exactly
            // on the center loses to the earlier child. Returns null when no child crosses it.
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                if (isInHorizontalCenter(recyclerView, childView)) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * 在横向LayoutManager里，找到中间位置的View的position
     *
     * @param recyclerView RecyclerView
     * @return position
     */
    public static int findHorizontalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                if (isInHorizontalCenter(recyclerView, childView)) {
                    return recyclerView.getChildAdapterPosition(childView);
                }
            }
        }
        // When no child crosses the center, the child count is returned rather than an adapter
        // position; for an empty list this is 0.
        return childCount;
    }

    /**
     * 在纵向LayoutManager里，找到中间位置的View
     *
     * @param recyclerView RecyclerView
     * @return 在中间位置的View
     */
    public static View findVerticalCenterView(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                if (isInVerticalCenter(recyclerView, childView)) {
                    return childView;
                }
            }
        }
        return null;
    }

    /**
     * 在纵向LayoutManager里，找到中间位置的View的position
     *
     * @param recyclerView RecyclerView
     * @return position
     */
    public static int findVerticalCenterPosition(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                if (isInVerticalCenter(recyclerView, childView)) {
                    return recyclerView.getChildAdapterPosition(childView);
                }
            }
        }
        // Same fallback as the horizontal version: the child count is returned when no child
        // crosses the center.
        return childCount;
    }

    /**
     * 位置是否在横向LayoutManager的中心位置
     *
     * @param recyclerView RecyclerView
     * @param itemView     View
     * @return boolean
     */
    public static boolean isInHorizontalCenter(RecyclerView recyclerView, View itemView) {
        int childCount = recyclerView.getChildCount();
        boolean inCenter = false;
        int[] recyclerViewXY = new int[2];
        int[] itemViewXY = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewXY);
        // Uses screen coordinates, so both views must be attached and laid out. Example: a list at
        // x 0 that is 1080 wide has its center at 540, and an item at x 500 that is 300 wide spans
        // 500 to 800, so it counts as centered.
        int centerPosition = recyclerViewXY[0] + recyclerView.getWidth() / 2;
        if (childCount > 0) {
            itemView.getLocationOnScreen(itemViewXY);
            if (itemViewXY[0] <= centerPosition && itemViewXY[0] + itemView.getWidth() >= centerPosition) {
                inCenter = true;
            }
        }
        return inCenter;
    }

    /**
     * 位置是否在纵向LayoutManager的中心位置
     *
     * @param recyclerView RecyclerView
     * @param itemView     View
     * @return boolean
     */
    public static boolean isInVerticalCenter(RecyclerView recyclerView, View itemView) {
        int childCount = recyclerView.getChildCount();
        boolean inCenter = false;
        int[] recyclerViewXY = new int[2];
        int[] itemViewXY = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewXY);
        // Vertical counterpart using the y coordinate and heights; an item starting at y 900 with
        // height 200 crosses a center at 960.
        int centerPosition = recyclerViewXY[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            itemView.getLocationOnScreen(itemViewXY);
            if (itemViewXY[1] <= centerPosition && itemViewXY[1] + itemView.getHeight() >= centerPosition) {
                inCenter = true;
            }
        }
        return inCenter;
    }


    /**
     * RecyclerView 是否滑到了最底部
     * 判断的是最后一个可见的Item和列表最后一个Item的position来决定
     *
     * @param recyclerView 相应的RecyclerView
     * @return 是或否
     */
    public static boolean isAtBottom(final RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // Example: with 20 items, the last visible position must be 19, at least one child must be
        // attached and the list must not be scrolling, so a fling that passes the end does not
        // count.
        return visibleItemCount > 0 && lastVisibleItemPosition == (totalItemCount - 1) &&
                scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }


    public static void showKeyboard(final EditText editText) {
        // Focus is requested both before and after the show request, so the EditText holds focus
        // when the keyboard attaches to it.
        editText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when it was not explicitly requested by the user.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        editText.requestFocus();
    }

    public static void syncHeight(View viewOver, View viewTarget) {
        try {
            // Posting defers the work to a later main-thread message, by which point viewOver
            // usually has its laid-out width.
            viewOver.post(() -> {
                // 按当前宽度测量高度
                viewOver.measure(View.MeasureSpec.makeMeasureSpec(viewOver.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // 根据viewOver的高设置viewTarget的高
                // 元素高不相等时才改动
                if (viewTarget.getLayoutParams().height != viewOver.getMeasuredHeight()) {
                    ViewGroup.LayoutParams layoutParams = viewTarget.getLayoutParams();
                    layoutParams.height = viewOver.getMeasuredHeight();
                    viewTarget.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
