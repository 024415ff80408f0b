/*
 * Ends the swipe-refresh spinner, then hands control to the activity's setLoading.
 */
package com.apps.myindex;

import com.app.util.RemoteLogger;

class JingpaiRefreshTask implements Runnable {
    final index_b_jingpai jingpai;

    JingpaiRefreshTask(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void run() {
        jingpai.refreshLayout.setRefreshing(false);
        RemoteLogger.logRemote("");
        jingpai.setLoading();
    }
}
