/*
 * Volley string request tied to the cart screen. Volley calls getParams to build the form body for
 * POST or PUT requests, and here that body is a fixed two-entry map that does not depend on the
 * cart.
 */
package com.apps.myindex;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ShopCartRequest extends StringRequest {
    final index_c_shopcart shopCart;

    ShopCartRequest(index_c_shopcart shopCart, int method, String url,
                    Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.shopCart = shopCart;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pare1", "value1");
        params.put("pare2", "value2");
        return params;
    }
}
