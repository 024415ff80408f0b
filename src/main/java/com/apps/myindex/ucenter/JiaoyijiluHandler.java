/*
 * Applies what the loading tasks post to the ucenter_jiaoyijilu screen, on this handler's thread.
 * A page-count message sets maxPage. Row messages replace or extend the activity's items list,
 * refresh its adapter, and settle the list view, the loading dialog and the placeholder views.
 * Rows arrive in msg.obj as an ArrayList of HashMap.
 */
package com.apps.myindex.ucenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.network.status.NetworkUtil;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.util.ArrayList;
import java.util.HashMap;

class JiaoyijiluHandler extends Handler {
    final ucenter_jiaoyijilu activity;

    JiaoyijiluHandler(ucenter_jiaoyijilu _activity) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so
        // handleMessage runs on the thread that built this handler.
        super();
        this.activity = _activity;
    }

    // what: 0 = first load, 1 = pull refresh, 2 = load more, 3 = page count
    @Override
    public void handleMessage(Message msg) {
        ArrayList msgList = (ArrayList) msg.obj;
        switch (msg.what) {
            case 3:
                // Reads the first map of the one-map list the page-count task builds; maxPage is
                // assigned again here, on the handler's thread.
                activity.maxPage = Integer.parseInt(((HashMap) msgList.get(0)).get("maxpage").toString());
                RemoteLogger.logRemote(((HashMap) msgList.get(0)).get("maxpage").toString());
                break;
            case 0:
                activity.items.clear();
                // Network state is read when the message is handled. Going offline before it
                // arrives drops the fetched rows and leaves the list empty.
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.items.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                RemoteLogger.logObjectRemote(activity.items);
                if (!(activity.loadingDialog == null || !activity.loadingDialog.isShowing())) {
                    activity.loadingDialog.dismiss();
                }
                // Both placeholders are hidden first, so at most one shows. Offline gives
                // noNetView, online with 0 rows gives noDataView, and 10 rows give neither.
                activity.noNetView.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.GONE);
                if (!NetworkUtil.isNetworkAvailable(activity.context)) {
                    activity.noNetView.setVisibility(View.VISIBLE);
                    return;
                } else if (activity.items.size() == 0) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            case 1:
                activity.items.clear();
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.items.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopRefresh();
                activity.listView.updateRefreshTime();
                break;
            case 2:
                // Load more appends without clearing, so a second page's rows follow the first
                // page's.
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.items.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
                break;
            default:
                TipsToastHelper.show(activity.context, "为什么是我！");
                break;
        }
    }
}
