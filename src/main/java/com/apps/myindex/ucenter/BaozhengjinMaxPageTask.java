/*
 * Background job for the deposit-record page. After a 2 s pause it asks BaozhengjinRepository for
 * the page count for the current tab, page size and token, and stores the result in
 * activity.maxPage. It then posts the count to the activity's handler as a one-element list
 * holding a map under the key maxpage.
 */
package com.apps.myindex.ucenter;

import android.os.Message;

import com.app.repository.BaozhengjinRepository;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

// Fetches the page count and posts it to the activity's handler
class BaozhengjinMaxPageTask implements Runnable {
    final ucenter_baozhengjin activity;
    final int msgWhat;

    BaozhengjinMaxPageTask(ucenter_baozhengjin _activity, int _msgWhat) {
        this.activity = _activity;
        this.msgWhat = _msgWhat;
    }

    @Override
    public void run() {
        try {
            // Delays the message by about two seconds; an interrupt only cuts the wait short and
            // the fetch still runs.
            Thread.sleep(2000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        Message msgMessage = activity.handler.obtainMessage();
        msgMessage.what = msgWhat;
        // maxPage is written from this worker thread before the message is sent.
        activity.maxPage = BaozhengjinRepository.getPageCount(activity.context, activity.tabType, activity.pageSize, activity.application.unameToken);
        RemoteLogger.logRemote("" + activity.maxPage);
        ArrayList msgList = new ArrayList();
        HashMap<String, Object> item = new HashMap();
        item.put("maxpage", Integer.valueOf(activity.maxPage));
        msgList.add(item);
        RemoteLogger.logObjectRemote(msgList);
        msgMessage.obj = msgList;
        activity.handler.sendMessage(msgMessage);
    }
}
