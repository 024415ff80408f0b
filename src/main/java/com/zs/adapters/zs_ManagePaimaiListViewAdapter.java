/*
 * Binds a list of auction product entries to ListView rows, each showing a title, review status,
 * prices and a thumbnail. getView picks a status branch and tags the action text with "0" to "3",
 * and the click listener parses that tag to open a web page with the rejection reason, send a
 * cancel request through the shared Volley queue, or toast the product id. On a successful cancel,
 * a Message with arg1 0 and arg2 the row position goes to the Handler from the constructor. New
 * data arrives through onDateChange.
 */
package com.zs.adapters;

import android.content.Context;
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
import com.zs.activities.zs_WebViewActivity;
import com.zs.entities.zs_Data;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

public class zs_ManagePaimaiListViewAdapter extends BaseAdapter{
	private List<zs_News> newsList;
	private LayoutInflater mInflater;
	String uname_token;
	Context mContext;
	Handler mHandler;
	
	/**
	 * The token is appended to each URL the click handler builds, and the Handler receives cancel
	 * results.
	 */
	public zs_ManagePaimaiListViewAdapter(List<zs_News> newsList,Context c,String uname_token,Handler mHandler){
		this.newsList = newsList;
		mInflater = LayoutInflater.from(c);//可以理解为从某个地方获取布局
		this.uname_token = uname_token;
		mContext = c;
		this.mHandler = mHandler;
	}
	
