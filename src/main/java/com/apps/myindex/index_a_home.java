/*
 * Home activity that shows the product list. onCreate wires up the bottom tabs, the scroll
 * listener on the home scroll view, pull-to-refresh and the no-network and no-data images, then
 * uploads saved error logs and starts the first load. load_index_data fetches page 1 on a
 * background thread. showList then rebuilds the rows on the UI thread and picks which empty-state
 * image to show. Pressing Back twice within two seconds closes every activity.
 */
package com.apps.myindex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.app.ascommon.LoadingDialog;
import com.app.repository.ProductListRepository;
import com.as.myexception.AsCommonActivity;
import com.as.myexception.AsExceptionApplication;
import com.as.myexception.LogUploader;
import com.hc.actionbardemo.ObservableScrollView;
import com.zalravo.qc_yutonghang.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页：商品列表
 */
public class index_a_home extends AsCommonActivity implements OnRefreshListener
{
	/**
	 * Refers to this activity; the loading thread and helper classes use it as the Context.
	 */
	Context context;
	/**
	 * Set by retry handlers before they reload; showList dismisses it if it is still showing.
	 */
	LoadingDialog loadingDialog;
	SwipeRefreshLayout refreshLayout;
	View titleBar, tabBar, searchBar;
	TextView leftTitle, rightTitle;
	ImageView leftIcon, rightIcon;
	ImageView a_img_no_net, a_img_no_date;
	private LinearLayout listLayout;
	private ImageLoader imageLoader;
	/**
	 * Time of the last Back press; it starts at 0, so the first press only shows the toast.
	 */
	private long lastBackTime;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_home);
		context = this;
		((TextView) findViewById(R.id.bottom_text_a)).setTextColor(this.getResources().getColor(R.color.bottom_text_onme_color));
		((ImageView) findViewById(R.id.bottom_img_a)).setImageDrawable(this.getResources().getDrawable(R.drawable.foot_a_on));

		// index_a gets no listener here, so the home tab is not routed through TabSwitcher on this
		// page.
		HomeTabClickListener itcl = new HomeTabClickListener(this);
		this.findViewById(R.id.index_b).setOnClickListener(itcl);
		this.findViewById(R.id.index_c).setOnClickListener(itcl);
		this.findViewById(R.id.index_d).setOnClickListener(itcl);
		this.findViewById(R.id.index_e).setOnClickListener(itcl);

		titleBar = findViewById(R.id.titleBar);
		tabBar = findViewById(R.id.tabBar);
		searchBar = findViewById(R.id.searchBar);
		leftTitle = (TextView) findViewById(R.id.leftTitle);
		rightTitle = (TextView) findViewById(R.id.rightTitle);
		leftIcon = (ImageView) findViewById(R.id.leftIcon);
		rightIcon = (ImageView) findViewById(R.id.rightIcon);
		((ObservableScrollView) findViewById(R.id.home_scroll)).setOnScrollListener(new ScrollAlphaListener(this));

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		// The colors are resource ids that the refresh spinner cycles through.
		refreshLayout.setColorScheme(R.color.my_colors_a, R.color.my_colors_b, R.color.my_colors_c, R.color.my_colors_d);

		a_img_no_net = (ImageView) findViewById(R.id.no_net);
		a_img_no_date = (ImageView) findViewById(R.id.no_data);
		a_img_no_net.setOnClickListener(new HomeRefreshClickListener(this));
		a_img_no_date.setOnClickListener(new HomeRetryClickListener(this));

		listLayout = (LinearLayout) findViewById(R.id.home_list);
		imageLoader = zs_VolleySingleton.getVolleySingleton(context.getApplicationContext()).getImageLoader();
		new LogUploader().uploadSavedLogs(this); // 只在首页检测本地错误记录
		load_index_data();
	}

	final void load_index_data()
	{
		// The token is read on the UI thread before the worker starts, so the thread uses the
		// value from that moment.
		final String token = application.unameToken;
		new Thread(new Runnable()
		{
			public void run()
			{
				ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
				// Page 1 is requested only when the repository reports at least one page;
				// otherwise the empty list makes showList fall back to an empty-state image.
				if (ProductListRepository.getPageCount(context) > 0)
				{
					list = ProductListRepository.getList(context, 1, token);
				}
				// Copied into a final local so the UI-thread Runnable can capture it.
				final ArrayList<HashMap<String, Object>> result = list;
				// View changes must happen on the main thread, so the result is handed back
				// through runOnUiThread.
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						showList(result);
					}
				});
			}
		}).start();
	}

	private void showList(ArrayList<HashMap<String, Object>> list)
	{
		// Old rows are cleared first, so each load replaces the list instead of appending to it.
		listLayout.removeAllViews();
		for (HashMap<String, Object> row : list)
		{
			// Inflated against listLayout for its layout params but not attached; addView below
			// attaches it.
			View item = getLayoutInflater().inflate(R.layout.index_home_item, listLayout, false);
			((TextView) item.findViewById(R.id.home_item_title)).setText(row.get("title").toString());
			((TextView) item.findViewById(R.id.home_item_price)).setText(row.get("price").toString());
			NetworkImageView thumbnail = (NetworkImageView) item.findViewById(R.id.home_item_thumbnail);
			thumbnail.setDefaultImageResId(R.drawable.image_error);
			thumbnail.setErrorImageResId(R.drawable.image_error);
			thumbnail.setImageUrl(row.get("thumbnail").toString(), imageLoader);
			listLayout.addView(item);
		}
		findViewById(R.id.as_my_delay_circle).setVisibility(View.GONE);
		if (loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
		}
		// Both images are hidden first and at most one is shown again, with no network taking
		// precedence: offline with 3 rows still shows the no-network image above the list.
		a_img_no_net.setVisibility(View.GONE);
		a_img_no_date.setVisibility(View.GONE);
		if (!com.app.network.status.NetworkUtil.isNetworkAvailable(context))
		{
			a_img_no_net.setVisibility(View.VISIBLE);
		}
		else if (list.size() == 0)
		{
			a_img_no_date.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh()
	{
		// The reload starts 3000 ms after the pull, and the spinner is hidden at that moment, not
		// when the data arrives.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				refreshLayout.setRefreshing(false);
				load_index_data();
			}
		}, 3000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Stays true for Back and Menu, which marks them handled, so Menu is swallowed.
		boolean FLAG = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms just show the toast again
			// and restart the timer.
			if (System.currentTimeMillis() - lastBackTime < 2000)
			{
				AsExceptionApplication.getInstance().finishAllActivities();
			}
			else
			{
				Toast.makeText(this, "在按一次退出", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			}
		}
		else if (keyCode != KeyEvent.KEYCODE_MENU)
		{
			// Any other key keeps the default handling.
			FLAG = super.onKeyDown(keyCode, event);
		}
		return FLAG;
	}
}
