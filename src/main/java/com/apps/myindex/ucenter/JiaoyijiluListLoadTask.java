package com.apps.myindex.ucenter;

import android.os.Message;

import com.app.repository.JiaoyiRepository;

// Loads one page of transaction rows and posts it to the activity's handler (what: 0 first, 1 refresh, 2 more)
class JiaoyijiluListLoadTask implements Runnable {
    final ucenter_jiaoyijilu activity;
    final int msgWhat;
    final int page;

    JiaoyijiluListLoadTask(ucenter_jiaoyijilu _activity, int _msgWhat, int _page) {
        this.activity = _activity;
        this.msgWhat = _msgWhat;
        this.page = _page;
    }

    @Override
    public void run() {
        Message msgMessage = activity.handler.obtainMessage();
        msgMessage.what = msgWhat;
        msgMessage.obj = JiaoyiRepository.getList(activity.context, page, activity.pageSize, activity.tabType, activity.application.unameToken, "");
        activity.handler.sendMessage(msgMessage);
    }
}
