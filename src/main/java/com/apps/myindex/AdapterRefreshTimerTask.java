/*
 * Timer callback that re-posts the adapter's tickRunnable onto the adapter's Handler, so the
 * countdown views are updated on that Handler's thread instead of the Timer thread.
 */
package com.apps.myindex;

import java.util.TimerTask;

class AdapterRefreshTimerTask extends TimerTask {
    final JingpaiAdapter adapter;

    AdapterRefreshTimerTask(JingpaiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.handler.post(adapter.tickRunnable);
    }
}
