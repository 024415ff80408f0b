/*
 * Ends the list view's load-more state; because it touches the view, it has to run on the main
 * thread.
 */
package com.apps.myindex.ucenter.card;

class StopLoadingRunnable implements Runnable {
    final ucenter_BankCard activity;

    StopLoadingRunnable(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.stopLoadMore();
    }
}
