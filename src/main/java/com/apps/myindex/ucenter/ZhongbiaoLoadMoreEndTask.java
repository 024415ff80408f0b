package com.apps.myindex.ucenter;

// No page after the last one: the list's load-more footer stops
class ZhongbiaoLoadMoreEndTask implements Runnable {
    final ucenter_MyZhongbiao activity;

    ZhongbiaoLoadMoreEndTask(ucenter_MyZhongbiao _activity) {
        this.activity = _activity;
    }

    @Override
    public void run() {
        activity.listView.stopLoadMore();
    }
}
