/*
 * Lets the parent take a touch gesture only when it is a pull-down from the top of the list. A
 * down stores the raw Y and whether the list is at its top; each later move reads those fields,
 * and in every other case the list keeps the gesture.
 */
package com.taobao.product.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustListView extends ListView {

	boolean topOnDown = true;
	float downY = 0;
	boolean interceptAllowed = true;

	public CustListView(Context context) {

		this(context, null);
	}

	public CustListView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public CustListView(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
			interceptAllowed = true;
			// 当前为顶部时记录此动作，后续用来判定是否为下拉
			topOnDown = isScrolledToTop();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (!interceptAllowed) {
				// 一次Down&Move过程中Disallow只有一次
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			} else {
				// Example: a down at Y 100 while at the top, then a move to Y 103, gives 3 > 2, so
				// the parent may intercept and the list skips every later move of that gesture.
				if (topOnDown && ev.getRawY() - downY > 2) {
					// 滚动到顶部并且向下拖拉
					interceptAllowed = false;
					getParent().requestDisallowInterceptTouchEvent(false);
					return false;
				}
			}
		}
		getParent().requestDisallowInterceptTouchEvent(interceptAllowed);

		return super.dispatchTouchEvent(ev);
	}

	private boolean isScrolledToTop() {

		// getChildAt(0).getTop()与getTop()相差小于2即可认为已滚动到顶部
		return (getChildCount() == 0)
				|| (getFirstVisiblePosition() == 0 && Math.abs(getChildAt(0)
						.getTop() - getTop()) < 2);
	}
}
