/*
 * Stand-in for the outside pull-to-refresh list's (XListView) listener: onRefresh = refresh
 * pulled, onLoadMore = load more; no registry serves it.
 */
package com.listview.refresh.loadmore;

public interface XListViewListener {
    void onRefresh();

    void onLoadMore();
}
