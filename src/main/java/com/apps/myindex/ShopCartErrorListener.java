/*
 * Volley error callback for cart requests. It ignores the error details and only shows a toast
 * through TipsToastHelper in the cart's context.
 */
package com.apps.myindex;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class ShopCartErrorListener implements Response.ErrorListener {
    final index_c_shopcart shopCart;
    ShopCartErrorListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        TipsToastHelper.show(shopCart.context,"");
    }
}
