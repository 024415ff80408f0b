/*
 * Stand-in for the outside pull-to-refresh list's (XListView) listener under its plain name,
 * as the bank-card screen uses it; no registry serves it.
 */
package com.listview.refresh.loadmore;

public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
