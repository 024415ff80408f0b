/*
 * Volley error callback for the token check; it ignores every failure, so a network error leaves
 * the user on the current screen.
 */
package com.as.myexception;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener
{
	final AsCommonActivity activity;
	
	ErrorResponseListener(AsCommonActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error)
	{
		
	}
}
