/*
 * Runs in the background and delivers the page count as a one-element list holding a map with the
 * key maxpage. This is the same list-of-maps shape that card pages use, so RefreshHandler can cast
 * msg.obj the same way for every code.
 */
package com.apps.myindex.ucenter.card;

import android.os.Message;

import com.app.repository.CardRepository;

import java.util.ArrayList;
import java.util.HashMap;

// Fetches the page count and posts it to the activity's handler
class FetchPageInfoRunnable implements Runnable {
    final ucenter_BankCard activity;
    final int msgWhat;

    FetchPageInfoRunnable(ucenter_BankCard activity, int msgWhat) {
        this.activity = activity;
        this.msgWhat = msgWhat;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        msg.what = msgWhat;
        // The list wrapper is required: RefreshHandler casts msg.obj to an ArrayList before its
        // switch, so any other type would fail even for case 3.
        ArrayList<HashMap<String, Object>> msgList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("maxpage", CardRepository.getPageCount(activity.context, activity.pageSize, activity.application.unameToken));
        msgList.add(item);
        msg.obj = msgList;
        activity.handler.sendMessage(msg);
    }
}
