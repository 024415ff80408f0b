/*
 * Shopping-cart tab activity. On create it registers with the application, checks the login, binds
 * ShopCartAdapter to the list and starts a ShopCartDataLoader thread. Selection is kept in two
 * maps: q_seleted maps row position to a marker, and q_seleted_num holds selected product_ids;
 * toggleSelectAll compares the size of q_seleted_num with the row count to choose between
 * selecting and clearing everything. delShopCart queues a Volley request whose listeners are built
 * with this activity. A checkout result with resultCode 200022 reloads the cart.
 */
package com.apps.myindex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.zs.volley.zs_VolleySingleton;
import com.app.ascommon.LoadingDialog;
import com.as.myexception.AsExceptionApplication;
import com.app.web.WebUtils;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.app.util.RemoteLogger;
import com.app.util.TipsToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class index_c_shopcart extends AsCommonActivity implements OnRefreshListener
{

	SwipeRefreshLayout refreshLayout;
	ShopCartAdapter adapter;
	/**
	 * Request code for the checkout screen; onActivityResult only logs it.
	 */
	static final int REQUEST_CHECKOUT = 1010;
	private ListView listView;
	
	ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
	Context context;
	LoadingDialog loadingDialog;
	
	public ImageView selectAllIcon;
	Map<Integer, String> q_seleted = new HashMap<Integer, String>();// 每行的选中状态，"off" 为未选中
	/**
	 * Key and value are both the product_id, so a product on two rows counts once; its size is
	 * what toggleSelectAll compares with items.size().
	 */
	Map<String, String> q_seleted_num = new HashMap<String, String>();
	private long lastBackTime;
	
	ImageView a_img_no_net = null;
	ImageView a_img_no_date = null;
	
	Handler handler=new ShopCartHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_shopcart);
		context = this;

		// Registers with the same application singleton whose finishAllActivities is called on a
		// double Back.
		AsExceptionApplication.getInstance().addActivity(this);

		selectAllIcon = (ImageView) findViewById(R.id.quan_select_pic);

		// The login check runs before the list is built and before the first load starts.
		check_user_login_IsOk(context);

		listView = (ListView) findViewById(R.id.shop_card_listview);
		adapter = new ShopCartAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShopCartItemClickListener(this));

		// 下拉效果
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorScheme(R.color.my_colors_a, R.color.my_colors_b, R.color.my_colors_c, R.color.my_colors_d);

		((TextView) findViewById(R.id.bottom_text_c)).setTextColor(this.getResources().getColor(R.color.bottom_text_onme_color));
		((ImageView) findViewById(R.id.bottom_img_c)).setImageDrawable(this.getResources().getDrawable(R.drawable.foot_c_on));

		ShopCartTabClickListener icl = new ShopCartTabClickListener(this);
		this.findViewById(R.id.index_a).setOnClickListener(icl);
		this.findViewById(R.id.index_b).setOnClickListener(icl);
		this.findViewById(R.id.index_d).setOnClickListener(icl);
		this.findViewById(R.id.index_e).setOnClickListener(icl);

		this.findViewById(R.id.ShopCart_jiesuan).setOnClickListener(icl);
		this.findViewById(R.id.quan_select).setOnClickListener(icl);

		// 无网络啊，无数据啊
		a_img_no_net = (ImageView) findViewById(R.id.no_net);
		a_img_no_date = (ImageView) findViewById(R.id.no_data);
		a_img_no_net.setOnClickListener(new ShopCartNoNetClickListener(this));
		a_img_no_date.setOnClickListener(new ShopCartRetryClickListener(this));
		
		load_shop_cart();
	}

	@Override
	public void onRefresh()
	{
		// Waits 2000 ms, shorter than the 3000 ms used by the other tabs; the spinner is not reset
		// here.
		new Handler().postDelayed(new ShopCartRefreshTask(this), 2000);

	}

	public void setLoading()
	{
		RemoteLogger.logRemote("开始下拉刷新了" );
		load_shop_cart();

	}
	
	public void toggleSelectAll(){
		final int count = items.size();
		RemoteLogger.logRemote("" + count);
		// Empty cart: show a toast and leave both maps and the total untouched.
		if (count == 0)
		{
			TipsToastHelper.show(context, "");
			return;
		}

		int q_selected_nums = q_seleted_num.size();

		RemoteLogger.logRemote("所选择的产品：q_selected_num=" + q_selected_nums);

		// Example: 3 rows with 2 selected products gives 3 != 2, so every row gets selected; with
		// all 3 selected, the else branch clears them. If two rows share a product_id, the map
		// holds fewer keys than there are rows, so even a full selection takes this select branch.
		if (count != q_selected_nums)
		{
			selectAllIcon.setImageDrawable(this.getResources()
					.getDrawable(R.drawable.check_box_on));

			for (int i = 0; i <= items.size() - 1; i++)
			{
				// Overwrites the row's marker so it is no longer "off", which the field's comment
				// treats as unselected.
				q_seleted.put(i, "");
				String product_id = items.get(i).get("product_id").toString();
				q_seleted_num.put(product_id, product_id);
			}

			// Because every row is now selected, the total is the sum over all items.
			String total_sum = WebUtils.sumPrices(items);
			((TextView) findViewById(R.id.ShopCart_total_price)).setText(total_sum);

		}
		else
		{
			selectAllIcon.setImageDrawable(this.getResources().getDrawable(
					R.drawable.check_box_off));
			for (int i = 0; i <= items.size() - 1; i++)
			{
				q_seleted.put(i, "off");
			}

			// Clearing the map makes the next call see size 0 and select everything again; the
			// total is reset to 0.00 to match.
			q_seleted_num.clear();
			((TextView) findViewById(R.id.ShopCart_total_price)).setText("0.00");

		}
		// Redraws the list after both maps have changed.
		adapter.notifyDataSetChanged();
	};
	

	/**
	 * Each call starts its own loader thread. Refresh, checkout return and create can all trigger
	 * one, and nothing stops loads from overlapping.
	 */
	final void load_shop_cart()
	{

		// 打开线程

		new Thread(new ShopCartDataLoader(this)).start();
	}

	final void delShopCart(String cart_id)
	{
		// The token and cart_id are joined into the query string without encoding, so both must
		// already be URL-safe.
		final String url = "http://api.example/index.php/User_ShopCart/delete?uname_token=" + application.unameToken + "&cart_id=" + cart_id;
		Request request = new ShopCartRequest(this,Request.Method.POST, url, new ShopCartResponseListener(this),new ShopCartErrorListener(this));
		// The request goes onto the app-wide Volley queue; the result arrives later on the
		// listeners, not in this method.
		zs_VolleySingleton.getVolleySingleton(getApplicationContext()).getRequestQueue().add(request);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Same double-Back exit as the other tabs: two presses less than 2000 ms apart finish all
		// activities, and Menu is consumed without action.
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// The request code only produces a log line; the reload below depends on resultCode alone,
		// whatever the request code was.
		switch (requestCode)
		{
		case REQUEST_CHECKOUT:
			RemoteLogger.logRemote("去的时候：你点的是结算");
			break;
		}

		switch (resultCode)
		{
		// data must be non-null for this result code, or getStringExtra throws
		// NullPointerException.
		case 200022:// 付款成功
			RemoteLogger.logRemote("回来时候，付款成功：使用的支付方式为：  user_pay_type="
					+ data.getStringExtra("user_pay_type"));
			load_shop_cart();
			break;
		}

	}
}
