/*
 * Volley POST request used by the pay activity for product checks, notify polling and the
 * default-address lookup; its form body is always the same two fixed pairs, so only the URL and
 * listeners differ between uses.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class CheckProductRequest extends StringRequest {
	final pay_zhongbiao activity;

	CheckProductRequest(final pay_zhongbiao activity, int method, String url,
			Listener listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap();
		params.put("pare1", "value1");
		params.put("pare2", "value2");

		return params;
	}

}
