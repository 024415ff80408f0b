/*
 * Drag rules for DragLayout's two panels: any child may be captured, topView only moves up and
 * bottomView only moves down, movement is damped, and each position change or release is reported
 * back to the layout.
 */
package com.taobao.product.details;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallback extends ViewDragHelper.Callback {
	final DragLayout dragLayout;

	DragCallback(DragLayout dragLayout) {
		this.dragLayout = dragLayout;
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return true;
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		if (child == dragLayout.topView) {
			if (top > 0) {
				top = 0;
			}
		} else if (child == dragLayout.bottomView) {
			if (top < 0) {
				top = 0;
			}
		}

		// 拖动距离只取三分之一，产生阻尼效果
		return child.getTop() + (top - child.getTop()) / 3;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		int type = (changedView == dragLayout.bottomView) ? 2 : 1;
		dragLayout.onChildMoved(type, top);
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		dragLayout.onChildReleased(releasedChild, yvel);
	}

	@Override
	public int getViewVerticalDragRange(View child) {
		return 1;
	}
}
