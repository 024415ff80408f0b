package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShouhuoAddressRequest extends StringRequest {
    final pay_shopcart activity;

    ShouhuoAddressRequest(pay_shopcart activity, int param1Int, String param1String, Response.Listener<String> param1Listener, Response.ErrorListener param1ErrorListener) {
        super(param1Int, param1String, param1Listener, param1ErrorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pare1", "value1");
        map.put("pare2", "value2");
        return map;
    }
}
