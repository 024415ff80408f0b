/*
 * Volley POST used by AsCommonActivity's token check. Volley calls getParams to build the form
 * body, so every request carries the same two fixed fields, while the token travels in the URL
 * query.
 */
package com.as.myexception;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UnameTokenRequest extends StringRequest
{
	final AsCommonActivity activity;
	
	public UnameTokenRequest(AsCommonActivity activity,int method,String url,Response.Listener<String> listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.activity = activity;
	}
	
	@Override
	protected Map<String,String> getParams()
	{
		Map<String,String> map = new HashMap<String,String>();
		map.put("vvvv", "vvvvv");
		map.put("cccc", "vvvvv");
		return map;
	}
}
