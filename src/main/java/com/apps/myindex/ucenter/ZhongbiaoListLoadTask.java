package com.apps.myindex.ucenter;

import android.os.Message;

import com.app.repository.MyPaimaiRepository;

// Loads one page of won-auction rows and posts it to the activity's handler (what: 0 first, 1 refresh, 2 more)
class ZhongbiaoListLoadTask implements Runnable {
    final ucenter_MyZhongbiao activity;
    final int msgWhat;
    final int page;

    ZhongbiaoListLoadTask(ucenter_MyZhongbiao _activity, int _msgWhat, int _page) {
        this.activity = _activity;
        this.msgWhat = _msgWhat;
        this.page = _page;
    }

    @Override
    public void run() {
        Message msgMessage = activity.handler.obtainMessage();
        msgMessage.what = msgWhat;
        msgMessage.obj = MyPaimaiRepository.getList(activity.context, page, activity.pageSize, activity.application.unameToken, "");
        activity.handler.sendMessage(msgMessage);
    }
}
