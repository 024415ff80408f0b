/*
 * Shows a seller's order list, one row per order, and lets the seller act on each row. getView
 * fills a recycled row from the order at its position and picks the status label and action
 * buttons from the order's state number. The buttons either open another screen with the token and
 * order id, or send a Volley GET through the shared request queue. When a refund decision
 * succeeds, the adapter does not change the list itself: it posts a Message to the Handler it was
 * given, and the owner of that Handler must update the data and call onDateChange.
 */
package com.zs.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.google.gson.Gson;
import com.zs.activities.zs_SalerSendGoodsActivity;
import com.zs.activities.zs_SendMessageActivity;
import com.zs.activities.zs_WebView_DDXQActivity;
import com.zs.entities.zs_Data;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

/**     
 * 类名称：zs_ManageOrderListViewAdapter<br> 
 * 类描述：订单管理listview适配器<br> 
 */

public class zs_ManageOrderListViewAdapter extends BaseAdapter {

	/**
	 * Backing data; getCount, getItem and getView all index into it, so it must not be null.
	 */
	private List<zs_News> newslist;

	private LayoutInflater mInflater;

	Context mContext;
	
	Gson gson;
	
	/**
	 * Token sent as the uname_token query parameter on every request and detail page built here.
	 */
	String uName_token;
	
	/**
	 * Receives refund results: arg1 is 0 after a refusal and 1 after an agreement, and arg2 is the
	 * row position.
	 */
	Handler mHandler;

	/**
	 * mContext is also cast to Activity when the ship button is pressed, so it must be an Activity
	 * for that button to work.
	 */
	public zs_ManageOrderListViewAdapter(List<zs_News> newslist, Context mContext,String uName_token,Handler mHandler) {
		this.newslist = newslist;
		this.mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.uName_token = uName_token;
		this.mHandler = mHandler;
		gson = new Gson();
	}

	/**
	 * Replaces the list reference and redraws every visible row; the new list is not copied.
	 */
	public void onDateChange(List<zs_News> newslist) {
		this.newslist = newslist;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int position) {
		return newslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A new row is inflated and its views are looked up once, then kept in a ViewHolder tag; a
		// recycled row reuses that holder.
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.zs_activity_manageorder_listviewitem, null);
			holder.mShopName = (TextView) convertView.findViewById(R.id.manageorder_list_headtext);
			holder.mheadtext1 = (TextView) convertView.findViewById(R.id.manageorder_list_headtext2);
			holder.mheadtext2 = (TextView) convertView.findViewById(R.id.manageorder_list_headtext3);
			holder.mheadtext3 = (TextView) convertView.findViewById(R.id.manageorder_list_headtext4);
			holder.mBodytext1 = (TextView) convertView.findViewById(R.id.manageorder_list_bodytext1);
			holder.mBodytext2 = (TextView) convertView.findViewById(R.id.manageorder_list_bodytext3);
			holder.mBodytext3 = (TextView) convertView.findViewById(R.id.manageorder_list_xiadanshijian2);
			holder.mBodytext4 = (TextView) convertView.findViewById(R.id.manageorder_list_shifukuan2);
			holder.mShopPic = (NetworkImageView) convertView.findViewById(R.id.manageorder_list_bodyimg);
			
			holder.mLJFH = (TextView) convertView.findViewById(R.id.manageorder_lijifahuo);
			holder.mDDXQ = (TextView) convertView.findViewById(R.id.manageorder_dingdanxiangqing);
			holder.mSXMJ = (TextView) convertView.findViewById(R.id.manageorder_sixinmaijia);

			holder.mTYTK = (TextView) convertView.findViewById(R.id.manageorder_tongyituikuan);
			holder.mBTYTK = (TextView) convertView.findViewById(R.id.manageorder_butongyituikuan);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Captured as final so the click listeners below act on this row's order even after the
		// row is recycled.
		final zs_News news = newslist.get(position);
		
		holder.mShopName.setText(news.getProduct_title());
		

