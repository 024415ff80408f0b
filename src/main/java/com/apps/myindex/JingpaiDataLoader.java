/*
 * Background job that fetches the auction sessions and uses the first record's server start, end
 * and now times to classify the auction as upcoming ("1"), running ("2") or over ("3"). It stamps
 * every record with that state and a countdown, then posts the list to the activity's handler as
 * message 0. For an upcoming auction it also schedules a JingpaiCountdownTask, which triggers a
 * reload once the start time arrives.
 */
package com.apps.myindex;

import android.os.Message;

import com.app.web.AppUtils;
import com.app.util.RemoteLogger;
import com.app.repository.HuichangRepository;

import java.util.ArrayList;
import java.util.HashMap;

class JingpaiDataLoader implements Runnable {


    final index_b_jingpai jingpai;

    JingpaiDataLoader(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void run() {
        //加入延迟，效果馈赠一波
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        long countdown = 0;
        // obtainMessage takes a pooled message already bound to jingpai.handler, so the
        // sendMessage call below delivers it there.
        Message msg = jingpai.handler.obtainMessage();

        ArrayList<HashMap<String, Object>> list = HuichangRepository.getList(jingpai.context);
        //对返回的结果集进行修改
        String res_pm_now_states = "1";
        RemoteLogger.logObjectRemote(list);
        // Only the first record's times are read, and all records share one state and one
        // countdown. An empty list skips this block and is posted as it is.
        if (list.size() > 0) {

            String pm_start_time_stmp = list.get(0).get("pm_start_time").toString();
            // The three server date strings are converted to numeric strings and parsed to longs.
            // They are compared only with each other, and their differences are used below as
            // milliseconds.
            pm_start_time_stmp = AppUtils.dateToTimestamp(pm_start_time_stmp);
            String pm_end_time_stmp = list.get(0).get("pm_end_time").toString();
            pm_end_time_stmp = AppUtils.dateToTimestamp(pm_end_time_stmp);
            String curTime_All_stmp=list.get(0).get("ts_now_time").toString();
            curTime_All_stmp=AppUtils.dateToTimestamp(curTime_All_stmp);

            Long pm_start_time_stamp = Long.parseLong(pm_start_time_stmp);
            Long pm_end_time_stamp = Long.parseLong(pm_end_time_stmp);
            Long curTime_All=Long.parseLong(curTime_All_stmp);

            long ts_int;
            //如果未在拍卖当中,倒计算开始时间
            if (curTime_All <= pm_start_time_stamp) {
                RemoteLogger.logRemote("");
                RemoteLogger.logRemote("拍卖未开始，设置定时任务，待拍卖开始后1~2秒内执行重新载入数据函数：");
                // Example: a start time 30000 later than the server's now gives ts_int 30000, so
                // the first tick fires 30 s later and then every second.
                ts_int = pm_start_time_stamp - curTime_All;
                //移除定时任务
                if (jingpai.countdownTask != null)
                    jingpai.countdownTask.cancel();
                //重新加入新的定时任务
                jingpai.countdownTask = new JingpaiCountdownTask(jingpai);
                // A TimerTask can be scheduled only once, which is why a fresh instance is created
                // after the old one is cancelled. This keeps repeated loads from stacking several
                // tasks.
                jingpai.timer.schedule(jingpai.countdownTask, ts_int, 1000);
            }

            //活动开始时间到结束时间之间
            if (curTime_All > pm_start_time_stamp && curTime_All < pm_end_time_stamp) {
                RemoteLogger.logRemote("");
                // This is the remaining time on the server clock. For example, an end 60000 after
                // now gives a countdown of 60000.
                countdown = pm_end_time_stamp - curTime_All;
                res_pm_now_states = "2";
            }
            //过了活动结束时间了
            if (curTime_All >= pm_end_time_stamp) {
                RemoteLogger.logRemote("");
                res_pm_now_states = "3";
            }
            RemoteLogger.logRemote(pm_start_time_stamp + "=pm_start_time_stmp");
            RemoteLogger.logRemote(pm_end_time_stamp + "");
            RemoteLogger.logRemote(curTime_All + "");
        }

        // end_time is rebuilt on the phone clock as the phone's now plus the server-derived
        // remaining time, so an offset between the two clocks does not change the countdown
        // length. Example: phone 1000000 plus 60000 gives end_time 1060000; with a countdown of 0,
        // end_time is simply now.
        long curTime_All = System.currentTimeMillis();
        RemoteLogger.logRemote(curTime_All + "=curTime_All（手机当前时间）");

        //遍历每条数据
        for (int i = 0; i <= list.size() - 1; i++) {
            // Every record gets the same three values. JingpaiAdapter registers a row for ticking
            // only when cc_time is greater than 0, which happens only in state "2".
            list.get(i).put("cc_time", countdown);
            list.get(i).put("end_time", curTime_All + countdown);
            list.get(i).put("pm_now_states", res_pm_now_states);
        }

        RemoteLogger.logObjectRemote(list);
        msg.obj = list;
        msg.what = 0;
        jingpai.handler.sendMessage(msg);
    }
}
