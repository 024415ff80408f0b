package com.apps.pay.zhongbiao;

import com.android.volley.Response.Listener;
import com.app.ascommon.JsonParser;
import com.app.web.WebUtils;
import com.app.util.RemoteLogger;

import java.util.HashMap;

class AppPayAgainListener implements Listener {
	final pay_zhongbiao activity;

	AppPayAgainListener(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String userStr = (String) response;
		handleResponse(userStr);
	}

	public void handleResponse(String userStr) {
		String s = userStr.toString();
		if (WebUtils.isValid(this.activity.context, s, false)) {
			HashMap map = JsonParser.parseTradeNo(s);
			RemoteLogger.logObjectRemote(map);
			this.activity.outTradeNo = map.get("out_trade_no").toString();

			this.activity.startAlipayPay();
			
		}
	}
}
