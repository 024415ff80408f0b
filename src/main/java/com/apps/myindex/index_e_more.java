/*
 * Activity for the "more" tab. It highlights its own bottom tab, shows the app's version name, and
 * sends clicks from the other tabs, the more_* rows, the test rows and the update row to one
 * MoreClickListener. Pull-to-refresh runs a MoreRefreshTask after three seconds, and setLoading
 * has no body. Pressing Back twice within two seconds finishes all activities.
 */
package com.apps.myindex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.as.db.KeyValueStore;
import com.as.myexception.AsExceptionApplication;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;

public class index_e_more extends AsCommonActivity implements OnRefreshListener
{
	Context context;
	SwipeRefreshLayout refreshLayout;
	private long lastBackTime;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_more);
		context = this;
		// Logs only whether the token is set, never its value.
		RemoteLogger.logRemote("" + (application.unameToken != null ? "***" : "null"));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container); // 下拉效果
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.my_colors_a, R.color.my_colors_b, R.color.my_colors_c, R.color.my_colors_d);

		((TextView) findViewById(R.id.bottom_text_e)).setTextColor(this.getResources().getColor(R.color.bottom_text_onme_color));
		((ImageView) findViewById(R.id.bottom_img_e)).setImageDrawable(this.getResources().getDrawable(R.drawable.foot_e_on));

		String soft_version = getVersionName(); // 获取版本名称
		((TextView) findViewById(R.id.soft_version)).setText("" + soft_version);

		MoreClickListener itcl = new MoreClickListener(this);
		this.findViewById(R.id.index_a).setOnClickListener(itcl);
		this.findViewById(R.id.index_b).setOnClickListener(itcl);
		this.findViewById(R.id.index_c).setOnClickListener(itcl);
		this.findViewById(R.id.index_d).setOnClickListener(itcl);

		this.findViewById(R.id.more_kefu).setOnClickListener(itcl);
		this.findViewById(R.id.more_aboutus).setOnClickListener(itcl);
		this.findViewById(R.id.more_xieyi).setOnClickListener(itcl);
		this.findViewById(R.id.more_message).setOnClickListener(itcl);
		this.findViewById(R.id.more_help).setOnClickListener(itcl);
		this.findViewById(R.id.test_list_data).setOnClickListener(itcl);
		this.findViewById(R.id.test_dianpuu).setOnClickListener(itcl);
		((RelativeLayout) findViewById(R.id.update_soft_click)).setOnClickListener(itcl);
		KeyValueStore kv = new KeyValueStore(context);
		// Sets help_nav_id_data to "0" every time this screen is created.
		kv.saveOrUpdate("help_nav_id_data", "0", "");
	}

	/**
	 * Reads versionName for this app's own package. On any exception, including
	 * NameNotFoundException, the stack trace is printed and name keeps its initial value.
	 */
	public String getVersionName()
	{
		String name = "";
		try
		{
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo;
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			name = packInfo.versionName;

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return name;
	}

	@Override
	public void onRefresh()
	{
		// Waits 3000 ms on a new Handler; the spinner is not reset here.
		new Handler().postDelayed(new MoreRefreshTask(this), 3000);
	}

	/**
	 * Has no body, so a reload through this tab changes nothing.
	 */
	public void setLoading()
	{

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// FLAG true consumes the key. A second Back within 2000 ms of the first finishes all
		// activities, Menu is swallowed, and other keys go to the superclass.
		boolean FLAG = true;

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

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
