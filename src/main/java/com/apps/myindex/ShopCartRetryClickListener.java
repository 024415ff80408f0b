/*
 * Retry button for the cart screen. It shows a fresh loading dialog and calls load_shop_cart;
 * ShopCartHandler dismisses that dialog when it processes the cart list.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class ShopCartRetryClickListener implements View.OnClickListener {
    final index_c_shopcart shopCart;

    ShopCartRetryClickListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onClick(View view) {
        shopCart.loadingDialog = new LoadingDialog(shopCart.context);
        shopCart.loadingDialog.show();
        shopCart.load_shop_cart();
    }
}
