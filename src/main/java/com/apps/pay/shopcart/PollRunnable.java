/*
 * Each run calls checkPayNotify and then reposts itself 5000 ms later, so polling continues until
 * mainHandler.removeCallbacks drops it.
 */
package com.apps.pay.shopcart;

/**
 * 每 5 秒查询一次微信支付结果
 */
class PollRunnable implements Runnable {
    final pay_shopcart activity;

    PollRunnable(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkPayNotify();
        activity.mainHandler.postDelayed(this, 5000);
    }
}
