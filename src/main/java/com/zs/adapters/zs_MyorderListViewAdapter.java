/*
 * Backs a list of the user's orders: each row shows one zs_News order, and its buttons let the
 * user abandon the order, confirm receipt, ask for a refund, rate the seller, view details, open
 * the shop or message the seller. getView reuses a row, sets its texts and button visibility from
 * the order's state, and wires the listeners. Abandon and confirm-receipt send a Volley GET with
 * the user token and order id. On a zero res_code they post a Message to the caller's Handler,
 * with arg1 naming the action and arg2 the row position. Refund and rating open activities for a
 * result, so the hosting Activity's onActivityResult gets their outcome. onDateChange swaps in a
 * new list and redraws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.app.util.TipsToastHelper;
import com.zalravo.qc_yutonghang.R;
import com.google.gson.Gson;
import com.zs.activities.zs_PublishEvaluationActivity;
import com.zs.activities.zs_SalerSendGoodsActivity;
import com.zs.activities.zs_SendMessageActivity;
import com.zs.activities.zs_ShopQiantaiActivity;
import com.zs.activities.zs_WebView_DDXQActivity;
import com.zs.entities.zs_Data;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

public class zs_MyorderListViewAdapter extends BaseAdapter {
	/**
	 * Request code for the rating screen; the refund screen uses 2, so the host can tell the two
	 * results apart.
	 */
	private static final int REQUEST_CODE = 0;
	/**
	 * Must be non-null, since getCount, getItem and getView read it directly.
	 */
	private List<zs_News> newslist;
	/**
	 * Must be an Activity, because the refund and rating buttons cast it to start activities for a
	 * result.
	 */
	Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Appended as uname_token to every server URL built here.
	 */
	String uName_token;
	/**
	 * Shared parser for the server replies, which are read as a zs_State wrapping a zs_Data.
	 */
	Gson gson = new Gson();
	/**
	 * Receives success Messages from the abandon and confirm-receipt requests; the adapter never
	 * edits newslist itself, so whoever handles these must update the data and call onDateChange.
	 */
	Handler mHandler;
	
	/**
	 * Caches a row's views so findViewById runs only once per inflated row; the holder travels as
	 * the row's tag.
	 */
	class ViewHolder{
		RelativeLayout cc_to_dianpu;
		TextView mHeadtext1,mHeadtext2,mHeadtext3,mHeadtext4,mBodytext1,mBodytext2,mBodytext3;
		TextView mBottomtext1,mBottomtext2,mBottomtext3,mBottomtext4,mBottomtext5,mBottomtext6;
		NetworkImageView mImageView;
		
	}
	

	public zs_MyorderListViewAdapter(List<zs_News> newslist,
			Context context,String uName_token,Handler mHandler) {
		this.newslist = newslist;
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.uName_token = uName_token;
		this.mHandler = mHandler;
	}

	/**
	 * Keeps the given list reference instead of copying it, then makes the ListView rebind every
	 * visible row.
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
		// The id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A null convertView means a fresh row: inflate it and fill a new holder; otherwise the
		// recycled row's holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.zs_fragment_myorder04_listitem,
					null);
			holder.mHeadtext1 = (TextView) convertView.findViewById(R.id.myorder04_list_headtext);
			holder.mHeadtext2 = (TextView) convertView.findViewById(R.id.myorder04_list_headtext2);
			holder.mHeadtext3 = (TextView) convertView.findViewById(R.id.myorder04_list_headtext3);
			holder.mHeadtext4 = (TextView) convertView.findViewById(R.id.myorder04_list_headtext4);
			holder.mBodytext1 = (TextView) convertView.findViewById(R.id.myorder04_list_bodytext1);
			holder.mBodytext2 = (TextView) convertView.findViewById(R.id.myorder04_list_dingdanhao2);
			holder.mBodytext3 = (TextView) convertView.findViewById(R.id.myorder04_list_shifukuan2);
			holder.mBottomtext1 = (TextView) convertView.findViewById(R.id.myorder04_sixinmaijia);
			holder.mBottomtext2 = (TextView) convertView.findViewById(R.id.myorder04_dingdanxiangqing);
			holder.mBottomtext3 = (TextView) convertView.findViewById(R.id.myorder04_shenqingtuikuan);
			holder.mBottomtext4 = (TextView) convertView.findViewById(R.id.myorder04_querenshouhuo);
			holder.mBottomtext5 = (TextView) convertView.findViewById(R.id.myorder04_fangqidingdan);
			holder.mBottomtext6 = (TextView) convertView.findViewById(R.id.myorder04_pingjiashangjia);
			
			holder.mImageView= (NetworkImageView) convertView.findViewById(R.id.myorder04_list_bodyimg);
			holder.cc_to_dianpu = (RelativeLayout) convertView.findViewById(R.id.cc_to_dianpu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every branch below sets the status text and both button visibilities, because a recycled
		// row still shows whatever the previous order left there.
		final zs_News news = newslist.get(position);
		// Only state 1 shows the refund and confirm-receipt buttons; states 0, 2, 3 and any other
		// value, such as 4, hide them and just change the label.
		if (news.getOrder_state() == 0) {
			holder.mHeadtext2.setText("待发货");
			holder.mBottomtext3.setVisibility(View.GONE);
			holder.mBottomtext4.setVisibility(View.GONE);
		} else if (news.getOrder_state() == 1) {
			holder.mHeadtext2.setText("待收货");
			holder.mBottomtext3.setVisibility(View.VISIBLE);
			holder.mBottomtext4.setVisibility(View.VISIBLE);
		} else if (news.getOrder_state() == 2) {
			holder.mHeadtext2.setText("已收货");
			holder.mBottomtext3.setVisibility(View.GONE);
			holder.mBottomtext4.setVisibility(View.GONE);
		} else if (news.getOrder_state() == 3) {
			holder.mHeadtext2.setText("申请退款");
			holder.mBottomtext3.setVisibility(View.GONE);
			holder.mBottomtext4.setVisibility(View.GONE);
		} else {
			holder.mHeadtext2.setText("同意退款");
			holder.mBottomtext3.setVisibility(View.GONE);
			holder.mBottomtext4.setVisibility(View.GONE);
		}
	
		// The abandon button appears only when this flag is exactly 1; any other value hides it.
		if(news.getFangqi_order_ok()==1)
		{
			holder.mBottomtext5.setVisibility(View.VISIBLE);
		}else{
			holder.mBottomtext5.setVisibility(View.GONE);
		}
		
		// Listeners are set again on every bind so they capture this row's news and position, not
		// those of the order the recycled view showed before.
		holder.mBottomtext5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("您确定要放弃订单吗？")
						.setCancelable(false)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										// Token and order id are joined into the query string as
										// they are, with no encoding.
										String url = "http://app.mall.example/index.php/User_MyBuyProduct/fangqi_order?uname_token=" + uName_token+"&order_id="+news.getId();
										JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,new Response.Listener<JSONObject>() {
															@Override
															public void onResponse(JSONObject response) {
																// Any reply shows res_info as a toast, but only
																// res_code 0 notifies the Handler: abandoning the
																// third row sends arg1 0 and arg2 2.
																zs_Data data=gson.fromJson(response.toString(), zs_State.class).getData();
																final int res_code=data.getRes_code();
																String res_info=data.getRes_info();
																TipsToastHelper.show(mContext, res_info);
																if(res_code==0){
																	Message m=new Message();
																	m.arg1=0;
																	m.arg2=position;
																	mHandler.sendMessage(m);
																	}
																}},
														new Response.ErrorListener() {
															@Override
															public void onErrorResponse(VolleyError error) {
																// A failed request only prints to the console, so
																// the user sees no toast and the list stays as it
																// was.
																System.out.println("OnError");

															}
														});

												// 为这个请求指定一个标记
												jsonObjectRequest.setTag("MyOrder");

												// 将这个请求添加到请求队列里
												zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

											}
										})
								.setPositiveButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												dialog.cancel();
											}
										});
						AlertDialog alert = builder.create();
						alert.show();
			}});
		
		// The unrated marker and rating button show only for received orders (state 2) whose
		// is_pingfen is 0; every other case clears the text and hides the button.
		if( news.getIs_pingfen()==0 && news.getOrder_state() == 2)//显示待评分 并显示待评分的按钮
		{
			holder.mHeadtext3.setText("(未评分)");
			holder.mBottomtext6.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.mHeadtext3.setText("");
			holder.mBottomtext6.setVisibility(View.GONE);
		}
		
		
		holder.mHeadtext1.setText(news.getDianpu_title());
		holder.mBodytext1.setText(news.getProduct_title());
		holder.mBodytext2.setText(news.getBuy_time());
		// Appending an empty string turns the price into text for setText.
		holder.mBodytext3.setText(news.getReturn_product_price() + "");
		// The image comes through the shared Volley ImageLoader.
		holder.mImageView.setImageUrl(news.getProduct_thumbnail(), zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
		holder.mImageView.setDefaultImageResId(R.drawable.image_error);
				
		holder.mBottomtext2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Order details open in a web view, which gets this URL as its content_url extra.
				String url = "http://app.mall.example/index.php/User_MyBuyProduct/details?uname_token="
						+ uName_token+"&order_id="+ news.getId();
				Intent intent = new Intent(mContext,zs_WebView_DDXQActivity.class);
				intent.putExtra("content_url",url);
				mContext.startActivity(intent);
			}
		});

		holder.mBottomtext4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);/* 先得到构造器 */
				builder.setMessage("请确定已收到货后，再点击确认收货，否则您可能钱财两空")
						.setCancelable(false)
						.setNegativeButton("确认收货",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Same flow as abandon, but a zero res_code posts arg1 1,
										// so the Handler can tell a confirmed receipt from an
										// abandoned order.
										String url = "http://app.mall.example/index.php/User_MyBuyProduct/set_shouhuo?uname_token=" + uName_token+"&order_id="+news.getId();
										JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,new Response.Listener<JSONObject>() {
															@Override
															public void onResponse(JSONObject response) {
																zs_Data data=gson.fromJson(response.toString(), zs_State.class).getData();
																final int res_code=data.getRes_code();
																String res_info=data.getRes_info();
																TipsToastHelper.show(mContext, res_info);
																if(res_code==0){
																	Message m=new Message();
																	m.arg1=1;
																	m.arg2=position;
																	mHandler.sendMessage(m);
																	}
																}},
														new Response.ErrorListener() {
															@Override
															public void onErrorResponse(VolleyError error) {
																System.out.println("OnError");

															}
														});

												// 为这个请求指定一个标记
												jsonObjectRequest.setTag("MyOrder");

												// 将这个请求添加到请求队列里
												zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

											
									}
								})
						.setPositiveButton("放弃",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				
				AlertDialog alert = builder.create();
				alert.show();
			}});
		holder.mBottomtext3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("确定申请退货么？").setCancelable(false)
						/* 为builder添加确定按钮 */
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// The refund screen gets the order id, flag 1 and the row
										// position; it is started with request code 2, so its
										// result reaches the hosting Activity, not this adapter.
										Intent intent = new Intent(mContext,zs_SalerSendGoodsActivity.class);
										intent.putExtra("title_text", "申请退货");
										intent.putExtra("order_id", news.getId());
										intent.putExtra("flag",1);
										intent.putExtra("position",position);
										((Activity) mContext).startActivityForResult(intent, 2);
									}
								})
						/* 为builder添加取消按钮 */
						.setPositiveButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		
		
		holder.mBottomtext6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The rating screen gets the seller uid, order id and row position, so the host
				// can update that row when the screen returns under REQUEST_CODE.
				Intent intent=new Intent(mContext,zs_PublishEvaluationActivity.class);
				intent.putExtra("who_sell_uid", news.getWho_sell_uid());
				intent.putExtra("order_id", news.getId());
				intent.putExtra("position",position);
				((Activity)mContext).startActivityForResult(intent, REQUEST_CODE);
				
			}
		});
		
		//找到店铺
		holder.cc_to_dianpu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the shop for the order's dianpu id.
				Intent intent = new Intent(mContext, zs_ShopQiantaiActivity.class);
				intent.putExtra("shop_id", news.getDianpu_id());
				mContext.startActivity(intent);
			}
		});
		
		
		//私信卖家
		holder.mBottomtext1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// Fetches the other user's details first, because the message screen needs the
				// names from the reply.
				String url = "http://app.mall.example/index.php/User_sixin/get_other_userInfo?uname_token=" + uName_token+"&ts_uid="+news.getWho_sell_uid();
				
				JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {
										zs_Data data=gson.fromJson(response.toString(), zs_State.class).getData();
										String ts_uname_S=data.getTs_uname_S();
										String ts_dianpu_title=data.getTs_dianpu_title();
										// The seller's uid is passed under the key who_buy_uid,
										// with the fetched names beside it.
										Intent intent = new Intent(mContext, zs_SendMessageActivity.class);
										intent.putExtra("who_buy_uid", news.getWho_sell_uid());
										intent.putExtra("ts_uname_S", ts_uname_S);
										intent.putExtra("ts_dianpu_title", ts_dianpu_title);
										mContext.startActivity(intent);								}},
								new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError error) {
										// If the lookup fails, only a console line is printed and
										// the message screen never opens.
										System.out.println("OnError");

									}
								});

						// 为这个请求指定一个标记
						jsonObjectRequest.setTag("MyOrder");

						// 将这个请求添加到请求队列里
						zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
			}
		});
		
		return convertView;
	}


}
