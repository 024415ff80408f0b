/*
 * Calls PayTask.pay with the order string on a worker thread, because the call must not run on the
 * main thread. It posts the raw result text as what 1, which PayStatusHandler parses for
 * resultStatus.
 */
package com.apps.pay.shopcart;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付（须在子线程中调用），结果交给 handler
 */
class AlipayOrderRunnable implements Runnable {
    final pay_shopcart activity;
    final String payInfo;

    AlipayOrderRunnable(pay_shopcart activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
