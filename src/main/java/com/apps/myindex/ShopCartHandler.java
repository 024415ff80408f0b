/*
 * Main-thread receiver for the cart list that ShopCartDataLoader posts as message 0. It resets
 * both selection maps, replaces the items, refreshes the list and writes the summed price. It then
 * marks every product as selected with the select-all icon on, and finally switches the loading
 * and empty-state indicators.
 */
package com.apps.myindex;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.web.WebUtils;
import com.zalravo.qc_yutonghang.R;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

class ShopCartHandler extends Handler {
    final index_c_shopcart shopCart;

    ShopCartHandler(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void handleMessage(Message msg) {
        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) msg.obj;
        switch (msg.what) {
            case 0:
                // Both selection maps are cleared before reloading, so no product from the
                // previous list stays selected.
                shopCart.q_seleted.clear();
                shopCart.q_seleted_num.clear();
                shopCart.items.clear();
                // When offline, the result is discarded and the cart shows empty, with the
                // no-network image.
                if (NetworkUtil.isNetworkAvailable(shopCart.context)) {
                    if (result != null) {
                        shopCart.items.addAll(result);
                    }
                }
                shopCart.adapter.notifyDataSetChanged();

                if (shopCart.items.size() == 0) {
                }

                LinearLayout delayCircle = (LinearLayout) shopCart.findViewById(R.id.as_my_delay_circle);
                delayCircle.setVisibility(View.GONE);

                // The total covers the whole new list, which matches the all-selected state set
                // below.
                String total = WebUtils.sumPrices(shopCart.items);
                RemoteLogger.logRemote("total_price=" + total);
                TextView tv_total_price = (TextView) shopCart.findViewById(R.id.ShopCart_total_price);
                tv_total_price.setText(total);

                shopCart.selectAllIcon.setImageDrawable(shopCart.getResources().getDrawable(R.drawable.check_box_on));

                // Each product_id is stored in q_seleted_num as both key and value, so a product
                // that appears twice gives only one entry.
                for (int i = 0; i < shopCart.items.size(); i++) {
                    String key = shopCart.items.get(i).get("product_id").toString();
                    shopCart.q_seleted_num.put(key, key);
                }

                if (shopCart.loadingDialog != null && shopCart.loadingDialog.isShowing()) {
                    shopCart.loadingDialog.dismiss();
                }

                shopCart.a_img_no_net.setVisibility(View.GONE);
                shopCart.a_img_no_date.setVisibility(View.GONE);
                // Returning here keeps the no-data image hidden while offline.
                if (NetworkUtil.isNetworkAvailable(shopCart.context) == false) {
                    shopCart.a_img_no_net.setVisibility(View.VISIBLE);
                    return;
                }
                if (shopCart.items.size() == 0) {
                    shopCart.a_img_no_date.setVisibility(View.VISIBLE);
                }

                break;

        }
    }
}
