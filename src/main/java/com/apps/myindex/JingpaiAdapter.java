/*
 * List adapter for auction rows, backed by the activity's items list, that also drives live
 * countdowns. The constructor starts a Timer that posts tickRunnable to the Handler every 10 ms.
 * getView registers each row with a positive cc_time in holders, keyed by huichang_id, and the
 * tick walks that map to redraw countdowns or detect an expiry. getView and the tick both lock
 * holders before touching it.
 */
package com.apps.myindex;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.zs.volley.zs_VolleySingleton;
import com.app.my.cache.ImageCache;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;
import java.util.Timer;

class JingpaiAdapter extends BaseAdapter {
    private Context context;

    ImageLoader imageLoader;

    private RequestQueue queue;
    final index_b_jingpai jingpai;

    /**
     * Rows currently counting down, keyed by huichang_id. A recycled holder is removed before it
     * is rebound, so one view is never registered under two keys.
     */
    final SparseArray<JingpaiViewHolder> holders;
    private Timer timer;

    public JingpaiAdapter(index_b_jingpai jingpai, Context context) {
        this.jingpai = jingpai;
        this.context = context;
        holders = new SparseArray<JingpaiViewHolder>();
        queue = zs_VolleySingleton.getVolleySingleton(context.getApplicationContext()).getRequestQueue();
        imageLoader = new ImageLoader(queue, new ImageCache());
        startTimer();
    }


    Handler handler = new Handler();

    /**
     * Starts as true so the constructor's startTimer call actually schedules. stopTimer sets it
     * back, so a later startTimer can restart the timer.
     */
    private boolean stopped = true;

    public void startTimer() {
        if (stopped) {
            // A cancelled Timer cannot be reused, so any old one is cancelled and a new one is
            // created. This keeps two schedules from running at once.
            if (timer != null)
                timer.cancel();

            stopped = false;
            timer = new Timer();
            //第二个参数表示timerTask的延迟时间 0，就是立即启动，第三个参数表示循环时间
            timer.schedule(new AdapterRefreshTimerTask(this), 0, 10);
        }
    }

    public void stopTimer() {
        stopped = true;
        if (timer != null)
            timer.cancel();
        // Also drops a tick that was already posted but has not run yet, so nothing is redrawn
        // after a stop.
        handler.removeCallbacks(tickRunnable);
    }


    /**
     * Field initializers run before the constructor body, so this is already set when the Timer
     * scheduled there first fires.
     */
    Runnable tickRunnable = new AdapterRefreshRunnable(this);

    @Override
    public int getCount() {
        return jingpai.items.size();
    }

    @Override
    public Object getItem(int position) {
        return jingpai.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JingpaiViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.index_jingpai_item, parent, false);
            holder = new JingpaiViewHolder(this);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (JingpaiViewHolder) convertView.getTag();
            // convertView is being reused for another position, so its old registration is removed
            // first. Otherwise the tick would keep drawing the previous row's countdown into this
            // view.
            synchronized (holders) {
                int old = holders.indexOfValue(holder);
                if (old >= 0) holders.removeAt(old);
            }
        }
        HashMap<String, Object> item = jingpai.items.get(position);
        holder.bind(item);
        // Only rows with remaining time join the tick; JingpaiDataLoader sets a positive cc_time
        // only for a running auction. put replaces any earlier holder under the same huichang_id.
        if (Long.valueOf(Long.parseLong(item.get("cc_time").toString())) > 0) {
            synchronized (holders) {
                int key = Integer.parseInt(item.get("huichang_id").toString());
                holders.put(key, holder);
            }
        }

        return convertView;
    }

}