		// Every branch sets all three action buttons and the status text, because a recycled row
		// would otherwise keep the previous order's buttons. For example, a row that showed state
		// 3 and is reused for state 1 has both refund buttons hidden again by the final branch.
		if (news.getOrder_state() == 2) {
			holder.mTYTK.setVisibility(View.GONE);
			holder.mBTYTK.setVisibility(View.GONE);
			holder.mheadtext1.setText("已收货");
			holder.mLJFH.setVisibility(View.GONE);
			// A received order whose is_pingfen is 0 gets a longer label that replaces the plain
			// one set just above.
			if ((news.getIs_pingfen()==0)) {
				holder.mheadtext1.setText("已收货(未评分)");
			}
		} else if (news.getOrder_state() == 4) {
			holder.mLJFH.setVisibility(View.GONE);
			holder.mTYTK.setVisibility(View.GONE);
			holder.mBTYTK.setVisibility(View.GONE);
			holder.mheadtext1.setText("同意退款");
		} else if (news.getOrder_state() == 3) {
			holder.mheadtext1.setText("申请退款");
			holder.mTYTK.setVisibility(View.VISIBLE);
			holder.mLJFH.setVisibility(View.GONE);
			holder.mBTYTK.setVisibility(View.VISIBLE);		
		} else {
			// Any state other than 2, 3 or 4 lands here; 1 hides the ship button, and every other
			// value, such as 0, shows it.
			holder.mTYTK.setVisibility(View.GONE);
			holder.mBTYTK.setVisibility(View.GONE);
			if (news.getOrder_state() == 1) {
				holder.mheadtext1.setText("已发货");
				holder.mLJFH.setVisibility(View.GONE);
			} else {
				holder.mLJFH.setVisibility(View.VISIBLE);
				holder.mheadtext1.setText("待发货");
			}
		}

