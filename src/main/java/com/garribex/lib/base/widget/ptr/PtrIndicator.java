/*
 * Tracks how far a pull-to-refresh header is pulled down and answers threshold questions about
 * that position. Touches enter through onPressDown, then repeated onMove calls, then onRelease;
 * onMove turns each finger step into a damped offset that is read back through getOffsetX and
 * getOffsetY. Positions are applied through setCurrentPosition, which keeps the previous value so
 * the hasJust and cross checks can compare both sides of one step. Position 0 is the resting
 * start, and offsetToRefresh follows headerHeight through ratioOfHeaderToRefresh.
 */
package com.garribex.lib.base.widget.ptr;

import android.graphics.PointF;

public class PtrIndicator {

	protected int offsetToRefresh = 0;
	private float offsetX;
	private float offsetY;
	private int currentPosition = 0;
	private int lastPosition = 0;
	private int headerHeight;
	private int pressedPosition = 0;
	private PointF touchPoint = new PointF();
	private boolean touching = false;
	private float ratioOfHeaderToRefresh = 1.2f;
	private float resistance = 1.7f;

	private int mOffsetToKeepHeaderWhileLoading = -1;
	private int mRefreshCompleteY = 0;

	protected void updateOffset(float currentX, float currentY, float offsetX, float offsetY) {
		// Only the vertical step is damped: with the default resistance 1.7, a 17px finger move
		// gives offsetY 10, while offsetX keeps the raw value.
		setOffset(offsetX, offsetY / resistance);
	}

	public final void setCurrentPosition(int current) {
		// The old value is saved before the overwrite, so the transition checks see both the
		// previous and the new position.
		lastPosition = currentPosition;
		currentPosition = current;
		onPositionChange(current, lastPosition);
	}

	protected void onPositionChange(int current, int last) {

	}

	public void setHeaderHeight(int height) {
		headerHeight = height;
		updateHeight();
	}

	protected void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	public void setOffsetToKeepHeaderWhileLoading(int offset) {
		mOffsetToKeepHeaderWhileLoading = offset;
	}

	public void setOffsetToRefresh(int offset) {
		// The ratio is derived from the current header height, e.g. header 100 and offset 50 give
		// 2.0. A zero offset makes the float division infinite instead of throwing.
		ratioOfHeaderToRefresh = headerHeight * 1.0f / offset;
		offsetToRefresh = offset;
	}

	public void setRatioOfHeaderToRefresh(float ratio) {
		ratioOfHeaderToRefresh = ratio;
		offsetToRefresh = (int) (headerHeight * ratio);
	}

	public void setResistance(float resistance) {
		this.resistance = resistance;
	}

	protected void updateHeight() {
		// Keeps the threshold proportional to the header, e.g. the default ratio 1.2 with height
		// 100 gives 120; the cast truncates any fraction.
		offsetToRefresh = (int) (ratioOfHeaderToRefresh * headerHeight);
	}

	public void convertFrom(PtrIndicator ptrSlider) {
		// Copies only the positions and the header height; offsets, ratio, resistance and touch
		// state keep this instance's values.
		currentPosition = ptrSlider.currentPosition;
		lastPosition = ptrSlider.lastPosition;
		headerHeight = ptrSlider.headerHeight;
	}

	public boolean crossRefreshLineFromTopToBottom() {
		// True only on the one update that goes from above the line to at or past it, e.g.
		// threshold 120, last 110, current 125.
		return lastPosition < getOffsetToRefresh() && currentPosition >= getOffsetToRefresh();
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public int getLastPosition() {
		return lastPosition;
	}

	public int getOffsetToRefresh() {
		return offsetToRefresh;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	// 未设置（小于0）时使用头部高度
	public int getOffsetToKeepHeaderWhileLoading() {
		return mOffsetToKeepHeaderWhileLoading < 0 ? headerHeight : mOffsetToKeepHeaderWhileLoading;
	}

	public float getRatioOfHeaderToRefresh() {
		return ratioOfHeaderToRefresh;
	}

	public float getResistance() {
		return resistance;
	}

	public boolean isUnderTouch() {
		return touching;
	}

	public final void onMove(float x, float y) {
		// The delta is measured from the previous touch point, so onPressDown must run first to
		// seed it.
		float offsetX = x - touchPoint.x;
		float offsetY = y - touchPoint.y;
		updateOffset(x, y, offsetX, offsetY);
		touchPoint.set(x, y);
	}

	public void onPressDown(float x, float y) {
		touching = true;
		pressedPosition = currentPosition;
		touchPoint.set(x, y);
	}

	public void onRelease() {
		touching = false;
	}

	public boolean goDownCrossFinishPosition() {
		// mRefreshCompleteY is 0 until recordCompletePosition runs, so before that any
		// non-negative position counts as crossed.
		return currentPosition >= mRefreshCompleteY;
	}

	public boolean hasJustBackToStartPosition() {
		return (lastPosition != 0) && isInStartPosition();
	}

	public boolean hasJustLeftStartPosition() {
		return lastPosition == 0 && hasLeftStartPosition();
	}

	public boolean hasJustReachedHeaderHeightFromTopToBottom() {
		return lastPosition < headerHeight && currentPosition >= headerHeight;
	}

	public boolean hasLeftStartPosition() {
		return currentPosition > 0;
	}

	public boolean hasMovedAfterPressedDown() {
		return currentPosition != pressedPosition;
	}

	public boolean isAlreadyHere(int to) {
		return currentPosition == to;
	}

	public boolean isInStartPosition() {
		return currentPosition == 0;
	}

	public boolean isOverOffsetToKeepHeaderWhileLoading() {
		return currentPosition > getOffsetToKeepHeaderWhileLoading();
	}

	public boolean isOverOffsetToRefresh() {
		return currentPosition >= getOffsetToRefresh();
	}


	public boolean isNegative(int y) {
		return y < 0;
	}

	public void recordCompletePosition() {
		mRefreshCompleteY = currentPosition;
	}
}