	/**
	 * Replaces the list reference and notifies the ListView, which then calls getCount and getView
	 * again against the new list.
	 */
	public void onDateChange(List<zs_News> mlist){
		this.newsList = mlist;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount(){
		return newsList.size();
	}
	
	@Override
	public Object getItem(int position){
		return newsList.get(position);
	}
	
	@Override
	public long getItemId(int pos){
		// The id is simply the position, so it shifts when rows before it are removed.
		return pos;
	}
	
	/**
	 * Shared by the response callbacks to turn each cancel reply into a zs_State.
	 */
	Gson gson = new Gson();
	
	@Override
	public View getView(final int position,View convertView,ViewGroup parent){
		ViewHolder holder = null;
		// Row views are recycled; the holder stored with setTag means findViewById runs only when
		// a row is first inflated.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.zs_activity_managepaimai_listviewitem,null);
			holder.mTitleTextView = (TextView)convertView.findViewById(R.id.managepaimai_goodname);
			holder.mIs_shenhe = (TextView)convertView.findViewById(R.id.managepaimai_isshenhe);
			holder.mTextView1 = (TextView)convertView.findViewById(R.id.managepaimai_bodytext1);
			holder.mTextView2 = (TextView)convertView.findViewById(R.id.managepaimai_bodytext2);
			holder.mTextView3 = (TextView)convertView.findViewById(R.id.managepaimai_bodytext3);
			holder.mTextView4 = (TextView)convertView.findViewById(R.id.managepaimai_dijia2);
			holder.mTextView5 = (TextView)convertView.findViewById(R.id.managepaimai_chujia2);
			holder.mTextView7 = (TextView)convertView.findViewById(R.id.managepaimai_xiangqing);
			holder.mImageView = (NetworkImageView)convertView.findViewById(R.id.managepaimai_imageview);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		final zs_News news = newsList.get(position);
		
		holder.mTitleTextView.setText(news.getTitle());
		// Order matters: state 1 counts as reviewed whatever is_paimai holds. Example: is_paimai
		// 0, state 0, empty fail reason fails the first test and falls to the else branch with tag
		// "3". A null reason passes, since "".equals(null) is false.
		if(news.getIs_paimai()==0&&news.getPaimai_state()==0&&!"".equals(news.getShenqing_product_paimai_fail_why())){
			holder.mIs_shenhe.setText("未通过");
			holder.mTextView1.setVisibility(View.VISIBLE);
			holder.mTextView1.setText("商品未通过");
			holder.mTextView7.setText("查看原因");
			holder.mTextView7.setTag("0");
			holder.mTextView2.setVisibility(View.GONE);
			holder.mTextView3.setVisibility(View.GONE);
		}else if(news.getIs_paimai()==1&&news.getPaimai_state()==0){
			holder.mIs_shenhe.setText("待审核");
			holder.mTextView1.setVisibility(View.VISIBLE);
			holder.mTextView1.setText("商品待审核");
			holder.mTextView7.setText("取消参拍");
			holder.mTextView7.setTag("1");
			holder.mTextView2.setVisibility(View.GONE);
			holder.mTextView3.setVisibility(View.GONE);
		}else if(news.getPaimai_state()==1){
			holder.mIs_shenhe.setText("已审核");
			holder.mTextView1.setVisibility(View.VISIBLE);
			holder.mTextView1.setText("商品已审核");
			holder.mTextView7.setText("产品详情");
			holder.mTextView7.setTag("2");
			holder.mTextView2.setVisibility(View.GONE);
			holder.mTextView3.setVisibility(View.GONE);
		}else{
			// Clearing texts here matters because a recycled row may still show another product's
			// status and tag.
			holder.mIs_shenhe.setText("");
			holder.mTextView1.setText("");
			holder.mTextView7.setText("");
			holder.mTextView7.setTag("3");
			holder.mTextView2.setVisibility(View.GONE);
			holder.mTextView3.setVisibility(View.GONE);
		}
		holder.mTextView4.setText(news.getPaimai_price());
		// A non-zero flag replaces the price placeholder with the bid amount, hides mTextView1 and
		// shows the other two lines with the buyer name, overriding the visibility the branch
		// above set.
		if(news.getJingpai_is_bei_pz()==0){
			holder.mTextView5.setText("- -");
		}else{
			holder.mTextView5.setText(news.getJingpai_money());
			holder.mTextView1.setVisibility(View.GONE);
			holder.mTextView2.setVisibility(View.VISIBLE);
			holder.mTextView3.setVisibility(View.VISIBLE);
			holder.mTextView3.setText(news.getJingpai_who_buy_uname());
		}
		
		// Reassigned on every bind so the listener captures this row's news and position, not
		// those of the row the view was recycled from.
		holder.mTextView7.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Tag "3" parses to 3 and hits default, so blank rows do nothing on click.
				switch(Integer.parseInt((String)v.getTag())){
					case 0:
						Intent intent = new Intent(mContext,zs_WebViewActivity.class);
						intent.putExtra("title","拍卖产品管理");
						intent.putExtra("content_url","http://app.auction-shop.example/index.php/User_product/shenqing_product_paimai_fail_why?uname_token="+uname_token+"&product_id="+news.getId());
						mContext.startActivity(intent);
						break;
					case 1:
						String url = "http://app.auction-shop.example/index.php/User_PaimaiManage/quxiao_paimai?uname_token="
								+uname_token+"&product_id="+news.getId();
						// With a null request body this JsonObjectRequest is sent as a GET.
						JsonObjectRequest jReq=new JsonObjectRequest(url, null ,
								new Response.Listener<JSONObject>(){
									public void onResponse(JSONObject response) {
										String jsonStr = response.toString();
										// The server's res_info is always toasted; only res_code 0
										// notifies the Handler.
										zs_State res = gson.fromJson(jsonStr,zs_State.class);
										zs_Data data = res.getData();
										int res_code = data.getRes_code();
										String res_info = data.getRes_info();
										TipsToastHelper.show(mContext, res_info);
										if(res_code==0){
											Message msg = new Message();
											msg.arg1 = 0;
											// The position is the one captured at bind time, so
											// the Handler removes by that index.
											msg.arg2 = position;
											mHandler.sendMessage(msg);
										}
									}
								},new Response.ErrorListener(){
									public void onErrorResponse(VolleyError error) {
										System.out.println("OnError");
									}
								});
						// The tag lets these requests be cancelled together from the queue.
						jReq.setTag("ManagePaimai");
						zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jReq);
						break;
					case 2:
						TipsToastHelper.show(mContext,news.getId()+"");
						break;
					default:break;
				}
			}
		});
		
		// Thumbnails load through the singleton's shared ImageLoader, obtained with the
		// application context.
		holder.mImageView.setImageUrl(news.getThumbnail(),zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
		holder.mImageView.setDefaultImageResId(R.drawable.image_error);
		
		return convertView;
	}
	
	//避免对象创建，提高效率
	class ViewHolder{
		TextView mTitleTextView;
		TextView mIs_shenhe;
		TextView mTextView1;
		TextView mTextView2;
		TextView mTextView3;
		TextView mTextView4;
		TextView mTextView5;
		TextView mTextView7;
		NetworkImageView mImageView;
	}
}
