/*
 * Volley POST request for the app-pay call whose form body carries the pay activity's shipping
 * address.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppPayRequest extends StringRequest {
	final pay_zhongbiao activity;

	AppPayRequest(final pay_zhongbiao activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		// The address is read when Volley builds the body, not in the constructor, so the latest
		// choice is sent; the field starts as null.
		String shouhuoAddress = this.activity.shippingAddress;
		Map<String, String> params = new HashMap();
		params.put("", shouhuoAddress);// 传递参数

		return params;
	}

}
