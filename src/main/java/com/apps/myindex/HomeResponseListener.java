/*
 * Volley success callback for the home screen. The response is cast to String and checked with
 * WebUtils.isValid, then parsed into a map and logged remotely, and a toast is shown when res_code
 * is "0".
 */
package com.apps.myindex;

import com.android.volley.Response;

import com.app.ascommon.JsonParser;
import com.app.web.WebUtils;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.util.HashMap;

class HomeResponseListener implements Response.Listener<Object>
{
	final index_a_home home;

	HomeResponseListener(index_a_home home)
	{
		this.home = home;
	}

	public void onResponse(Object response)
	{
		// The cast throws ClassCastException if the request delivers anything other than a String.
		this.handleResponse((String) response);
	}

	public void handleResponse(String response)
	{
		String res = response.toString();
		// 如果是错误信息处理：
		if (!WebUtils.isValid(home.context, res, false))
		{
			return;
		}

		HashMap<String, Object> msg = JsonParser.parseResult(res);
		RemoteLogger.logObjectRemote(msg);

		// A parsed map without res_code yields null here, and the toString call then throws
		// NullPointerException.
		String res_code = msg.get("res_code").toString();
		if (res_code.equals("0"))
		{
			TipsToastHelper.show(home.context, "");
		}
	}
}
