/*
 * Stand-in for the outside pull-to-refresh / load-more list widget the app's code names
 * (com.listview.refresh.loadmore.XListView); no registry serves it. A ListView with a header
 * that a pull down at the top opens (released past its height it fires refresh) and the app's
 * own footer com.zs.myview.zs_XListViewFooter, which fires load-more on a click or a pull up
 * at the end. The last refresh time is kept in KeyValueStore under the key set_log_refresh names.
 */
package com.listview.refresh.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.as.db.KeyValueStore;
import com.zalravo.qc_yutonghang.R;
import com.zs.myview.zs_XListViewFooter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-to-refresh and load-more, driven by onTouchEvent: a downward drag with the first row
 * showing grows the header by the drag divided by 1.8 (a 90px drag adds 50px), and on release a
 * header taller than readyHeight calls startRefresh, which holds it at readyHeight until
 * stopRefresh. An upward drag at the last row grows the footer's bottom margin the same way, and a
 * release past that same readyHeight, or a footer click, calls startLoadMore, which does nothing
 * while loading or with load disabled. On release the heights jump back at once, with no
 * animation.
 */
public class XListView extends ListView {
    private static final float PULL_RATIO = 1.8f;

    private final View header;
    private final View headerProgress;
    private final TextView headerHint;
    private final TextView headerTime;
    private final int readyHeight;
    private final zs_XListViewFooter footer;

    private XListViewListener listener;
    private boolean pullRefresh = true;
    private boolean pullLoad = true;
    private boolean refreshing;
    private boolean loading;
    private String refreshKey;
    private float lastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View headerView = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        header = headerView.findViewById(R.id.xlistview_header_container);
        headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        readyHeight = header.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
        addHeaderView(headerView, null, false);

        footer = new zs_XListViewFooter(context);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        if (enable) {
            footer.show();
            footer.setState(zs_XListViewFooter.STATE_NORMAL);
        } else {
            footer.hide();
        }
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    /** Names the KeyValueStore key that keeps this list's last refresh time, and shows it. */
    public void set_log_refresh(String key) {
        refreshKey = key;
        headerTime.setText(new KeyValueStore(getContext()).load(key).get("value"));
    }

    /** Stops the refresh: the header closes. */
    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(View.INVISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_normal);
        setHeaderHeight(0);
    }

    /** Stops the load-more: the footer shows its normal hint again. */
    public void stopLoadMore() {
        loading = false;
        footer.setState(zs_XListViewFooter.STATE_NORMAL);
    }

    /** Records now as the last refresh time and shows it in the header. */
    public void updateRefreshTime() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        new KeyValueStore(getContext()).saveOrUpdate(refreshKey, now, "");
        headerTime.setText(now);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = header.getLayoutParams().height;
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (height + deltaY / PULL_RATIO));
                    headerHint.setText(header.getLayoutParams().height > readyHeight
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    setSelection(0);
                } else if (pullLoad && !loading && getLastVisiblePosition() == getCount() - 1
                        && (footer.getBottomMargin() > 0 || deltaY < 0)) {
                    footer.setBottomMargin((int) (footer.getBottomMargin() - deltaY / PULL_RATIO));
                    footer.setState(footer.getBottomMargin() > readyHeight
                            ? zs_XListViewFooter.STATE_READY : zs_XListViewFooter.STATE_NORMAL);
                }
                break;
            default:
                lastY = -1;
                if (!refreshing) {
                    if (pullRefresh && header.getLayoutParams().height > readyHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                if (footer.getBottomMargin() > readyHeight) {
                    startLoadMore();
                }
                footer.setBottomMargin(0);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = Math.max(0, height);
        header.requestLayout();
    }

    private void startRefresh() {
        refreshing = true;
        setHeaderHeight(readyHeight);
        headerProgress.setVisibility(View.VISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_loading);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!pullLoad || loading) {
            return;
        }
        loading = true;
        footer.setState(zs_XListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }
}
