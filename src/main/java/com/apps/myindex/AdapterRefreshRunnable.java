/*
 * Runs on the adapter's Handler to advance the countdown of every registered row, and on the first
 * row whose end time has passed it marks the auction ended, reloads the data and drops that row.
 * It reads the adapter's holders map, which getView also writes, so the walk happens under a lock
 * on that map.
 */
package com.apps.myindex;

import com.app.util.RemoteLogger;

class AdapterRefreshRunnable implements Runnable {
    final JingpaiAdapter adapter;

    AdapterRefreshRunnable(JingpaiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        //刷新果冻倒计时
        if (adapter.holders.size() == 0 || adapter.jingpai.endMark.equals("1")) {
            return;
        }

        // Locks the same map that getView writes to, so rows are not registered or unregistered
        // while the loop runs.
        synchronized (adapter.holders) {

            //获取当前时间
            long current = System.currentTimeMillis();
            for (int i = 0; i < adapter.holders.size(); i++) {
                int key = adapter.holders.keyAt(i);
                JingpaiViewHolder holder = adapter.holders.get(key);

                // end_time is an absolute phone-clock millisecond value set by JingpaiDataLoader,
                // so comparing it with currentTimeMillis decides whether the row has expired.
                if (current >= Long.valueOf(Long.parseLong(holder.getData().get("end_time").toString()))) {
                    //拍卖已经结束了，貌似可以回调来清空整个拍卖数据，貌似视图会随着数据的变化而变化
                    if (adapter.jingpai.endMark.equals("1")) return;
                    adapter.jingpai.endMark = "1";
                    adapter.jingpai.loadData();
                    RemoteLogger.logRemote("");
                    adapter.holders.remove(key);
                    adapter.notifyDataSetChanged();
                } else {
                    holder.updateCountdown(current);
                }
            }
        }
    }
}
