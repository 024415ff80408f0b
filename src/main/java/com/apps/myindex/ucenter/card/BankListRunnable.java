/*
 * Runs in the background, loading bank types from BankTypeRepository and posting them as message 0
 * to ucenter_select_bank's handler, which fills bankList on the main thread.
 */
package com.apps.myindex.ucenter.card;

import android.os.Message;

import com.app.repository.BankTypeRepository;

class BankListRunnable implements Runnable {
    final ucenter_select_bank activity;

    BankListRunnable(ucenter_select_bank activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        msg.what = 0;
        msg.obj = BankTypeRepository.getBankTypes(activity.context, "");
        activity.handler.sendMessage(msg);
    }
}
