/*
 * Swaps the pending activity transition for the platform fade-in and fade-out animations; the
 * context must be an Activity or the cast throws.
 */
package com.app.nav;

import android.app.Activity;
import android.content.Context;

/**
 * 页面切换：startActivity之后、finish之前调用，设置切换动画
 */
public class NavigationHelper {
	public static void applyFadeTransition(Context context) {
		((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
