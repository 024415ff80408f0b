/*
 * Handles each payment-status poll. Only a body exactly equal to "1" stops PollRunnable, by
 * removing it from mainHandler, and then returns result 200022 with user_pay_type weixin and
 * closes the page.
 */
package com.apps.pay.shopcart;

import android.content.Intent;

import com.android.volley.Response;

/**
 * 支付结果："1" 为已支付，停止查询并回到购物车
 */
class NotifyListener implements Response.Listener<String> {
    final pay_shopcart activity;

    NotifyListener(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("1")) {
            activity.mainHandler.removeCallbacks(activity.pollRunnable);
            Intent intent = new Intent();
            intent.putExtra("user_pay_type", "weixin");
            activity.setResult(200022, intent);
            activity.finish();
        }
    }
}
