/*
 * StringRequest whose POST form body is always the two fixed pairs pare1=value1 and pare2=value2.
 * The activity reference is stored but not read. pay_shopcart reuses this class for the address
 * lookup, both cart checks and the payment-notify query.
 */
package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShouhuoAddressRequest extends StringRequest {
    final pay_shopcart activity;

    ShouhuoAddressRequest(pay_shopcart activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on every call, so the body never depends on state left over from an
        // earlier request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pare1", "value1");
        map.put("pare2", "value2");
        return map;
    }
}
