package com.apps.myindex;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.web.WebUtils;
import com.zalravo.qc_yutonghang.R;
import com.as.net.util.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

class ShopCartHandler extends Handler {
    final index_c_shopcart shopCart;

    ShopCartHandler(index_c_shopcart a) {
        this.shopCart = a;
    }

    @Override
    public void handleMessage(Message msg) {
        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) msg.obj;
        switch (msg.what) {
            case 0:
                shopCart.selectionStates.clear();
                shopCart.selectedProductIds.clear();
                shopCart.cartItems.clear();
                if (NetworkUtil.isNetworkAvailable(shopCart.context)) {
                    if (result != null) {
                        shopCart.cartItems.addAll(result);
                    }
                }
                shopCart.adapter.notifyDataSetChanged();

                if (shopCart.cartItems.size() == 0) {
                }

                LinearLayout delayCircle = (LinearLayout) shopCart.findViewById(R.id.as_my_delay_circle);
                delayCircle.setVisibility(View.GONE);

                String total = WebUtils.sumPrices(shopCart.cartItems);
                RemoteLogger.logRemote("total_price=" + total);
                TextView tv_total_price = (TextView) shopCart.findViewById(R.id.ShopCart_total_price);
                tv_total_price.setText(total);

                shopCart.selectAllImage.setImageDrawable(shopCart.getResources().getDrawable(R.drawable.check_box_on));

                for (int i = 0; i < shopCart.cartItems.size(); i++) {
                    String key = shopCart.cartItems.get(i).get("product_id").toString();
                    shopCart.selectedProductIds.put(key, key);
                }

                if (shopCart.loadingDialog != null && shopCart.loadingDialog.isShowing()) {
                    shopCart.loadingDialog.dismiss();
                }

                shopCart.noNetImage.setVisibility(View.GONE);
                shopCart.noDataImage.setVisibility(View.GONE);
                if (NetworkUtil.isNetworkAvailable(shopCart.context) == false) {
                    shopCart.noNetImage.setVisibility(View.VISIBLE);
                    return;
                }
                if (shopCart.cartItems.size() == 0) {
                    shopCart.noDataImage.setVisibility(View.VISIBLE);
                }

                break;

        }
    }
}
