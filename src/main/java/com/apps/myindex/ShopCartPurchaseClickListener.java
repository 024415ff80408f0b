package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class ShopCartPurchaseClickListener implements View.OnClickListener {
    final index_c_shopcart shopCart;

    ShopCartPurchaseClickListener(index_c_shopcart a) {
        this.shopCart = a;
    }

    @Override
    public void onClick(View view) {

        shopCart.loadingDialog = new LoadingDialog(shopCart.context);
        shopCart.loadingDialog.show();
        shopCart.load_shop_cart();
    }
}
