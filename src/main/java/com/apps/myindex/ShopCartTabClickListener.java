/*
 * Click handler for the cart page's bottom bar. The select-all button toggles every row, the
 * checkout button opens the payment screen for a result, and any other id goes to TabSwitcher.
 */
package com.apps.myindex;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.apps.pay.shopcart.pay_shopcart;
import com.zalravo.qc_yutonghang.R;

class ShopCartTabClickListener implements View.OnClickListener {
    final index_c_shopcart shopCart;

    ShopCartTabClickListener(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.quan_select) {
            shopCart.toggleSelectAll();
        } else if (view.getId() == R.id.ShopCart_jiesuan) {
            // 结算：所选商品与合计交给支付页，付款成功（200022）后购物车重新加载
            Intent intent = new Intent(shopCart, pay_shopcart.class);
            // Chosen product ids go out as one comma-separated string, e.g. ids 7 and 9 become
            // "7,9" in the key set's iteration order.
            intent.putExtra("product_ids", TextUtils.join(",", shopCart.q_seleted_num.keySet()));
            // The total is sent as the displayed text, not recomputed.
            intent.putExtra("total_price", ((TextView) shopCart.findViewById(R.id.ShopCart_total_price)).getText().toString());
            shopCart.startActivityForResult(intent, index_c_shopcart.REQUEST_CHECKOUT);
        } else {
            TabSwitcher.open(shopCart, view.getId());
        }
    }
}
