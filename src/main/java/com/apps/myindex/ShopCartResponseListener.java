/*
 * Handles a cart request's string response. It checks the string with WebUtils.isValid, parses it
 * into a map with JsonParser, and shows a toast when res_code is "0"; any other code produces
 * nothing visible.
 */
package com.apps.myindex;

import com.android.volley.Response;
import com.app.ascommon.JsonParser;
import com.app.web.WebUtils;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.util.HashMap;

class ShopCartResponseListener implements Response.Listener {
    final index_c_shopcart shopCart;

    ShopCartResponseListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onResponse(Object o) {
        parseResponse((String) o);

    }

    public void parseResponse(String response) {

        String jsonStr = response.toString();
        if (WebUtils.isValid(shopCart.context, jsonStr, false) == false) return;

        HashMap<String, Object> m = JsonParser.parseResult(jsonStr);
        RemoteLogger.logObjectRemote(m);

        // Both res_code and res_info must be present in the parsed map, because calling toString
        // on a missing key would throw.
        String resCode = m.get("res_code").toString();
        String resInfo = m.get("res_info").toString();
        if (resCode.equals("0")) {
            TipsToastHelper.show(shopCart.context,"");
            return;
        }
    }
}
