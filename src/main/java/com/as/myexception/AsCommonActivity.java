/*
 * Base activity that registers each screen with the application object and installs a crash
 * handler for it when the screen is created. It also offers a close-button handler and two
 * login-token helpers. The login check reads the stored token and opens the login screen when the
 * token is empty. Otherwise it posts the token through the shared Volley queue, and
 * LoginResponseListener and ErrorResponseListener handle the reply.
 */
package com.as.myexception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.app.as.db.KeyValueStore;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.bbas.User.Login.UserLogin;
import com.zs.volley.zs_VolleySingleton;

import java.util.HashMap;

/**
 * 基本活动-通用配置
 */
public class AsCommonActivity extends Activity {
	/**
	 * Assigned in onCreate, so the token helpers below must only run after onCreate has returned.
	 */
	public AsExceptionApplication application ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast only works when the manifest's application class is AsExceptionApplication;
		// otherwise it throws ClassCastException.
		application = ((AsExceptionApplication) getApplication());
		application.addActivity(this);
		application.setCrashHandler(this);
	}
	//按钮点击，公共上已实现:返回
	public void onClick_forMy(View view){
		// Only the close button id is handled; clicks from any other view fall through and do
		// nothing.
		switch (view.getId()) {
		case R.id.onClickClose:
			this.finish();
			break;
		default:
			break;
		} 
	}
//**************************************************************************
	
	/** 1.从本地恢复 登录令牌 ,并赋值给全局变量unameToken **/
	public void restoreUnameToken(Context context){
		KeyValueStore store = new KeyValueStore(context);
		HashMap<String, String> saved = store.load("local_uname_token");
		// Overwrites the shared token with whatever is stored under "local_uname_token", so later
		// reads of application.unameToken see the locally persisted value.
		application.unameToken = saved.get("value");
	}
	
	/** 2.判断当前是否登录 -并根据登录状态,进行业务处理**/
    public void check_user_login_IsOk(Context context){
    	KeyValueStore store = new KeyValueStore(context);
		HashMap<String, String> saved = store.load("local_uname_token");
		application.unameToken = saved.get("value");
        // An empty stored token counts as logged out, and the user is sent straight to the login
        // screen without any request being made.
        if (application.unameToken.equals("")) {
        	TipsToastHelper.show(context, "");
        	Intent intent = new Intent(context,UserLogin.class);
        	startActivity(intent);
		} else {
			String url = "http://app.example/index.php/AppLogin/check_uname_token?uname_token="+application.unameToken+"";
			// Reuses the singleton's queue instead of creating a new queue for each check.
			RequestQueue queue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
			// 成功回调Response.Listener
			UnameTokenRequest stringRequest = new UnameTokenRequest(this,
					Request.Method.POST, url, new LoginResponseListener(this,context),
					new ErrorResponseListener(this));
			queue.add(stringRequest);
		}
    }
}
