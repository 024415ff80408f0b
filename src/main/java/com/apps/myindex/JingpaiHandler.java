/*
 * Main-thread receiver for the auction screen. Message 0 carries the list from JingpaiDataLoader:
 * it replaces the items, resets the end flag and the countdown registry, refreshes the list and
 * switches the loading, no-network and no-data indicators. Message 1002 comes from
 * JingpaiCountdownTask and reloads the data once the counter has dropped below zero.
 */
package com.apps.myindex;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.zalravo.qc_yutonghang.R;
import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;

class JingpaiHandler extends Handler {
    final index_b_jingpai jingpai;

    JingpaiHandler(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void handleMessage(Message msg) {
        // This cast only matters for message 0. For 1002, result is not used.
        ArrayList<HashMap<String, Object>> result = (ArrayList<HashMap<String, Object>>) msg.obj;
        switch (msg.what) {
            case 0:
                jingpai.items.clear();
                // When the device is offline the list stays empty even if a result arrived, so the
                // no-network image shows over an empty list.
                if (NetworkUtil.isNetworkAvailable(jingpai.context)) {

                    if (result != null) {
                        jingpai.items.addAll(result);
                    }
                }

                // 新数据：结束标记复位，旧行的倒计时作废
                jingpai.endMark = "0";
                // holders is cleared before notifyDataSetChanged so registrations for rows whose
                // data is gone are dropped; getView registers the rows that still count down
                // again.
                jingpai.adapter.holders.clear();
                jingpai.adapter.notifyDataSetChanged();

                LinearLayout  delayCircle = (LinearLayout) jingpai.findViewById(R.id.as_my_delay_circle);
                delayCircle.setVisibility(View.GONE);
                if (jingpai.loadingDialog != null && jingpai.loadingDialog.isShowing()) {
                    jingpai.loadingDialog.dismiss();
                }

                jingpai.a_img_no_net.setVisibility(View.GONE);
                jingpai.a_img_no_date.setVisibility(View.GONE);
                // The early return keeps the no-data image hidden while offline, so only one
                // indicator shows at a time.
                if (NetworkUtil.isNetworkAvailable(jingpai.context) == false) {
                    jingpai.a_img_no_net.setVisibility(View.VISIBLE);
                    return;
                }
                if (jingpai.items.size() == 0) {
                    jingpai.a_img_no_date.setVisibility(View.VISIBLE);
                }
                break;
            case 1002:
                RemoteLogger.logRemote("recLen=" + jingpai.ticksBeforeReload);
                // Cancelling stops further 1002 messages from this task before loadData runs.
                if (jingpai.ticksBeforeReload < 0) {
                    jingpai.countdownTask.cancel();
                    RemoteLogger.logRemote("" + jingpai.ticksBeforeReload);
                    RemoteLogger.logRemote("拍卖将要开始，重新载入数据，启动拍卖倒计时...");
                    jingpai.loadData();
                }
                break;

        }
    }
}
