/*
 * Delayed job for the More page's pull-to-refresh: it hides the refresh spinner, then calls
 * setLoading on the page.
 */
package com.apps.myindex;

class MoreRefreshTask implements Runnable {
    final index_e_more more;

    MoreRefreshTask(index_e_more more) {
        this.more = more;
    }

    @Override
    public void run() {
        more.refreshLayout.setRefreshing(false);
        more.setLoading();
    }
}