		// 订单详情
		holder.mDDXQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The detail page is a web page opened in an in-app WebView screen, with the token
				// and order id in the query string.
				String url = "http://app.tradehub.example/index.php"
						+ "/User_MySellPro/details?uname_token=" + uName_token
						+ "&order_id=" + news.getId();
				Intent intent = new Intent(mContext, zs_WebView_DDXQActivity.class);
				intent.putExtra("content_url", url);
				mContext.startActivity(intent);

			}
		});
		
		//立即发货
		holder.mLJFH.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(mContext,
						zs_SalerSendGoodsActivity.class);
				// The row position travels with the request so the caller's onActivityResult,
				// which gets request code 0, can find the row that shipped.
				intent.putExtra("position", position);
				intent.putExtra("order_id", news.getId());
				((Activity) mContext).startActivityForResult(intent, 0);
				
			}
		});
		
		//不同意退款
		holder.mBTYTK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("是否不同意退货").setCancelable(false)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, int id) {
								// Only the dialog button labelled to confirm sends the request;
								// the other button just closes the dialog.
								String url = "http://app.tradehub.example/index.php" + "/User_MySellPro/not_tuikuan?uname_token=" + uName_token + "&order_id=" + news.getId();
								
								JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>(){
						    		
						    		@Override
									public void onResponse(JSONObject response) {
									
										// Both res_code and res_info come from the nested data
										// object, and res_info is shown to the user whether or not
										// the call succeeded.
										zs_State mState = gson.fromJson(response.toString(), zs_State.class);
										zs_Data data = mState.getData();
										int res_code = data.getRes_code();
										String res_info = data.getRes_info();
										TipsToastHelper.show(mContext, res_info);
										// Only a res_code of 0 counts as success; other codes just
										// show the message and leave the row as it is.
										if ((res_code == 0)) {
											Message msg = new Message();
											msg.arg1 = 0;
											msg.arg2 = position;
											mHandler.sendMessage(msg);
										}
									}
						    	}, new Response.ErrorListener(){

									@Override
									public void onErrorResponse(
											VolleyError error) {
										System.out.println("OnError");
									}
						    		
						    	});
								// The queue comes from the application context, so it does not
								// hold on to the Activity.
								zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
								
							}
						})
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		
		
		//同意退款
		holder.mTYTK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("请查看订单详情中的快递信息、确认收到退还的货物之后,点击同意，如果你未收到返还的货物而点击同意退款引发的后果自负").setCancelable(false)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, int id) {
								
								// Works the same way as the refusal request above, except for the
								// endpoint and a message arg1 of 1.
								String url = "http://app.tradehub.example/index.php" + "/User_MySellPro/ok_tuikuan?uname_token=" + uName_token + "&order_id=" + news.getId();
								
								JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>(){
						    		
						    		@Override
									public void onResponse(JSONObject response) {
										
										zs_State mState = gson.fromJson(response.toString(), zs_State.class);
										zs_Data data = mState.getData();
										int res_code = data.getRes_code();
										String res_info = data.getRes_info();
										
										TipsToastHelper.show(mContext, res_info);
										
										// For example, agreeing on the row at position 5 posts
										// arg1 1 and arg2 5, and the Handler's owner updates that
										// order.
										if (res_code == 0) {
											Message msg = new Message();
											msg.arg1 = 1;
											msg.arg2 = position;
											mHandler.sendMessage(msg);
										}
									}
						    	}, new Response.ErrorListener(){

									@Override
									public void onErrorResponse(
											VolleyError error) {
										System.out.println("OnError");
									}
						    		
						    	});
								zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
								
							}
						})
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		
		
		//私信买家
		holder.mSXMJ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				// First fetches the buyer's profile by who_buy_uid, because the message screen
				// needs a user name and a shop title.
				String url = "http://app.tradehub.example/index.php" + "/User_sixin/get_other_userInfo?uname_token=" + uName_token + "&ts_uid=" + news.getWho_buy_uid();
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						// The message screen opens only after this lookup returns; if it fails,
						// the error listener just logs, and nothing opens.
						zs_State mState = gson.fromJson(response.toString(), zs_State.class);
						zs_Data mData = mState.getData();
						String ts_uname_S = mData.getTs_uname_S();
						String ts_dianpu_title = mData.getTs_dianpu_title();
						
						Intent intent = new Intent(mContext, zs_SendMessageActivity.class);
						// The buyer id, which the messages are sent to, is taken from the order
						// and not from the response.
						intent.putExtra("who_buy_uid", news.getWho_buy_uid());// 目标id
						intent.putExtra("ts_uname_S", ts_uname_S);
						intent.putExtra("ts_dianpu_title", ts_dianpu_title);
						mContext.startActivity(intent);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("OnError");
					}

				});
				zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
				
				
			}
		});
		

		holder.mBodytext1.setText(news.getProduct_chicun());
		holder.mBodytext2.setText(news.getProduct_zhongliang());
		holder.mBodytext3.setText(news.getBuy_time());
		// Appending an empty string turns the price into text, so setText(CharSequence) is called
		// and not the resource-id overload.
		holder.mBodytext4.setText(news.getReturn_product_price() + "");

		// The thumbnail loads through the shared ImageLoader; setting a new URL on a recycled
		// NetworkImageView replaces the old request.
		holder.mShopPic.setImageUrl(news.getProduct_thumbnail(), zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
		holder.mShopPic.setDefaultImageResId(R.drawable.image_error);
		
		return convertView;
	}

	/**
	 * Holds the row's views so recycled rows skip findViewById; it is created once per inflated
	 * row and stored as the row's tag.
	 */
	class ViewHolder {// 优化
		NetworkImageView mShopPic;

		TextView mShopName;

		TextView mheadtext1;
		TextView mheadtext2;
		TextView mheadtext3;

		TextView mBodytext1;
		TextView mBodytext2;
		TextView mBodytext3;
		TextView mBodytext4;
		
		TextView mLJFH;
		TextView mDDXQ;
		TextView mSXMJ;

		TextView mTYTK;
		TextView mBTYTK;

	}
}
