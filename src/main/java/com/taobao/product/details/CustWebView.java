/*
 * WebView with the same pull-down handoff as CustListView. A gesture that starts at the top and
 * drags down more than 2 pixels goes to the parent; every other gesture asks the parent not to
 * intercept, so the page scrolls itself.
 */
package com.taobao.product.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustWebView extends WebView {

	boolean topOnDown = true;
	float downY = 0;
	boolean interceptAllowed = true;

	public CustWebView(Context context) {

		this(context, null);
	}

	public CustWebView(Context context, AttributeSet attrs) {

		this(context, attrs, 0);
	}

	public CustWebView(Context context, AttributeSet attrs, int defStyleAttr) {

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

		// Top means a vertical scroll offset of exactly 0, with no 2-pixel tolerance as the list
		// version has.
		return getScrollY() == 0;
	}
}
