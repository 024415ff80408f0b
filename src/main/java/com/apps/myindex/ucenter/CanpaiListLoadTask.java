package com.apps.myindex.ucenter;

import android.os.Message;

import com.app.repository.CanPaiRepository;

// Loads one page of bid rows and posts it to the activity's handler (what: 0 first, 1 refresh, 2 more)
class CanpaiListLoadTask implements Runnable {
    final ucenter_canpai activity;
    final int msgWhat;
    final int page;

    CanpaiListLoadTask(ucenter_canpai _activity, int _msgWhat, int _page) {
        this.activity = _activity;
        this.msgWhat = _msgWhat;
        this.page = _page;
    }

    @Override
    public void run() {
        Message msgMessage = activity.handler.obtainMessage();
        msgMessage.what = msgWhat;
        msgMessage.obj = CanPaiRepository.getList(activity.context, page, activity.pageSize, activity.application.unameToken, "");
        activity.handler.sendMessage(msgMessage);
    }
}
