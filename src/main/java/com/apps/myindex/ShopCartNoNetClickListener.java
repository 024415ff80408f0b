/*
 * Retry handler for the cart page's no-network image: it replaces the activity's loading dialog
 * with a new one, shows it, and reloads the cart through load_shop_cart.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class ShopCartNoNetClickListener implements View.OnClickListener {
    final index_c_shopcart shopCart;

    ShopCartNoNetClickListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onClick(View view) {

        shopCart.loadingDialog = new LoadingDialog(shopCart.context);
        shopCart.loadingDialog.show();
        shopCart.load_shop_cart();
    }
}
