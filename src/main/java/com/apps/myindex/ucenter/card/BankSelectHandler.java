/*
 * Main-thread handler that replaces ucenter_select_bank's bankList with the list posted by
 * BankListRunnable and then refreshes the adapter.
 */
package com.apps.myindex.ucenter.card;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

class BankSelectHandler extends Handler {
    final ucenter_select_bank activity;

    BankSelectHandler(ucenter_select_bank activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.bankList.clear();
        // A null result leaves the list empty rather than stale; msg.what is not checked.
        if (msg.obj != null) {
            activity.bankList.addAll((ArrayList<HashMap<String, Object>>) msg.obj);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
