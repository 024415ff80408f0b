/*
 * Shows a paged, pull-to-refresh list with three tabs. onCreate reads the tab saved under
 * my_jiaoyijilu_type from KeyValueStore, highlights that tab, starts the page-count load and wires
 * the list, tab and placeholder listeners. It then shows the loading dialog and loads page 1. Each
 * load runs on a new thread through JiaoyijiluListLoadTask or JiaoyijiluMaxPageTask, tagged with a
 * message code: 0 first load, 1 refresh, 2 load more, 3 page count. The page field advances on
 * load-more, and maxPage limits how far it may go.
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

public class ucenter_jiaoyijilu extends AsCommonActivity implements XListViewListener {
    Context context;
    JiaoyijiluAdapter adapter;
    Animation animation;
    Map<Integer, Boolean> animated;
    LoadingDialog loadingDialog;
    ArrayList<HashMap<String, Object>> items = new ArrayList();
    XListView listView;
    private int page = 1;
    int maxPage = 1;
    int pageSize = 10;
    /**
     * The values all, zhichu and shouru each highlight one tab. Any other stored value is kept but
     * highlights none.
     */
    String tabType = "all";
    public String logRefreshKey = "log_refresh_time_jiaoyijilu_1";
    ImageView noNetView = null;
    ImageView noDataView = null;

    Handler handler = new JiaoyijiluHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucenter_jiaoyijilu);
        this.context = this;
        check_user_login_IsOk(this.context);
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.woniu_list_item);
        this.animated = new HashMap();

        KeyValueStore store = new KeyValueStore(this.context);
        String jiaoyijilu_type = store.load("my_jiaoyijilu_type").get("value");
        // An empty stored value falls back to the all tab.
        if (jiaoyijilu_type.equals("")) {
            this.tabType = "all";
        } else {
            this.tabType = jiaoyijilu_type;
        }
        RemoteLogger.logRemote("交易记录的type=" + this.tabType);

        // Only the matching tab's text and underline receive the highlight colours.
        if (this.tabType.equals("all")) {
            ((TextView) findViewById(R.id.jiaoyi_all_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.jiaoyi_all_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        } else if (this.tabType.equals("zhichu")) {
            ((TextView) findViewById(R.id.jiaoyi_zhichu_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.jiaoyi_zhichu_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        } else if (this.tabType.equals("shouru")) {
            ((TextView) findViewById(R.id.jiaoyi_shouru_text)).setTextColor(getResources().getColor(R.color.help_text_color));
            ((TextView) findViewById(R.id.jiaoyi_shouru_line)).setBackgroundColor(getResources().getColor(R.color.help_line_color));
        }

        // Started before the list view exists, on its own thread, separate from the first page
        // load below.
        loadMaxPage(3);

        this.listView = (XListView) findViewById(R.id.listview);
        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.adapter = new JiaoyijiluAdapter(this, this);
        this.listView.setAdapter(this.adapter);
        this.listView.setXListViewListener(this);
        this.listView.set_log_refresh(this.logRefreshKey);
        this.listView.setOnItemClickListener(new JiaoyijiluItemClickListener(this));
        // One listener instance is shared by the three tab views.
        JiaoyijiluTabClickListener tabListener = new JiaoyijiluTabClickListener(this);
        findViewById(R.id.jiaoyi_all).setOnClickListener(tabListener);
        findViewById(R.id.jiaoyi_zhichu).setOnClickListener(tabListener);
        findViewById(R.id.jiaoyi_shouru).setOnClickListener(tabListener);

        this.noNetView = (ImageView) findViewById(R.id.no_net);
        this.noDataView = (ImageView) findViewById(R.id.no_data);
        this.noNetView.setOnClickListener(new JiaoyijiluNoNetClickListener(this));
        this.noDataView.setOnClickListener(new JiaoyijiluNoDataClickListener(this));

        this.loadingDialog = new LoadingDialog(this);
        // Shown before the first load, so the screen is covered while page 1 is fetched.
        this.loadingDialog.show();

        // Called last, so the adapter, placeholders and dialog all exist before any result can be
        // handled.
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
        // page is incremented before the check and not restored. With maxPage 4 and page 4, page
        // becomes 5, no request is made, and the end task runs after 2000 ms.
        if (this.page > this.maxPage) {
            new Handler().postDelayed(new JiaoyijiluLoadMoreEndTask(this), 2000);
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
        } else {
            RemoteLogger.logRemote("===>page_now=" + this.page);
            RemoteLogger.logRemote("===>maxpage=" + this.maxPage);
            loadPage(2, this.page);
        }
    }

    private void loadPage(int msgWhat, int _page) {
        // Each call starts a new thread, so a refresh and a load-more can run at the same time.
        new Thread(new JiaoyijiluListLoadTask(this, msgWhat, _page)).start();
    }

    private void loadMaxPage(int msgWhat) {
        new Thread(new JiaoyijiluMaxPageTask(this, msgWhat)).start();
    }
}
