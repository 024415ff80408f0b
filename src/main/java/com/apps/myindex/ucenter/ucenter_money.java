/*
 * Shows a screen of money-related entry points and fetches the user's info each time it starts.
 * onCreate checks login and attaches one MoneyClickListener to four views. onStart posts a Volley
 * request on the shared queue carrying the application's uname token. The result goes to
 * UserInfoResponseListener, or to UserInfoErrorListener on failure.
 */
package com.apps.myindex.ucenter;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zs.volley.zs_VolleySingleton;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.as.myexception.UnameTokenRequest;
import com.app.util.RemoteLogger;

public class ucenter_money extends AsCommonActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_money);
        this.context = this;
        check_user_login_IsOk(this.context);

        MoneyClickListener onClickListener = new MoneyClickListener(this);
        findViewById(R.id.my_money_bzj).setOnClickListener(onClickListener);
        findViewById(R.id.my_money_yhk).setOnClickListener(onClickListener);
        findViewById(R.id.my_money_tx).setOnClickListener(onClickListener);
        findViewById(R.id.my_chongzhie).setOnClickListener(onClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RemoteLogger.logRemote("执行了我 onStart");
        // Runs on every start, so returning to this screen fetches the info again.
        loadUserInfo();
    }

    private void loadUserInfo() {
        RequestQueue queue = zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue();
        // The token is sent as a query parameter of a POST request added to the singleton queue.
        queue.add(new UnameTokenRequest(this, Request.Method.POST, "http://api.example/index.php/index_ucenter/getUserInfo?uname_token=" + this.application.unameToken, new UserInfoResponseListener(this), new UserInfoErrorListener(this)));
    }
}
