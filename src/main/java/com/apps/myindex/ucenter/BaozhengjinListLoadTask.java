package com.apps.myindex.ucenter;

import android.os.Message;

import com.app.repository.BaozhengjinRepository;

// Loads one page of deposit rows and posts it to the activity's handler (what: 0 first, 1 refresh, 2 more)
class BaozhengjinListLoadTask implements Runnable {
    final ucenter_baozhengjin activity;
    final int msgWhat;
    final int page;

    BaozhengjinListLoadTask(ucenter_baozhengjin _activity, int _msgWhat, int _page) {
        this.activity = _activity;
        this.msgWhat = _msgWhat;
        this.page = _page;
    }

    @Override
    public void run() {
        Message msgMessage = activity.handler.obtainMessage();
        msgMessage.what = msgWhat;
        msgMessage.obj = BaozhengjinRepository.getList(activity.context, page, activity.pageSize, activity.tabType, activity.application.unameToken, "");
        activity.handler.sendMessage(msgMessage);
    }
}
