package com.apps.myindex.ucenter;

// No page after the last one: the list's load-more footer stops
class JiaoyijiluLoadMoreEndTask implements Runnable {
    final ucenter_jiaoyijilu activity;

    JiaoyijiluLoadMoreEndTask(ucenter_jiaoyijilu _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        activity.listView.stopLoadMore();
    }
}
