/*
 * Shows a paged, pull-to-refresh list whose adapter, CanpaiAdapter, is handed this activity.
 * onCreate checks login, starts the page-count load, wires the list and placeholder listeners,
 * shows the loading dialog and loads page 1. Every load runs on a new thread through
 * CanpaiListLoadTask or CanpaiMaxPageTask, tagged with a message code: 0 first load, 1 refresh, 2
 * load more, 3 page count. The page field tracks the last page requested, and maxPage bounds
 * load-more.
 */
package com.apps.myindex.ucenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.app.ascommon.LoadingDialog;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;
import com.listview.refresh.loadmore.XListView;
import com.listview.refresh.loadmore.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ucenter_canpai extends AsCommonActivity implements XListViewListener {
    Context context;
    CanpaiAdapter adapter;
    Animation animation;
    Map<Integer, Boolean> animated;
    LoadingDialog loadingDialog;
    ArrayList<HashMap<String, Object>> items = new ArrayList();
    XListView listView;
    private int page = 1;
    /**
     * Starts at 1, so until something raises it, any load-more counts as past the last page.
     */
    int maxPage = 1;
    int pageSize = 10;
    public String logRefreshKey = "log_refresh_time_canpai_3";
    ImageView noNetView = null;
    ImageView noDataView = null;

    Handler handler = new CanpaiHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_canpai);
        this.context = this;
        check_user_login_IsOk(this.context);
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.woniu_list_item);
        this.animated = new HashMap();
        // Fetched on its own thread, independently of the first page load started at the end of
        // onCreate.
        loadMaxPage(3);
        this.listView = (XListView) findViewById(R.id.listview);
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.adapter = new CanpaiAdapter(this, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setXListViewListener(this);
        this.listView.set_log_refresh(this.logRefreshKey);
        this.listView.setOnItemClickListener(new CanpaiItemClickListener(this));

        this.noNetView = (ImageView) findViewById(R.id.no_net);
        this.noDataView = (ImageView) findViewById(R.id.no_data);
        this.noNetView.setOnClickListener(new CanpaiNoNetClickListener(this));
        this.noDataView.setOnClickListener(new CanpaiNoDataClickListener(this));

        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.show();

        // Called after the adapter, both placeholder images and the loading dialog exist.
        loadFirstPage();
    }

    final void loadFirstPage() {
        this.page = 1;
        loadPage(0, this.page);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging, so the next load-more asks for page 2.
        this.page = 1;
        loadPage(1, this.page);
    }

    @Override
    public void onLoadMore() {
        this.page++;
        // page is incremented before the check and not restored. With the default maxPage 1, the
        // first pull makes page 2, which exceeds it, so only the end task runs, after 2000 ms.
        if (this.page > this.maxPage) {
            new Handler().postDelayed(new CanpaiLoadMoreEndTask(this), 2000);
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
        } else {
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
            loadPage(2, this.page);
        }
    }

    private void loadPage(int msgWhat, int _page) {
        // Each call starts a new thread, so loads started close together may finish in any order.
        new Thread(new CanpaiListLoadTask(this, msgWhat, _page)).start();
    }

    private void loadMaxPage(int msgWhat) {
        new Thread(new CanpaiMaxPageTask(this, msgWhat)).start();
    }
}
