package com.apps.myindex;

import android.view.View;

import com.zalravo.qc_yutonghang.R;

class ShopCartTabClickListener implements View.OnClickListener {
    final index_c_shopcart shopCart;

    ShopCartTabClickListener(index_c_shopcart a) {
        this.shopCart = a;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.quan_select) {
            shopCart.toggleSelectAll();
        } else {
            TabSwitcher.open(shopCart, view.getId());
        }
    }
}
