/*
 * A gesture listener that reports a scroll as handled only when the vertical distance is greater
 * than the horizontal one; equal distances do not count.
 */
package com.taobao.product.details;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {
	final DragLayout dragLayout;

	VerticalScrollListener(DragLayout dragLayout) {
		this.dragLayout = dragLayout;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceY) > Math.abs(distanceX);
	}
}
