/*
 * Handles the app-pay reply: if WebUtils accepts the body, the parsed trade number is logged
 * remotely, stored on the activity, and a PrepayTask is started.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response.Listener;
import com.app.ascommon.JsonParser;
import com.app.web.WebUtils;
import com.app.util.RemoteLogger;

import java.util.HashMap;

class PrepayResponseListener implements Listener {
	final pay_zhongbiao activity;

	PrepayResponseListener(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
		String s = response.toString();
		if (WebUtils.isValid(this.activity.context, s, false)) {
			HashMap map = JsonParser.parseTradeNo(s);
			RemoteLogger.logObjectRemote(map);
			// Set before the task starts; the unified-order XML, the notify poll URL and the
			// Alipay order info all read outTradeNo.
			this.activity.outTradeNo = map.get("out_trade_no").toString();

			 new PrepayTask(this.activity).execute();
			
		}
	}
}
