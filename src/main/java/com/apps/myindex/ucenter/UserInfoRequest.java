package com.apps.myindex.ucenter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UserInfoRequest extends StringRequest {
    final ucenter_money activity;

    UserInfoRequest(ucenter_money activity, int method, String url,
                    Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("vvvv", "vvvvv");
        map.put("cccc", "vvvvv");
        return map;
    }
}
