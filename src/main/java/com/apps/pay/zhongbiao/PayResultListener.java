package com.apps.pay.zhongbiao;

import com.android.volley.Response.Listener;

class PayResultListener implements Listener {
	final pay_zhongbiao activity;

	PayResultListener(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String userStr = (String) response;
		handleResult(userStr);
	}

	public void handleResult(String userStr) {
		String s = userStr.toString();
		if (s.equals("1")) {
			this.activity.pollHandler.removeCallbacks(this.activity.pollRunnable);
			this.activity.finish();
			
		}
	}
}
