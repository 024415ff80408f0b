/*
 * Same Alipay flow as the cart page, but for pay_zhongbiao. PayTask.pay runs on the calling worker
 * thread, and its raw result is posted to uiHandler as what 1.
 */
package com.apps.pay.zhongbiao;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付（须在子线程中调用），结果交给 handler
 */
class AlipayRunnable implements Runnable {
    final pay_zhongbiao activity;
    final String payInfo;

    AlipayRunnable(pay_zhongbiao activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.uiHandler.sendMessage(msg);
    }
}
