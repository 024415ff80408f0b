/*
 * Volley success callback for AsCommonActivity's token check. When the reply matches the string it
 * checks for, it shows a tip and opens the login screen. Any other reply leaves the current screen
 * as it is.
 */
package com.as.myexception;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.app.util.TipsToastHelper;
import com.bbas.User.Login.UserLogin;

class LoginResponseListener implements Response.Listener<String>
{
	final AsCommonActivity activity;
	final Context context;
	
	LoginResponseListener(AsCommonActivity activity,Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void onResponse(String response)
	{
		handleLoginResponse(response);
	}
	
	public void handleLoginResponse(String response)
    {
        if (response.equals("") || response.equals("")){
        	TipsToastHelper.show(context, "");
			Intent intent = new Intent(context,UserLogin.class);
			// The login screen is started through the activity, while the context is used only for
			// the tip.
			activity.startActivity(intent);
        }
    }
}
