/*
 * Receives taps on cart list rows. The method body is empty, so a tap triggers no action here.
 */
package com.apps.myindex;

import android.view.View;
import android.widget.AdapterView;

class ShopCartItemClickListener implements AdapterView.OnItemClickListener {
    final index_c_shopcart shopCart;

    ShopCartItemClickListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
    }

}
