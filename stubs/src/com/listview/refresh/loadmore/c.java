/*
 * Stand-in for the listener interface of the outside pull-to-refresh list (XListView) that the
 * app's code names; no registry serves it. a() = refresh pulled, b() = load more.
 */
package com.listview.refresh.loadmore;

public interface c {
    void a();

    void b();
}
