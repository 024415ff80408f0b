/*
 * Runs in the background, loading one page of cards from CardRepository with the activity's
 * pageSize and user token. It posts the page to the handler under the caller's what code, which
 * RefreshHandler reads as first load, refresh or load more.
 */
package com.apps.myindex.ucenter.card;

import android.os.Message;

import com.app.repository.CardRepository;

class FetchListRunnable implements Runnable {
    final ucenter_BankCard activity;
    final int what;
    final int page;

    FetchListRunnable(ucenter_BankCard activity, int what, int page) {
        this.activity = activity;
        this.what = what;
        this.page = page;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        msg.what = what;
        msg.obj = CardRepository.getList(activity.context, page, activity.pageSize, activity.application.unameToken, "");
        activity.handler.sendMessage(msg);
    }
}
