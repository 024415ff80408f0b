/*
 * Logs a user in. The submit button passes the trimmed user name and the password as typed to
 * login, which posts them through the shared Volley queue. onLoginResult handles the parsed reply:
 * on success it saves the token, sets it on the application and closes the page; on failure it
 * shows the server's message.
 */
package com.bbas.User.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.as.db.KeyValueStore;
import com.app.ascommon.JsonParser;
import com.app.util.TipsToastHelper;
import com.as.myexception.AsCommonActivity;
import com.zalravo.qc_yutonghang.R;
import com.zs.volley.zs_VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录：成功后保存登录令牌并返回上一页
 */
public class UserLogin extends AsCommonActivity {
	private EditText unameInput, upwdInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		unameInput = (EditText) findViewById(R.id.login_uname);
		upwdInput = (EditText) findViewById(R.id.login_upwd);
		findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the user name is trimmed; the password is sent exactly as typed, including
				// any spaces.
				login(unameInput.getText().toString().trim(), upwdInput.getText().toString());
			}
		});
	}

	void login(final String uname, final String upwd) {
		// The empty check runs after trimming, so a name made only of spaces is rejected, while a
		// password made only of spaces is accepted.
		if (uname.equals("") || upwd.equals("")) {
			TipsToastHelper.show(this, "请输入用户名和密码");
			return;
		}
		StringRequest request = new StringRequest(Request.Method.POST, "http://app.example/index.php/AppLogin/login",
				new Response.Listener<String>() {
					public void onResponse(String response) {
						onLoginResult(JsonParser.parseLoginResult(response));
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						TipsToastHelper.show(UserLogin.this, "网络错误");
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("uname", uname);
				params.put("upwd", upwd);
				return params;
			}
		};
		// The singleton keeps the context it was first created with, which is why the application
		// context is passed here and not this activity.
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(request);
	}

	private void onLoginResult(HashMap<String, Object> result) {
		// Success is res_code equal to the string "1"; in that case uname_token must be present,
		// or toString throws.
		if ("1".equals(result.get("res_code"))) {
			String token = result.get("uname_token").toString();
			// The token is stored under the key local_uname_token and also set on
			// application.unameToken, so code reading either place sees the new token.
			new KeyValueStore(this).saveOrUpdate("local_uname_token", token, "");
			application.unameToken = token;
			finish();
		} else {
			// String.valueOf turns a missing res_info into the text "null".
			TipsToastHelper.show(this, String.valueOf(result.get("res_info")));
		}
	}
}
