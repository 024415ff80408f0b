/*
 * Shows a paged, pull-to-refresh list. BaozhengjinAdapter draws its rows from the items field, and
 * BaozhengjinHandler fills that field from background tasks. onCreate restores the selected tab
 * from KeyValueStore and highlights it. It then starts the page-count load and the first-page load
 * on separate threads and wires the list, tab, placeholder and item click listeners. Each load
 * passes a message code and a page number. The handler uses the code to decide whether to replace
 * or append items, while page and maxPage decide whether load-more fetches anything.
 */
package com.apps.myindex.ucenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.as.db.KeyValueStore;
import com.app.ascommon.LoadingDialog;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;
import com.listview.refresh.loadmore.XListView;
import com.listview.refresh.loadmore.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ucenter_baozhengjin extends AsCommonActivity implements XListViewListener {
    Context context;
    BaozhengjinAdapter adapter;
    Animation animation;
    /**
     * Keyed by list position. A false entry means that row has already played its entry animation.
     */
    Map<Integer, Boolean> animated;
    LoadingDialog loadingDialog;
    /**
     * Replaced by handler codes 0 and 1, extended by code 2, and read by the adapter by position.
     */
    ArrayList<HashMap<String, Object>> items = new ArrayList();
    XListView listView;
    private int page = 1;
    /**
     * Starts at 1 and is overwritten by the handler's page-count message. Until that message
     * arrives, any load-more is treated as past the last page.
     */
    int maxPage = 1;
    int pageSize = 10;
    /**
     * The values a, y, w and m each highlight one tab. Any other stored value is kept but
     * highlights none.
     */
    String tabType = "a";
    public String logRefreshKey = "log_refresh_time_baozhengjin_2";
    ImageView noNetView = null;
    ImageView noDataView = null;

    Handler handler = new BaozhengjinHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_baozhengjin);
        this.context = this;
        check_user_login_IsOk(this.context);
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.woniu_list_item);
        this.animated = new HashMap();

        KeyValueStore store = new KeyValueStore(this.context);
        String ty = store.load("my_baozhengjin_ty").get("value");
        // An empty stored value falls back to tab a.
        if (ty.equals("")) {
            this.tabType = "a";
        } else {
            this.tabType = ty;
        }
        RemoteLogger.logRemote("交易记录的ty=" + this.tabType);

        // Only the matching tab's text and underline get the highlight colours. The others keep
        // their layout defaults.
        if (this.tabType.equals("a")) {
            ((TextView) findViewById(R.id.bzj_a_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.bzj_a_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        } else if (this.tabType.equals("y")) {
            ((TextView) findViewById(R.id.bzj_y_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.bzj_y_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        } else if (this.tabType.equals("w")) {
            ((TextView) findViewById(R.id.bzj_w_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.bzj_w_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        } else if (this.tabType.equals("m")) {
            ((TextView) findViewById(R.id.bzj_m_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.bzj_m_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        }

        // The page-count result only updates maxPage in the handler, so this can start before the
        // list view and adapter exist.
        loadMaxPage(3);

        this.listView = (XListView) findViewById(R.id.listview);
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.adapter = new BaozhengjinAdapter(this, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setXListViewListener(this);
        this.listView.set_log_refresh(this.logRefreshKey);
        this.listView.setOnItemClickListener(new BaozhengjinItemClickListener(this));
        // One listener instance is shared by all four tab views.
        BaozhengjinTabClickListener tabListener = new BaozhengjinTabClickListener(this);
        findViewById(R.id.bzj_a).setOnClickListener(tabListener);
        findViewById(R.id.bzj_y).setOnClickListener(tabListener);
        findViewById(R.id.bzj_w).setOnClickListener(tabListener);
        findViewById(R.id.bzj_m).setOnClickListener(tabListener);
        this.noNetView = (ImageView) findViewById(R.id.no_net);
        this.noDataView = (ImageView) findViewById(R.id.no_data);
        this.noNetView.setOnClickListener(new BaozhengjinNoNetClickListener(this));
        this.noDataView.setOnClickListener(new BaozhengjinNoDataClickListener(this));

        this.loadingDialog = new LoadingDialog(this);
        // Shown before the first load starts. The handler's code 0 branch dismisses it whether or
        // not the network is available.
        this.loadingDialog.show();

        // Called last, after the adapter and both placeholder images exist, because the handler's
        // code 0 branch uses all of them.
        loadFirstPage();
    }

    final void loadFirstPage() {
        this.page = 1;
        loadPage(0, this.page);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadPage(1, this.page);
    }

    @Override
    public void onLoadMore() {
        this.page++;
        // page is incremented before the check and stays incremented. With maxPage 2 and page 2,
        // page becomes 3, nothing is loaded, and the end task runs after 2000 ms.
        if (this.page > this.maxPage) {
            new Handler().postDelayed(new BaozhengjinLoadMoreEndTask(this), 2000);
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
        } else {
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
            loadPage(2, this.page);
        }
    }

    private void loadPage(int msgWhat, int _page) {
        // Starts a new thread for each request, so overlapping pulls can run at the same time.
        new Thread(new BaozhengjinListLoadTask(this, msgWhat, _page)).start();
    }

    private void loadMaxPage(int msgWhat) {
        new Thread(new BaozhengjinMaxPageTask(this, msgWhat)).start();
    }
}
