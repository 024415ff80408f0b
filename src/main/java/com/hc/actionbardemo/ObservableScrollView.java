/*
 * A ScrollView that passes each scroll position change to a single optional OnScrollListener,
 * after ScrollView's own handling. Setting a listener replaces the previous one, and setting null
 * stops the callbacks.
 */
package com.hc.actionbardemo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知 OnScrollListener 的 ScrollView
 */
public class ObservableScrollView extends ScrollView {
	private OnScrollListener listener;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// Until a listener is set, scroll changes are handled only by ScrollView itself.
		if (listener != null) {
			listener.onScroll(this, x, y, oldx, oldy);
		}
	}
}
