/*
 * Polling task that triggers a server payment-notification check, then reposts itself five seconds
 * later.
 */
package com.apps.pay.zhongbiao;

class NotifyPollRunnable implements Runnable{
	final pay_zhongbiao activity;

	NotifyPollRunnable(final pay_zhongbiao activity) {
		this.activity = activity;
	}

	
	@Override
	public void run() {
		this.activity.checkNotifyPayment();
		this.activity.pollHandler.postDelayed(this, 5000);
	}

}
