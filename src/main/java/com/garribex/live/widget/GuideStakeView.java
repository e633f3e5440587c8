/*
 * A RelativeLayout that takes every touch and turns it into clicks on registered views.
 * onInterceptTouchEvent always returns true, so children never get events directly. onTouchEvent
 * clicks every view whose rectangle in touchAreas holds the touch point, measured in this view's
 * coordinates.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garribex.lib.utils.logger.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class GuideStakeView extends RelativeLayout {
	HashMap<View, Rect> touchAreas = new HashMap<>();

	public GuideStakeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		LogUtils.debug("dispatchTouchEvent");
		return super.dispatchTouchEvent(ev);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		LogUtils.debug("dispatchTouchEvent");
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		for (Map.Entry<View, Rect> entry : touchAreas.entrySet()) {
			// Overlapping rectangles each fire their own view. Returning false means later events
			// of the gesture are not delivered here, so a press clicks once.
			if (entry.getValue().contains((int) x, (int) y)) {
				entry.getKey().performClick();
				LogUtils.debug("onTouchEvent performClick");
			}
		}
		return false;
	}
}
