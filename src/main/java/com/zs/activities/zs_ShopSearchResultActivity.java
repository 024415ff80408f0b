/*
 * Shows the results of a search whose full URL comes in the "url" intent extra. getdata requests
 * that URL and copies each entry's id, uid, face, title and info into newsList. It then posts a
 * code to mHandler after 1500 ms: 1 for results, 0 for none, 2 for failure. The handler either
 * shows the list with a new adapter, or hides the list and shows an empty image plus a toast, or
 * shows a failure image. Tapping either image reruns getdata on the stored URL. Leaving the screen
 * cancels requests tagged "ShopSearchResult".
 */
package com.zs.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.app.ascommon.LoadingDialog;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.as.myexception.AsCommonActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.zs.adapters.zs_ShopSearchResultListViewAdapter;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.utils.zs_GetImage;
import com.zs.utils.zs_GetImage.doImageClick;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class zs_ShopSearchResultActivity extends AsCommonActivity {
	@ViewInject(R.id.shopsearchresult_back_img)
	private ImageView mBackImageView;
	@ViewInject(R.id.shopsearchresult_listview)
	ListView mListView;
	@ViewInject(R.id.shopsearchresult_waiceng)
	LinearLayout layout;
	LoadingDialog dialog;
	List<zs_News> newsList = new ArrayList<zs_News>();
	/** Adapter */
	zs_ShopSearchResultListViewAdapter adapter;
	/**
	 * Set once in onCreate and read by getdata and by both retry callbacks.
	 */
	String url = "";
	Gson gson = new Gson();
	zs_GetImage getImage = new zs_GetImage();
	ImageView mEmptyImageView;
	ImageView mFailImageView;
	/**
	 * The codes here differ from the search screen: 0 means empty, 1 means results, 2 means
	 * failure.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch ((Integer) msg.obj) {
			case 0:
				layout.removeView(mEmptyImageView);
				// The list is hidden so the empty image is the only content in the layout.
				mListView.setVisibility(View.GONE);
				getImage.showImage(mEmptyImageView, R.drawable.wushuju, layout);
				getImage.setClicklistener(new doImageClick() {

					@Override
					public void onclick() {
						getdata(url);
					}
				});
				TipsToastHelper.show(zs_ShopSearchResultActivity.this, "暂未找到相关店铺");
				break;
			case 1:
				layout.removeView(mEmptyImageView);
				layout.removeView(mFailImageView);
				// Both images are removed and the list shown again, which undoes an earlier empty
				// or failure state.
				mListView.setVisibility(View.VISIBLE);
				// A new adapter is built on newsList each time results arrive, rather than
				// notifying the old one.
				adapter = new zs_ShopSearchResultListViewAdapter(newsList,
						zs_ShopSearchResultActivity.this);
				mListView.setAdapter(adapter);
				break;
			case 2:
				layout.removeView(mFailImageView);
				getImage.showImage(mFailImageView, R.drawable.wuwang2, layout);
				getImage.setClicklistener(new doImageClick() {

					@Override
					public void onclick() {
						getdata(url);
					}
				});
			default:
				break;
			}
			// Every code ends by closing the dialog opened by the latest getdata call.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zs_activity_shopsearchresult);
		ViewUtils.inject(this);
		// The two images are created once so that removeView finds the same instances before
		// showImage adds them again.
		mEmptyImageView = new ImageView(zs_ShopSearchResultActivity.this);
		mFailImageView = new ImageView(zs_ShopSearchResultActivity.this);
		url = getIntent().getStringExtra("url");
		getdata(url);
	}

	/**
	 * 得到商家搜索结果数据
	 */
	final void getdata(String s) {
		dialog = new LoadingDialog(zs_ShopSearchResultActivity.this);
		dialog.show();
		// The request uses the url field set in onCreate.
		JsonObjectRequest request = new JsonObjectRequest(url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject arg0) {
						zs_State state = gson.fromJson(arg0.toString(),
								zs_State.class);
						List<zs_News> newslist = state.getData().getNewslist();
						for (int i = 0; i < newslist.size(); i++) {
							String id = newslist.get(i).getId();
							String uid = newslist.get(i).getUid();
							String face = newslist.get(i).getFace();
							String title = newslist.get(i).getTitle();
							String info = newslist.get(i).getInfo();
							zs_News news = new zs_News(id, uid, face, title,
									info);
							newsList.add(news);
						}
						Message msg = new Message();
						// The code depends on the size of the reply's list, so a reply with no
						// entries shows the empty image.
						if (newslist.size() != 0) {
							msg.obj = 1;
						} else {
							msg.obj = 0;
						}
						mHandler.sendMessageDelayed(msg, 1500);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						System.out.println("店铺搜索结果------OnError");
						Message message = new Message();
						message.obj = 2;
						mHandler.sendMessageDelayed(message, 1500);
					}
				});
		// This tag must match the one cancelled in onDestroy.
		request.setTag("ShopSearchResult");
		zs_VolleySingleton.getVolleySingleton(getApplicationContext())
				.addToRequestQueue(request);
	}

	/*
	 * 点击事件
	 */
	@OnClick({ R.id.shopsearchresult_back_img })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopsearchresult_back_img:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 销毁时取消本页的请求
	 */
	@Override
	protected void onDestroy() {
		// Cancels by the same tag set in getdata, so replies that arrive after the screen is
		// destroyed are dropped.
		super.onDestroy();
		if (zs_VolleySingleton.getVolleySingleton(getApplicationContext())
				.getRequestQueue() != null) {
			zs_VolleySingleton.getVolleySingleton(getApplicationContext())
					.getRequestQueue().cancelAll("ShopSearchResult");
		}
	};

	@OnItemClick(R.id.shopsearchresult_listview)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {
	}

}
