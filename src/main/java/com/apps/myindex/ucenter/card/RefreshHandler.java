/*
 * Main-thread receiver for the card-list jobs: FetchListRunnable pages and FetchPageInfoRunnable's
 * page count arrive here and are applied to ucenter_BankCard's shared fields. First load and pull
 * refresh replace cardList, while load more appends to it. Each case then notifies the adapter and
 * settles its own UI: the dialog and empty views, the refresh header, or the load-more footer.
 */
package com.apps.myindex.ucenter.card;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.network.status.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

class RefreshHandler extends Handler {
    final ucenter_BankCard activity;

    RefreshHandler(ucenter_BankCard activity) {
        this.activity = activity;
    }

    // what: 0 = first load, 1 = pull refresh, 2 = load more, 3 = page count
    @Override
    public void handleMessage(Message msg) {
        ArrayList<HashMap<String, Object>> msgList = (ArrayList<HashMap<String, Object>>) msg.obj;
        switch (msg.what) {
            case 3:
                // Element 0's maxpage is read as text and parsed, so a stored value of 4 or "4"
                // both give maxPage 4.
                activity.maxPage = Integer.parseInt(msgList.get(0).get("maxpage").toString());
                break;
            case 0:
                activity.cardList.clear();
                // Results are kept only while the network is available, so with no network the
                // list stays cleared.
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.cardList.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // Both overlays are hidden first, so at most one ends up visible, and no-network
                // takes priority over no-data.
                activity.noNetView.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.GONE);
                if (!NetworkUtil.isNetworkAvailable(activity.context)) {
                    activity.noNetView.setVisibility(View.VISIBLE);
                } else if (activity.cardList.size() == 0) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                activity.cardList.clear();
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.cardList.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                // The pull gesture is ended even when the network check discarded the data.
                activity.listView.stopRefresh();
                activity.listView.updateRefreshTime();
                break;
            case 2:
                // Appends without clearing, so the page passed to FetchListRunnable decides which
                // rows are added.
                if (NetworkUtil.isNetworkAvailable(activity.context) && msgList != null) {
                    activity.cardList.addAll(msgList);
                }
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
                break;
            default:
                break;
        }
    }
}
