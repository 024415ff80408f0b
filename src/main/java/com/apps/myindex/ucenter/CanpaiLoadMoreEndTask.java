package com.apps.myindex.ucenter;

// No page after the last one: the list's load-more footer stops
class CanpaiLoadMoreEndTask implements Runnable {
    final ucenter_canpai activity;

    CanpaiLoadMoreEndTask(ucenter_canpai _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        activity.listView.stopLoadMore();
    }
}
