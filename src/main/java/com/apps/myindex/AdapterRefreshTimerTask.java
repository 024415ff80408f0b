package com.apps.myindex;

import java.util.TimerTask;

class AdapterRefreshTimerTask extends TimerTask {
    final JingpaiAdapter adapter;

    AdapterRefreshTimerTask(JingpaiAdapter a) {
        this.adapter = a;
    }

    @Override
    public void run() {
        adapter.handler.post(adapter.tickRunnable);
    }
}
