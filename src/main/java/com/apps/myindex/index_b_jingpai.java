/*
 * Activity for the jingpai tab. It highlights its own bottom tab, wires the other four tabs to one
 * IndexTabClickListener, binds the list to JingpaiAdapter and starts a JingpaiDataLoader thread on
 * create. Pull-to-refresh posts a JingpaiRefreshTask after three seconds, and the no-network and
 * no-data images each get their own retry listener. The adapter's timer is started in onResume and
 * stopped in onPause and onDestroy. Pressing Back twice within two seconds finishes every activity
 * through the application singleton.
 */
package com.apps.myindex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ascommon.LoadingDialog;
import com.as.myexception.AsExceptionApplication;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class index_b_jingpai extends AsCommonActivity implements OnRefreshListener
{
	SwipeRefreshLayout refreshLayout;
	ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	JingpaiAdapter adapter;
	Context context;
	LoadingDialog loadingDialog;
	String endMark = "0";
	private ListView listView;
	Timer timer = new Timer();
	int ticksBeforeReload = 1;
	JingpaiCountdownTask countdownTask = null;
	ImageView a_img_no_net = null;
	ImageView a_img_no_date = null;
	private long lastBackTime;
	
	Handler handler=new JingpaiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_jingpai);
		context = this;
		((TextView) findViewById(R.id.bottom_text_b)).setTextColor(this.getResources().getColor(R.color.bottom_text_onme_color));
		((ImageView) findViewById(R.id.bottom_img_b)).setImageDrawable(this.getResources().getDrawable(R.drawable.foot_b_on));

		IndexTabClickListener itcl = new IndexTabClickListener(this);
		this.findViewById(R.id.index_a).setOnClickListener(itcl);
		this.findViewById(R.id.index_c).setOnClickListener(itcl);
		this.findViewById(R.id.index_d).setOnClickListener(itcl);
		this.findViewById(R.id.index_e).setOnClickListener(itcl);

		listView = (ListView) findViewById(R.id.myindex_main_listview);
		adapter = new JingpaiAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JingpaiItemClickListener(this));

		// 下拉效果
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.my_colors_a, R.color.my_colors_b, R.color.my_colors_c, R.color.my_colors_d);

		// 无网络啊，无数据啊
		a_img_no_net = (ImageView) findViewById(R.id.no_net);
		a_img_no_date = (ImageView) findViewById(R.id.no_data);
		a_img_no_net.setOnClickListener(new JingpaiNoNetClickListener(this));
		a_img_no_date.setOnClickListener(new JingpaiRetryClickListener(this));

		loadData();
	}

	@Override
	public void onRefresh()
	{
		// A new Handler delays the refresh task by 3000 ms. The spinner is not reset here.
		new Handler().postDelayed(new JingpaiRefreshTask(this), 3000);
	}

	/**
	 * Public reload entry; it does exactly what loadData does.
	 */
	public void setLoading()
	{
		loadData();
	}

	/**
	 * Each call starts a separate thread with nothing to stop the last one, so quick repeated
	 * refreshes can run loaders side by side.
	 */
	final void loadData()
	{

		// 打开线程

		new Thread(new JingpaiDataLoader(this)).start();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (adapter != null)
		{
			adapter.startTimer();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (adapter != null)
		{
			adapter.stopTimer();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (adapter != null)
		{
			adapter.stopTimer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// FLAG true means the key is consumed. Back and Menu are both consumed, and Menu does
		// nothing; only other keys reach the superclass.
		boolean FLAG = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// lastBackTime starts at 0, so the first Back always shows the toast. Example: a press
			// at 10000 ms stores 10000; a second press at 11500 gives 1500 < 2000 and closes all
			// activities, while one at 12500 only shows the toast again and restarts the window.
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
		else if (keyCode == KeyEvent.KEYCODE_MENU)
		{

		}
		else
		{
			FLAG = super.onKeyDown(keyCode, event);
		}
		return FLAG;
	}
}
