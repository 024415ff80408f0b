/*
 * Handles each notify-poll reply: a body of exactly "1" cancels pending polls and closes the
 * activity, while any other reply leaves polling running.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response.Listener;

class PayResultListener implements Listener {
	final pay_zhongbiao activity;

	PayResultListener(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleResult((String) response);
	}

	public void handleResult(String response) {
		String s = response.toString();
		if (s.equals("1")) {
			// Polls are cancelled before finish so the self-reposting runnable stops calling into
			// the closing activity.
			this.activity.pollHandler.removeCallbacks(this.activity.pollRunnable);
			this.activity.finish();
			
		}
	}
}
