/*
 * Runs the search screen: on start it fetches a list of entries and shows them in a grid, and it
 * sends typed queries on to a search. Each network reply is turned into an Integer code in msg.obj
 * and posted to mHandler after 1500 ms: 0 fills the grid, 1 shows a failure image, 2 shows an
 * empty image. Both images retry showGridView when tapped. The cancel button's text and the mode
 * label mShopTextView act as shared state: onTextChanged flips the button, the pop window sets the
 * label, and the button's click reads both to choose searchBaby or searchShop. Tapping a grid item
 * saves its nav and title in KeyValueStore.
 */
package com.zs.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.app.as.db.KeyValueStore;
import com.app.ascommon.LoadingDialog;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.zs.adapters.zs_SearchGridViewAdapter;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.myview.zs_PopView2;
import com.zs.utils.zs_GetImage;
import com.zs.utils.zs_GetImage.doImageClick;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class zs_ShopSearchActivity extends AsCommonActivity implements
		TextWatcher {
	@ViewInject(R.id.text_shopsearchname)
	TextView mShopTextView;
	@ViewInject(R.id.text_shopsearchcancle)
	TextView mCancleTextView;
	@ViewInject(R.id.edit_shopsearchinsert)
	EditText mInserEditText;
	@ViewInject(R.id.gridview_shopsearch)
	GridView mGridView;
	@ViewInject(R.id.linearlayout_shopsearch)
	private LinearLayout layout;
	@ViewInject(R.id.waicenglinear)
	LinearLayout outerLayout;
	LoadingDialog dialog;
	/**
	 * Read from the "flag" intent extra, with 0 as the default. Only 0 lets the header open the
	 * pop window and gives a product search without uid; any other value makes searchBaby add uid.
	 */
	private int flag;
	private zs_PopView2 popView2 = null;
	private String uid = "";
	Gson gson = new Gson();
	/**
	 * Filled by showGridView replies and shared with the grid adapter, so grid positions index
	 * straight into it in onItemClick.
	 */
	List<zs_News> newsList = new ArrayList<zs_News>();
	ImageView failImageView;
	ImageView emptyImageView;
	zs_GetImage getImage = new zs_GetImage();
	/**
	 * Adapter
	 */
	zs_SearchGridViewAdapter adapter;
	/**
	 * Runs on the main thread, so the Volley callbacks change views only through these codes.
	 * After any code the current loading dialog is dismissed.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch ((Integer) msg.obj) {
			case 0:
				outerLayout.removeView(failImageView);
				outerLayout.removeView(emptyImageView);
				// The adapter is made on the first data reply; later replies only notify it,
				// because the new entries are appended to the same newsList.
				if (adapter == null) {
					adapter = new zs_SearchGridViewAdapter(
							zs_ShopSearchActivity.this, newsList);
					mGridView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				break;
			case 1:
				// The image is removed before showImage places it in outerLayout again, so repeated
				// retries leave only one failure image.
				outerLayout.removeView(failImageView);
				getImage.showImage(failImageView, R.drawable.wuwang2, outerLayout);
				getImage.setClicklistener(new doImageClick() {

					@Override
					public void onclick() {
						showGridView();
					}
				});

				break;
			// Code 2 comes from a reply whose list is empty.
			case 2:
				outerLayout.removeView(emptyImageView);
				getImage.showImage(emptyImageView, R.drawable.wushuju, outerLayout);
				getImage.setClicklistener(new doImageClick() {

					@Override
					public void onclick() {
						showGridView();
					}
				});

			default:
				break;
			}
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zs_activity_shopsearch);
		ViewUtils.inject(this);
		// A transparent selector hides the default highlight on a pressed grid cell.
		mGridView.setSelector( new  ColorDrawable( Color.TRANSPARENT )); 
		initView();
	}

	private void initView() {
		uid = getIntent().getStringExtra("uid");
		flag = getIntent().getIntExtra("flag", 0);
		failImageView = new ImageView(this);
		emptyImageView = new ImageView(this);
		popView2 = new zs_PopView2(zs_ShopSearchActivity.this);
		mInserEditText.addTextChangedListener(this);
		mCancleTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button reads "搜索" only while the input has text, as set by onTextChanged.
				// Otherwise it reads "取消" and closes the screen.
				if (mCancleTextView.getText().equals("搜索")) {
					if (mShopTextView.getText().equals("产品")) {
						searchBaby(mInserEditText.getText().toString());
					} else {
						searchShop(mInserEditText.getText().toString());
					}
					// Clearing the input fires onTextChanged with empty text, so the button goes
					// back to "取消".
					mInserEditText.setText("");
				} else {
					finish();
				}
			}
		});
		showGridView();
	}

	/**
	 * 展示商铺首页数据填充GridView
	 */
	final void showGridView() {
		// Each call makes a new dialog and keeps it in the field, so the handler dismisses the one
		// from the latest request.
		dialog = new LoadingDialog(this);
		dialog.show();
		JsonObjectRequest request = new JsonObjectRequest("http://shop.example/index.php/SouSuo", null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject arg0) {
						zs_State state = gson.fromJson(arg0.toString(),
								zs_State.class);
						List<zs_News> newslist = state.getData().getNewslist();
						Message msg = new Message();
						// An empty list maps to code 2, and any other list to code 0 once its
						// items are copied.
						if (newslist.size() == 0) {
							msg.obj = 2;
						} else {
							for (int i = 0; i < newslist.size(); i++) {
								int nav = newslist.get(i).getNav();
								String title = newslist.get(i).getTitle();
								String pic = newslist.get(i).getPic();
								// Only nav, title and pic are kept from each entry, which is what
								// the grid and onItemClick read.
								newsList.add(new zs_News(nav, title, pic));
							}
							msg.obj = 0;
						}
						// The 1500 ms delay keeps the loading dialog up for that long after the
						// reply arrives, whether it succeeded or failed.
						mHandler.sendMessageDelayed(msg, 1500);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						System.out.println("搜索框下griview------OnError");
						Message message = new Message();
						message.obj = 1;
						mHandler.sendMessageDelayed(message, 1500);
					}
				});
		// This tag must match the one cancelled in onDestroy.
		request.setTag("ShopSearch");
		zs_VolleySingleton.getVolleySingleton(getApplicationContext())
				.addToRequestQueue(request);
	}

	/*
	 * 点击事件
	 */
	@OnClick({ R.id.linearlayout_shopsearch })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearlayout_shopsearch: {
			// The pop window for switching between product and shop search only opens when flag is
			// 0.
			if (flag == 0) {
				showPopwindow();
			}

		}
			break;
		default:
			break;
		}

	}

	/*
	 * 弹窗
	 */
	@SuppressLint("NewApi")
	private void showPopwindow() {
		if (popView2 != null) {
			popView2.showAsDropDown(mShopTextView, -40, 20, Gravity.LEFT);
		}
	}

	// 点击弹窗事件
	public void OnclickTestListener(View v) {
		switch (v.getId()) {
		case R.id.popwindow2_relativelayout: {
			mShopTextView.setText("产品");
			break;
		}
		case R.id.popwindow2_relativelayout2: {
			mShopTextView.setText("商铺");
			break;
		}
		default:
			break;
		}
		if (popView2 != null) {
			popView2.dismiss();
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Typing "a" sets the button to "搜索"; deleting back to empty text sets it to "取消".
		mCancleTextView.setText("搜索");
		if (mInserEditText.getText().toString().equals("")) {
			mCancleTextView.setText("取消");
		}
	}

	/**
	 * 跳转到商家搜索结果页面
	 */
	final void searchShop(String s) {
		String url = "";
		try {
			// Both the search type and the query are URL-encoded as UTF-8, so a query "a b" goes
			// out as "a+b". The URL reaches zs_ShopSearchResultActivity through the "url" extra.
			url = "http://shop.example/index.php/SouSuo/search?search_type="
					+ URLEncoder.encode("商铺", "utf-8") + "&q="
					+ URLEncoder.encode(s, "utf-8");
			Intent intent = new Intent(zs_ShopSearchActivity.this,
					zs_ShopSearchResultActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 跳转到宝贝搜索页面
	 */
	final void searchBaby(String s) {
		String url = "";
		try {
			if (flag == 0) {
				url = "http://shop.example/index.php/SouSuo/search?search_type="
						+ URLEncoder.encode("宝贝", "utf-8")
						+ "&q="
						+ URLEncoder.encode(s, "utf-8");
			} else {
				// When flag is not 0 the query needs uid. With an empty uid, a toast is shown and
				// nothing is built.
				if (uid.equals("")) {
					TipsToastHelper.show(this, "正在加载数据");
					return;
				}
				url = "http://shop.example/index.php/SouSuo/search?search_type="
						+ URLEncoder.encode("宝贝", "utf-8")
						+ "&q="
						+ URLEncoder.encode(s, "utf-8") + "&uid=" + uid;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 销毁时取消本页的请求
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The queue is checked for null before cancelling, so the screen can close even if no
		// queue exists.
		if (zs_VolleySingleton.getVolleySingleton(getApplicationContext())
				.getRequestQueue() != null) {
			zs_VolleySingleton.getVolleySingleton(getApplicationContext())
					.getRequestQueue().cancelAll("ShopSearch");
		}
	};

	@OnItemClick(R.id.gridview_shopsearch)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Safe to index because the adapter was built on this same newsList.
		zs_News pro = newsList.get(position);
		KeyValueStore store = new KeyValueStore(this);
		// nav is stored as text, so nav 5 is saved as "5".
		store.saveOrUpdate("select_product_nav", pro.getNav() + "", "选择的产品栏目nav");
        store.saveOrUpdate("select_product_nav_title", pro.getTitle(), "选择的产品栏目nav标题");
        // Selecting an item also resets the stored sort field to "moren".
        store.saveOrUpdate("product_select_paixu", "moren", "产品【筛选排序】字段");
	}

}
