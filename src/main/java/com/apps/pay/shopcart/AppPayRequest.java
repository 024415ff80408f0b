package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppPayRequest extends StringRequest {
    final pay_shopcart activity;

    AppPayRequest(pay_shopcart activity, int param1Int, String param1String, Response.Listener<String> param1Listener, Response.ErrorListener param1ErrorListener) {
        super(param1Int, param1String, param1Listener, param1ErrorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // 收货地址
        String address = this.activity.address;
        Map<String, String> params = new HashMap<String, String>();
        params.put("", address);
        return params;
    }
}
