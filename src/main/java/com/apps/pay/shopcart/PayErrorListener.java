/*
 * Volley error callback for pay_shopcart's requests. Whatever the failure, it shows a
 * TipsToastHelper toast and changes none of the payment state.
 */
package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class PayErrorListener implements Response.ErrorListener {
    final pay_shopcart activity;

    PayErrorListener(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TipsToastHelper.show(activity.context, "");
    }
}
