/*
 * Asks the Alipay PayTask whether an account exists and posts the boolean to the activity's
 * uiHandler as message what 2, which PayHandler's case 2 shows as a toast.
 */
package com.apps.pay.zhongbiao;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 检查设备上是否有支付宝账户，结果交给 handler
 */
class CheckRunnable implements Runnable {
    final pay_zhongbiao activity;

    CheckRunnable(pay_zhongbiao activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean exists = new PayTask(activity).checkAccountIfExist();
        Message msg = new Message();
        // The value 2 keeps this result apart from what 1, which PayHandler reads as a payment
        // result.
        msg.what = 2;
        msg.obj = exists;
        activity.uiHandler.sendMessage(msg);
    }
}
