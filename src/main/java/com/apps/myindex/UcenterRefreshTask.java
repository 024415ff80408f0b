/*
 * Delayed job for the user-centre pull-to-refresh: it stops the refresh spinner, then calls
 * setLoading on the page.
 */
package com.apps.myindex;

class UcenterRefreshTask implements Runnable {
    final index_d_ucenter ucenter;

    UcenterRefreshTask(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void run() {
        ucenter.refreshLayout.setRefreshing(false);
        ucenter.setLoading();
    }
}
