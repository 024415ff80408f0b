/*
 * Volley error callback given to every request the pay activity sends; a failure only shows a
 * toast, and this listener does not retry.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class PayErrorListener implements ErrorListener {
	final pay_zhongbiao activity;

	PayErrorListener(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		TipsToastHelper.show(activity.context, "");
	}
}
