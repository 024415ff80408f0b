package com.apps.myindex.ucenter;

// No page after the last one: the list's load-more footer stops
class BaozhengjinLoadMoreEndTask implements Runnable {
    final ucenter_baozhengjin activity;

    BaozhengjinLoadMoreEndTask(ucenter_baozhengjin _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        activity.listView.stopLoadMore();
    }
}
