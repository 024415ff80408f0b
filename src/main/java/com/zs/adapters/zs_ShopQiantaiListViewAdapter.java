/*
 * Binds product rows showing a title, a price, a struck-through market price, a thumbnail, and a
 * per-row toggle icon driven by getIs_product_shoucang. Tapping the icon picks one of two
 * endpoints from the current flag and builds a GET URL with uname_token and the product id. The
 * request goes through the shared Volley queue under the tag "ShopQiantai". On success, the
 * response is parsed with Gson into zs_State and its res_info is shown as a toast. A Message
 * carrying the row index and the flag is then sent to the supplied handler. Nothing here changes
 * the flag itself, so the icon only switches once the handler's owner updates the list and
 * redraws, for example through onDateChange.
 */
package com.zs.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.google.gson.Gson;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

public class zs_ShopQiantaiListViewAdapter extends BaseAdapter {

	/**
	 * One Gson instance is shared by every response parse in this adapter.
	 */
	Gson gson = new Gson();
	List<zs_News> newslist;
	private LayoutInflater mInflater;
	Context mContext;
	String uname_token;//用户令牌

	/**
	 * Receives one Message per successful toggle response. Volley delivers responses on the main
	 * thread by default, so sendMessage is called from there.
	 */
	Handler handler;

	public zs_ShopQiantaiListViewAdapter(List<zs_News> newslist,
			Context context, String uname_token, Handler handler) {
		super();
		this.newslist = newslist;
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.uname_token = uname_token;
		this.handler = handler;

	}

	public void onDateChange(List<zs_News> newslist) {
		this.newslist = newslist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return newslist.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.zs_activity_shopqiantai_listviewitem, null);
			holder.mNameTextView = (TextView) convertView
					.findViewById(R.id.shopqiantai_list_bodytext1);

			holder.mPriceTextView = (TextView) convertView
					.findViewById(R.id.shopqiantai_list_price2);

			holder.mShichangjaiTextView = (TextView) convertView
					.findViewById(R.id.shopqiantai_list_shichangjia1);

			holder.mShichangpriceTextView = (TextView) convertView
					.findViewById(R.id.shopqiantai_list_shichangjia2);

			holder.mYuanTextView = (TextView) convertView
					.findViewById(R.id.shopqiantai_list_shichangjia3);

			holder.mShoucangImageView = (ImageView) convertView
					.findViewById(R.id.shopqiantai_list_shouchang);

			holder.mHeadImageView = (NetworkImageView) convertView
					.findViewById(R.id.shopqiantai_list_bodyimg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the listener can capture it. The click reads this entry's flag at click time,
		// not at bind time.
		final zs_News news = newslist.get(i);

		holder.mNameTextView.setText(news.getTitle());
		holder.mPriceTextView.setText(news.getPrice() + "");
		holder.mShichangpriceTextView.setText(news.getShichang_price() + "");
		// 是否收藏
		if (news.getIs_product_shoucang() == 0) {
			holder.mShoucangImageView
					.setImageResource(R.drawable.shoucang_gray);// 未收藏
		} else {
			holder.mShoucangImageView
					.setImageResource(R.drawable.shoucang_blue);// 已收藏
		}
		// A new listener is attached on every bind, replacing the one the recycled row carried, so
		// a click acts on the entry currently shown.
		holder.mShoucangImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 根据原有的状态改变状态
				if (news.getIs_product_shoucang() == 0) {// 未收藏->收藏
					String url = "http://app.example/index.php/UserProductShoucang/app_add?uname_token="
							+ uname_token + "&product_id=" + news.getId();
					changeState(url);
				} else {// 已收藏
					String url = "http://app.example/index.php/UserProductShoucang/app_quxiao_shoucang?uname_token="
							+ uname_token + "&product_id=" + news.getId();

					changeState(url);

				}

			}

			private void changeState(String url) {

				// A null request body makes this JsonObjectRequest a GET.
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
						url, null, new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject arg0) {
								// 根据JSON数据信息弹出提示
								zs_State state = gson.fromJson(arg0.toString(),
										zs_State.class);
								String content = state.getData().getRes_info();
								TipsToastHelper.show(mContext, content);

								// obj is the boxed Integer 0, arg1 is the row index, and arg2 is
								// the flag read when the response arrives. Example: tapping row 3
								// with flag 0 sends arg1 3 and arg2 0.
								Message msg = new Message();
								msg.obj = 0;
								msg.arg1 = i;
								msg.arg2 = newslist.get(i)
										.getIs_product_shoucang();
								handler.sendMessage(msg);
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError arg0) {
								// On failure only a log line is printed. No message reaches the
								// handler, so the icon keeps its state.
								System.out.println("OnError");
							}
						});
				// The tag groups these requests so they can be cancelled together through the
				// queue's cancelAll.
				jsonObjectRequest.setTag("ShopQiantai");
				zs_VolleySingleton.getVolleySingleton(
						mContext.getApplicationContext()).addToRequestQueue(
						jsonObjectRequest);

			}
		});
		// setFlags replaces every paint flag with strike-through alone, so the setAntiAlias calls
		// below add anti-aliasing back.
		holder.mShichangjaiTextView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		holder.mShichangpriceTextView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		holder.mYuanTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		holder.mShichangjaiTextView.getPaint().setAntiAlias(true);

		holder.mShichangpriceTextView.getPaint().setAntiAlias(true);

		holder.mYuanTextView.getPaint().setAntiAlias(true);

		// The thumbnail URL is loaded through the application-context image loader, and
		// image_error is used as the placeholder.
		holder.mHeadImageView.setImageUrl(
				news.getThumbnail(),
				zs_VolleySingleton.getVolleySingleton(
						mContext.getApplicationContext()).getImageLoader());

		holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);
		return convertView;
	}

	class ViewHolder {

		TextView mNameTextView;
		TextView mPriceTextView;
		TextView mShichangjaiTextView;
		TextView mShichangpriceTextView;
		TextView mYuanTextView;
		ImageView mShoucangImageView;

		NetworkImageView mHeadImageView;
	}
}
