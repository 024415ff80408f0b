/*
 * Ends the cart's swipe-refresh spinner, then hands control to setLoading on the cart activity.
 */
package com.apps.myindex;

import com.app.util.RemoteLogger;

class ShopCartRefreshTask implements Runnable {
    final index_c_shopcart shopCart;

    ShopCartRefreshTask(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void run() {
        shopCart.refreshLayout.setRefreshing(false);

        RemoteLogger.logRemote("");
        shopCart.setLoading();
    }
}
