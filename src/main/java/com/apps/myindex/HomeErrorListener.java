/*
 * Volley error callback for the home screen: it answers any failed request by showing a toast in
 * the home screen's context.
 */
package com.apps.myindex;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.app.util.TipsToastHelper;

class HomeErrorListener implements Response.ErrorListener
{
	final index_a_home home;

	HomeErrorListener(index_a_home home)
	{
		this.home = home;
	}

	public void onErrorResponse(VolleyError error)
	{
		TipsToastHelper.show(home.context, "");
	}
}
