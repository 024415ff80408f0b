/*
 * Callback for ObservableScrollView that receives the view along with its new and previous scroll
 * offsets.
 */
package com.hc.actionbardemo;

import android.widget.ScrollView;

public interface OnScrollListener {
	void onScroll(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
