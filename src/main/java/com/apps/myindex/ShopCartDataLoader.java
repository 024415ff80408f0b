/*
 * Background job for the cart screen. It fetches the cart list for the application's unameToken
 * from CartRepository and posts it to the cart handler as message 0, where ShopCartHandler
 * rebuilds the list and the total.
 */
package com.apps.myindex;

import android.os.Message;

import com.app.util.RemoteLogger;
import com.app.repository.CartRepository;

import java.util.ArrayList;
import java.util.HashMap;

class ShopCartDataLoader implements Runnable {

    final index_c_shopcart shopCart;

    ShopCartDataLoader(index_c_shopcart shopCart) {
        this.shopCart = shopCart;
    }

    @Override
    public void run() {
        //加入延迟，效果馈赠一波
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The message comes from the handler's pool, so sendMessage delivers it to that handler.
        Message msg = shopCart.handler.obtainMessage();
        ArrayList<HashMap<String, Object>> result = CartRepository.getList(shopCart.context, "", shopCart.application.unameToken);
        RemoteLogger.logObjectRemote(result);
        msg.obj = result;
        msg.what = 0;
        shopCart.handler.sendMessage(msg);
    }

}
