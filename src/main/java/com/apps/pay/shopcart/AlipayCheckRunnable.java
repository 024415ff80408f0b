/*
 * Calls PayTask.checkAccountIfExist off the main thread and posts the boolean to pay_shopcart's
 * handler as what 2, the code PayStatusHandler uses to toast account-check results.
 */
package com.apps.pay.shopcart;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 检查设备上是否有支付宝账户，结果交给 handler
 */
class AlipayCheckRunnable implements Runnable {
    final pay_shopcart activity;

    AlipayCheckRunnable(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean exists = new PayTask(activity).checkAccountIfExist();
        Message msg = new Message();
        msg.what = 2;
        msg.obj = exists;
        activity.handler.sendMessage(msg);
    }
}
