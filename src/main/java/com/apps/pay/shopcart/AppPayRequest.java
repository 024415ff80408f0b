/*
 * Volley string request for the app-pay call whose POST form body carries the activity's joined
 * delivery address as a single entry. Volley calls getParams when it builds the body, so the
 * address must be set on the activity before the request is queued.
 */
package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppPayRequest extends StringRequest {
    final pay_shopcart activity;

    AppPayRequest(pay_shopcart activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // 收货地址
        String address = this.activity.address;
        // address stays null until onActivityResult receives a delivery address with a non-empty
        // name and phone; a null value is put into the map unchanged.
        Map<String, String> params = new HashMap<String, String>();
        params.put("", address);
        return params;
    }
}
