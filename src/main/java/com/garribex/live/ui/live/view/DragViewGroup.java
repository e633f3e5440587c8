/*
 * Lets the user drag a live-room content panel vertically, to slide it off screen with the header
 * or footer following it, and drag a side panel horizontally, to open or hide it from the right
 * edge. Touch handling fixes a single direction for each gesture, once movement passes the
 * helper's touch slop. The ViewDragHelper callback then reads that direction to clamp movement and
 * move sibling views by hand. On release, the recorded offsets are compared with 300-pixel
 * thresholds to either finish the slide, toggle the side panel, or snap everything back. The views
 * are found by id after inflation and must all exist, since layout and drag code dereference them
 * without checks.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.R;
import com.garribex.live.event.CountHolder;

import org.greenrobot.eventbus.EventBus;

public class DragViewGroup extends FrameLayout {

    /**
     * Created with the callback below; all capture, clamping and settle animation go through this
     * helper.
     */
    ViewDragHelper dragHelper;
    View headerView, contentView, sideView, edgeView, footerView;
    DragStateListener dragListener;
    int headerWidth, headerHeight;

    /**
     * Content bounds captured on every layout; settle targets are taken from these, e.g.
     * endPoint.y is the content bottom used as the off-screen slide distance.
     */
    Point startPoint = new Point();
    Point endPoint = new Point();
    /**
     * Last clamped positions from the callback, read in onViewReleased to decide the outcome and
     * zeroed after each release.
     */
    int verticalOffset = 0;
    int horizontalOffset = 0;
    final int verticalThreshold = 300;
    final int horizontalThreshold = 300;
    private double downX = 0.0, downY = 0.0, deltaX, deltaY;
    /**
     * Set only while a gesture has not yet passed the touch slop, so it stays fixed for the rest
     * of that drag; it starts empty, which matches neither vertical nor horizontal.
     */
    public String direction = "";
    public final String topDirection = "TOP",
            bottomDirection = "BOTTOM",
            leftDirection = "LEFT",
            rightDirection = "RIGHT";
    private boolean isDragging = false;
    private double dragDistance = 0.0;
    /**
     * True after the side panel was dragged right and hidden; while false, a LEFT gesture cannot
     * move views horizontally (see isLeftExpanded).
     */
    private boolean sideHidden = false;
    private boolean verticalEnabled = false;    // 是否支持竖直拖动
    private boolean horizontalEnabled = true;   // 是否支持水平拖动

    public DragViewGroup(Context context) {
        super(context);
        initDragHelper();
    }

    public DragViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(attributeSet);
        initDragHelper();
    }

    public DragViewGroup(Context context, AttributeSet attributeSet, int d) {
        super(context, attributeSet, d);
        initAttrs(attributeSet);
        initDragHelper();
    }

    public void initAttrs(AttributeSet attributeSet) {
        // Views inflated from XML start disabled, so both touch methods ignore input until
        // setEnabled(true); the one-argument constructor skips this and stays enabled.
        setEnabled(false);
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        // 2: track drags from the right edge
        dragHelper.setEdgeTrackingEnabled(2);
    }

    // 判断是否是竖直拖动
    private boolean isVertical() {
        return this.direction.equals("TOP") || this.direction.equals("BOTTOM");
    }

    private boolean isHorizontal() {
        return this.direction.equals("LEFT") || this.direction.equals("RIGHT");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.toolBar);
        footerView = findViewById(R.id.rl_chat_content_feedback2);
        contentView = findViewById(R.id.rl_content_view);
        sideView = findViewById(R.id.gift_side_view);
        edgeView = findViewById(R.id.gift_side_edge_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 禁止拖动
        if (!isEnabled()) {
            return false;
        }
        // The down position is saved here too, because a child may consume ACTION_DOWN so that
        // onTouchEvent only sees the later moves, whose deltas need this origin.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        boolean re = dragHelper.shouldInterceptTouchEvent(ev);
        LogUtils.log("DragViewGroup1", "shouldInterceptTouchEvent=" + re);
        return re;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recorded on every layout pass and reused as settle targets, so they reflect the last
        // layout rather than the dragged position.
        startPoint.x = contentView.getLeft();
        startPoint.y = contentView.getTop();
        endPoint.x = contentView.getRight();
        endPoint.y = contentView.getBottom();
        headerHeight = headerView.getHeight();
        headerWidth = headerView.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不支持触摸
        if (!isEnabled()) {
            return false;
        }
        // Returning true keeps this view receiving the whole gesture, and every event is forwarded
        // to the helper after the bookkeeping below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                dragDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - downX;
                deltaY = event.getY() - downY;
                if (!isDragging) {
                    // A move counts as vertical when |dy| is more than 0.3 × |dx|. For example dx
                    // = -100, dy = 20 gives 20 ≤ 30, so LEFT; dx = -100, dy = 40 gives BOTTOM; dx
                    // = dy = 0 falls through to TOP.
                    if (deltaY > 0 && (Math.abs(deltaY) > Math.abs(deltaX) * 0.3)) {
                        this.direction = bottomDirection;
                    } else if (deltaY < 0 && (Math.abs(deltaY) > Math.abs(deltaX) * 0.3)) {
                        this.direction = topDirection;
                    } else if (deltaX < 0 && (Math.abs(deltaY) <= Math.abs(deltaX) * 0.3)) {
                        this.direction = leftDirection;
                    } else if (deltaX > 0 && (Math.abs(deltaY) <= Math.abs(deltaX) * 0.3)) {
                        this.direction = rightDirection;
                    } else {
                        this.direction = topDirection;
                    }
                }
                // Straight-line distance from the down point; once it reaches the touch slop, the
                // direction above is no longer recomputed.
                dragDistance = Math.sqrt(Math.pow(Math.abs(event.getX()) - Math.abs(downX), 2) + Math.pow(Math.abs(event.getY()) - Math.abs(downY), 2));
                if (dragDistance >= dragHelper.getTouchSlop()) {
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                dragDistance = 0;

                break;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private void layoutContent(int top) {
        // The content keeps the full group size and is only shifted by top; at top = 0 it fills
        // the group again.
        int bottom = getHeight() + top;
        contentView.layout(0, top, getWidth(), bottom);
    }

    private void layoutHeader(int top, int dy) {
        ViewGroup.MarginLayoutParams toolBarParentParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
        int toolBarLeft = toolBarParentParams.leftMargin;
        // Keeps the header directly above the content's top edge: top = 200 with headerHeight = 50
        // puts the header at y = 150.
        int top2 = top - headerHeight;
        int right2 = toolBarLeft + (headerView.getMeasuredWidth());
        int bottom2 = top2 + (headerView.getMeasuredHeight());
        LogUtils.log("DragViewGroup1", "头部移动 " + top + "," + dy + " top2 =" + top2);

        headerView.layout(toolBarLeft, top2, right2, bottom2);
    }

    private void layoutFooter(int top, int dy) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
        int left2 = params.leftMargin;
        // The footer rides below the content as it moves up. With height 1920, topMargin 400 and
        // top = -300, the footer top is 1920 - 400 - 300 = 1220.
        int top2 = getHeight() - params.topMargin + top;
        int right2 = left2 + (footerView.getMeasuredWidth());
        int bottom2 = top2 + (footerView.getMeasuredHeight());
        LogUtils.log("DragViewGroup1", "底部移动 " + top + " top2 =" + top2 + " bottom2 =" + bottom2);

        footerView.layout(left2, top2, right2, bottom2);
    }

    private void layoutSide(int left, int dx) {
        ViewGroup.MarginLayoutParams paramsSideView = (ViewGroup.MarginLayoutParams) sideView.getLayoutParams();
        // Positions the side view just past the right edge, shifted by the edge view's negative
        // left. Width 1080, leftMargin 0 and left = -300 give x = 780.
        int left2 = getWidth() + paramsSideView.leftMargin + left;
        int top2 = paramsSideView.topMargin;
        int right2 = left2 + (sideView.getMeasuredWidth());
        int bottom2 = top2 + (sideView.getMeasuredHeight());
        LogUtils.log("DragViewGroup1", "layoutHView " + left + " top2 =" + top2 + " bottom2 =" + bottom2);

        sideView.layout(left2, top2, right2, bottom2);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Continues any settle animation one frame at a time, requesting another frame until the
        // helper reports it is done.
        if (dragHelper.continueSettling(true)) {
            LogUtils.log("DragViewGroup1", "computeScroll ");
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Makes the side panel visible and asks the helper to slide this group back to the origin.
     */
    public void reset() {
        showSideView();
        dragHelper.smoothSlideViewTo(this, 0, 0);
        invalidate();
    }

    public void showSideView() {
        this.sideView.setVisibility(VISIBLE);
    }

    /**
     * Used for drags below both thresholds: header, footer and content go back to offset 0, and
     * the captured view animates to its laid-out start.
     */
    public void settleView(View releasedChild) {
        if (this.direction.equals("BOTTOM")) {
            layoutHeader(0, 0);
            layoutContent(0);
        } else if (this.direction.equals("TOP")) {
            layoutFooter(0, 0);
            layoutContent(0);
        }
        dragHelper.settleCapturedViewAt(startPoint.x, startPoint.y);
        // A short leftward pull on the edge view parks the side view at the right border again.
        if (releasedChild == edgeView && this.direction.equals("LEFT")) {
            layoutSide(this.endPoint.x, 0);
        }
        invalidate();
    }

    public void setCanVerticalDrag(boolean verticalEnabled) {
        this.verticalEnabled = verticalEnabled;
    }

    public void setCanHorizontalDrag(boolean horizontalEnabled) {
        this.horizontalEnabled = horizontalEnabled;
    }

    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            LogUtils.log("DragViewGroup1", "child ID = " + child.getId());
            // Only these three children can be dragged; touches on other children are not
            // captured.
            return sideView == child || contentView == child || edgeView == child;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            LogUtils.log("DragViewGroup1", "onViewPositionChanged " + left + "," + top + ", dx=" + dx + " , dy =" + dy);
            // Only vertical drags relayout siblings: a positive top drags down and brings the
            // header along, while zero or negative drags up and brings the footer.
            if (isVertical()) {
                if (top > 0) {
                    layoutHeader(top, dy);
                    layoutContent(top);
                } else {
                    layoutFooter(top, dy);
                    layoutContent(top);
                }
            }

        }

        private boolean isLeftExpanded() {
            return direction.equals("LEFT") && (!sideHidden);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            LogUtils.log("DragViewGroup1", "水平移动 " + left + "," + dx);
            // Zero pins the child horizontally. This happens for vertical gestures, for LEFT while
            // the side panel is not hidden, for the content view, and when horizontal drag is off.
            if (isVertical() || isLeftExpanded()) {
                return 0;
            }
            if (child == contentView || !horizontalEnabled)
                return 0;
            // The edge view pulled left drags the side view in with it.
            if (child == edgeView && left < 0) {
                layoutSide(left, dx);
            }
            horizontalOffset = left;
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is allowed only when the gesture is not horizontal and vertical
            // drag is enabled; only then is verticalOffset recorded.
            if (isHorizontal())
                return 0;
            if (!verticalEnabled)
                return 0;
            verticalOffset = top;
            LogUtils.log("DragViewGroup1", "竖直移动 " + top + "," + dy);
            return top;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // An edge drag captures the side view directly, even if the touch started on another
            // child.
            dragHelper.captureChildView(sideView, pointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            LogUtils.log("DragViewGroup1", "释放 " + xvel + "," + yvel);
            // Vertical is checked first, so a release past both thresholds is handled as vertical.
            if (Math.abs(verticalOffset) >= verticalThreshold) {
                settleVertical();       // 处理竖直拖动
            } else if (Math.abs(horizontalOffset) >= horizontalThreshold) {
                handleHorizontalRelease(releasedChild);     // 处理水平拖动
            } else {
                if (releasedChild == contentView || releasedChild == sideView || releasedChild == edgeView)
                    settleView(releasedChild);
            }

            horizontalOffset = 0;
            verticalOffset = 0;
        }

        private void settleVertical() {
            // BOTTOM slides the content down by its bottom coordinate; any other direction slides
            // it up by the same amount, out of view.
            if (direction.equals("BOTTOM")) {
                dragHelper.smoothSlideViewTo(contentView, startPoint.x, endPoint.y);
                dragHelper.settleCapturedViewAt(startPoint.x, endPoint.y);
            } else {
                dragHelper.smoothSlideViewTo(contentView, startPoint.x, -endPoint.y);
                dragHelper.settleCapturedViewAt(startPoint.x, -endPoint.y);
            }
            invalidate();
            // The listener is told only after the slide is started, and only for TOP or BOTTOM.
            if (dragListener != null) {
                if (direction.equals("BOTTOM")) {
                    dragListener.onBottomDrag();
                } else if (direction.equals("TOP")) {
                    dragListener.onTopDrag();
                }
            }
        }
    };

    private void handleHorizontalRelease(View views) {
        // For the edge view, LEFT opens the side panel over the full content bounds, while RIGHT
        // only snaps the edge view back.
        if (views == edgeView) {
            if (direction.equals("LEFT")) {
                dragHelper.settleCapturedViewAt(0, 0);
                sideView.layout(0, 0, endPoint.x, endPoint.y);
                sideView.setVisibility(VISIBLE);
                EventBus.getDefault().post(new CountHolder(0));
                sideHidden = false;
            } else if (direction.equals("RIGHT")) {
                dragHelper.settleCapturedViewAt(0, 0);
            }
        } else if (views == sideView) {  // 禮物區
            // For the side view, LEFT keeps it shown, while RIGHT slides it off to the group's
            // width and hides it. Both post a CountHolder(0) event and update sideHidden.
            if (direction.equals("LEFT")) {
                dragHelper.settleCapturedViewAt(0, 0);
                sideView.setVisibility(VISIBLE);
                EventBus.getDefault().post(new CountHolder(0));
                sideHidden = false;
            } else if (direction.equals("RIGHT")) {
                dragHelper.settleCapturedViewAt(getWidth(), 0);
                sideView.setVisibility(GONE);
                EventBus.getDefault().post(new CountHolder(0));
                sideHidden = true;
            }
        }
        invalidate();
    }

    public interface DragStateListener {
        void onBottomDrag();

        void onTopDrag();
    }

    public void setDragViewListener(DragStateListener listener) {
        this.dragListener = listener;
    }
}
