/*
 * Shows a seller's products as list rows and runs the row actions against a server. getView reuses
 * row views through ViewHolder. Each row's status label and which of the mPMXQ, mSQPM, mXJ and mSJ
 * buttons show are chosen from the product's is_xiajia, is_shouchu, is_paimai and is_shenhe flags.
 * Delete, list and unlist first ask for confirmation and then call doClick, which sends a Volley
 * request. When the server returns res_code 0, doClick posts a Message to the Handler from the
 * constructor, and that handler does any list update.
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
import com.zs.activities.zs_ManagePaimaiActivity;
import com.zs.activities.zs_ShenqingPaimaiActivity;
import com.zs.activities.zs_WebViewActivity;
import com.zs.entities.zs_Data;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

public class zs_ManageProductListViewAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Must not be null, since getCount calls size() on it; onDateChange swaps the reference rather
	 * than copying items.
	 */
	private List<zs_News> newslist;
	Context mContext;
	/**
	 * Receives one Message per successful doClick, with arg1 as the action code and arg2 as the
	 * row position.
	 */
	Handler mHandler;
	Gson gson;
	/**
	 * Appended as the uname_token query parameter to every request and web-page URL built here.
	 */
	String uName_token;
	
	
	/**
	 * Holds the child views looked up once per inflated row, stored as the row's tag so recycled
	 * rows skip findViewById.
	 */
	class ViewHolder {
		
		TextView mShopName;
		TextView mheadtext1;
		
		TextView mBodytext1;
		TextView mBodytext2;
		TextView mBodytext3;
		TextView mBodytext4;
		TextView mBodytext5;
		NetworkImageView mShopPic;
		TextView mPMXQ;
		TextView mSC;
		TextView mBJ;
		TextView mXJ;
		TextView mSJ;
		TextView mSQPM;
		

	}

	/**
	 * Replaces the backing list and triggers a redraw; later positions passed to the Handler refer
	 * to this new list.
	 */
	public void onDateChange(List<zs_News> newslist) {
		this.newslist = newslist;
		this.notifyDataSetChanged();
	}

	public zs_ManageProductListViewAdapter(List<zs_News> newslist, Context mContext,String uName_token,Handler mHandler) {

		this.newslist = newslist;
		this.mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.uName_token=uName_token;
		this.mHandler=mHandler;
		gson = new Gson();
		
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
	public long getItemId(int arg0) {
		// The id is just the position, so it is not stable across onDateChange.
		return arg0;
	}


	@Override
	public View getView(final int i, View convertView, ViewGroup arg2) {
		final  ViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder is built.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.zs_activity_manageproduct_listviewitem, null);
			
			holder.mShopName = (TextView) convertView.findViewById(R.id.manageproduct_product_name);
			holder.mheadtext1= (TextView) convertView.findViewById(R.id.manageproduct_product_state);
			holder.mBodytext1= (TextView) convertView.findViewById(R.id.manageproduct_product_chicun);
			holder.mBodytext2= (TextView) convertView.findViewById(R.id.manageproduct_product_zhidi);
			holder.mBodytext3= (TextView) convertView.findViewById(R.id.manageproduct_product_yanse);
			holder.mBodytext4= (TextView) convertView.findViewById(R.id.manageproduct_product_price2);
			holder.mBodytext5= (TextView) convertView.findViewById(R.id.manageproduct_product_warn);
			holder.mShopPic = (NetworkImageView) convertView.findViewById(R.id.manageproduct_list_bodyimg);
			holder.mPMXQ=(TextView)convertView.findViewById(R.id.manageproduct_text5);
			holder.mSC=(TextView)convertView.findViewById(R.id.manageproduct_text4);
			holder.mBJ=(TextView)convertView.findViewById(R.id.manageproduct_text3);
			holder.mXJ=(TextView)convertView.findViewById(R.id.manageproduct_text2);
			holder.mSJ=(TextView)convertView.findViewById(R.id.manageproduct_text6);
			holder.mSQPM=(TextView)convertView.findViewById(R.id.manageproduct_text1);
			
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listeners created below capture this row's product and position i.
		final zs_News news =newslist.get(i);
		holder.mShopName.setText(news.getTitle());
		
		// Every branch below sets the label and all four of mPMXQ, mSQPM, mXJ and mSJ, so a
		// recycled row never keeps another product's state. For example, is_xiajia 1 leaves only
		// mSJ visible.
		if(news.getIs_xiajia()==1){
			holder.mheadtext1.setText("已下架");
			holder.mPMXQ.setVisibility(View.GONE);
			holder.mSQPM.setVisibility(View.GONE);
			holder.mXJ.setVisibility(View.GONE);
			holder.mSJ.setVisibility(View.VISIBLE);
			
		}else{
			holder.mPMXQ.setVisibility(View.VISIBLE);
			holder.mSQPM.setVisibility(View.VISIBLE);
			holder.mXJ.setVisibility(View.VISIBLE);
			
			// Sold products hide mXJ, mSJ and mSQPM; mPMXQ stays visible only if is_paimai is 1.
			if(news.getIs_shouchu()==1){//卖出的
				//显示拍卖情况
				
				if(news.getIs_paimai()==1){
					holder.mPMXQ.setVisibility(View.VISIBLE);
				}else{
					holder.mPMXQ.setVisibility(View.GONE);
				}
				
				holder.mXJ.setVisibility(View.GONE);
				holder.mSJ.setVisibility(View.GONE);
				holder.mSQPM.setVisibility(View.GONE);
				holder.mheadtext1.setText("已售出");
			}else{//没卖出的
				// Baseline for unsold items; the nested branches then hide buttons.
				holder.mPMXQ.setVisibility(View.VISIBLE);
				holder.mXJ.setVisibility(View.VISIBLE);
				holder.mSJ.setVisibility(View.VISIBLE);
				holder.mSQPM.setVisibility(View.VISIBLE);
				// An unsold item already in auction shows only mPMXQ.
				if(news.getIs_paimai()==1){
					holder.mXJ.setVisibility(View.GONE);
					holder.mSJ.setVisibility(View.GONE);
					holder.mSQPM.setVisibility(View.GONE);
					holder.mheadtext1.setText("拍卖中");
				}else{
					holder.mXJ.setVisibility(View.VISIBLE);
					holder.mSJ.setVisibility(View.VISIBLE);
					holder.mSQPM.setVisibility(View.VISIBLE);
					// Audited items (is_shenhe 1) show mXJ and mSQPM. Unaudited items show no
					// buttons at all.
					if(news.getIs_shenhe()==1){
						holder.mheadtext1.setText("销售中");
						holder.mPMXQ.setVisibility(View.GONE);
						holder.mSJ.setVisibility(View.GONE);
					}else{
						holder.mPMXQ.setVisibility(View.GONE);
						holder.mXJ.setVisibility(View.GONE);
						holder.mSJ.setVisibility(View.GONE);
						holder.mSQPM.setVisibility(View.GONE);
						holder.mheadtext1.setText("待审核");
					}
				}
				
				
				
			}
		
		}
		holder.mBodytext1.setText(news.getChicun());
		holder.mBodytext2.setText(news.getZhongliang());
		holder.mBodytext3.setText(news.getYanse());
		// Concatenating with an empty string passes a String, because TextView.setText(int) would
		// treat the number as a resource id.
		holder.mBodytext4.setText(""+news.getPrice());
		// Checked in priority order, and the first non-empty reason wins. The tag code (0 to 3) is
		// what the click listener below reads. Both reason getters must return non-null, since
		// equals is called on them.
		if(!news.getAdd_product_shenhe_fail_why().equals("")){
			holder.mBodytext5.setText("发布产品未通过审核");
			holder.mBodytext5.setTag("0");
		}else if(!news.getShenqing_product_paimai_fail_why().equals("")){
			holder.mBodytext5.setText("申请拍卖未通过审核");
			holder.mBodytext5.setTag("1");
		}else if(news.getIs_paimai()==1&&news.getPaimai_state()==0){
			holder.mBodytext5.setText("申请拍卖待审核");
			holder.mBodytext5.setTag("2");
		}else{
			holder.mBodytext5.setText("");
			holder.mBodytext5.setTag("3");
		}
		holder.mBodytext5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Tags 2 and 3 match no case, so clicking those labels does nothing.
				int result=Integer.parseInt((String) v.getTag());
				String url;
				Intent intent = new Intent(mContext, zs_WebViewActivity.class);
				switch(result){
				case 0:
					// Opens the server page explaining the product rejection for this token and
					// product id.
					url = "http://shop.example/index.php/User_product/add_product_shenhe_fail_why?uname_token="+uName_token+"&product_id="+news.getId();
					intent.putExtra("title", "原因详情");
					intent.putExtra("content_url", url);
					mContext.startActivity(intent);
					break;
				case 1:
					// Same flow as case 0, but for the rejected auction application.
					url = "http://shop.example/index.php/User_product/shenqing_product_paimai_fail_why?uname_token="+uName_token+"&product_id="+news.getId();
					intent.putExtra("title", "原因详情");
					intent.putExtra("content_url", url);
					mContext.startActivity(intent);
					break;
				}
				
			}
			
		});
		holder.mSC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// setCancelable(false) means only the two buttons close the dialog. Here the
				// confirm text is on the negative button and the cancel text on the positive one.
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("确定要删除此产品么？")
				       .setCancelable(false)
				       .setNegativeButton("确定",
				         new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				            	 String url = "http://shop.example/index.php/User_product/delete?uname_token="+uName_token+"&product_id="+news.getId();
				            	 // Action code 0 tells the Handler that the row at position i was
				            	 // deleted.
				            	 doClick(url,0,i);
				            	
				             }
				          })
				        .setPositiveButton("取消",
				          new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				                  dialog.cancel();
				             }
				    });
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		holder.mBJ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Edit only shows a toast saying editing must be done on the PC site.
				TipsToastHelper.show(mContext, "移动端暂不支持编辑功能，请在PC端修改");
			}
		});
		holder.mSJ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("确定要上架么？")
				       .setCancelable(false)
				       .setNegativeButton("确定",
				         new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				            	 String url = "http://shop.example/index.php/User_product/update_xiajia_quxiao?uname_token="+uName_token+"&product_id="+news.getId();
				            	 // Listing sends action code 1, the same code as unlisting, so
				            	 // arg1 alone does not tell the handler which of the two happened.
				            	 doClick(url,1,i);
				             }
				          })
				        .setPositiveButton("取消",
				          new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				                  dialog.cancel();
				             }
				    });
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		holder.mXJ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setMessage("确定要下架么？")
				       .setCancelable(false)
				       .setNegativeButton("确定",
				         new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				            	 String url = "http://shop.example/index.php/User_product/update_xiajia_ok?uname_token="+uName_token+"&product_id="+news.getId();
				            	 // Unlisting also reports action code 1 with the row position.
				            	 doClick(url,1,i);
				             }
				          })
				        .setPositiveButton("取消",
				          new DialogInterface.OnClickListener() {
				             public void onClick(DialogInterface dialog, int id) {
				                  dialog.cancel();
				             }
				    });
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		holder.mPMXQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				
				// Starts the auction management screen with no extras, so it is not tied to this
				// product.
				Intent intent = new Intent(mContext, zs_ManagePaimaiActivity.class);
				mContext.startActivity(intent);
				
			}
		});
		holder.mSQPM.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				// The product id and row position go along so the result can be matched to a row.
				// Request code 0 and the Activity cast require mContext to be an Activity.
				Intent intent=new Intent(mContext, zs_ShenqingPaimaiActivity.class);
				intent.putExtra("product_id", news.getId());
				intent.putExtra("position", i);
				((Activity)mContext).startActivityForResult(intent, 0);
				
			}
			
		});
		
		// Loads the thumbnail through the shared ImageLoader; the error drawable is set afterwards
		// as the default.
		holder.mShopPic.setImageUrl(news.getThumbnail(), zs_VolleySingleton.getVolleySingleton(
				mContext.getApplicationContext()).getImageLoader());
		holder.mShopPic.setDefaultImageResId(R.drawable.image_error);

		return convertView;

	}
	
	/**
	 * Sends a JSON GET to url; action and position are only passed through to the Handler message
	 * on success.
	 */
	final void doClick(String url, final int action, final int position){
		
		JsonObjectRequest request = new JsonObjectRequest(
				url, null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						// Assumes the response maps to zs_State with a non-null data object
						// holding res_info and res_code.
						zs_State state = gson.fromJson(response.toString(), zs_State.class);
						zs_Data data = state.getData();
						String message = data.getRes_info();
						int result=data.getRes_code();
						// The server's message is toasted whatever the result code; only res_code
						// 0 notifies the Handler.
						TipsToastHelper.show(mContext, message);
						if(result==0){
							// No what field is set, so the Handler must tell messages apart by
							// arg1.
							Message msg=new Message();
							msg.arg1=action;
							msg.arg2=position;
							mHandler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Failures are only printed: no toast is shown and no Handler message is
						// sent.
						System.out.println("OnError");
					}
				});
		// The shared tag lets these requests be cancelled together through the Volley queue's
		// cancel-by-tag.
		request.setTag("ManageProduct");
		// Uses the application context, so the shared queue singleton does not hold a reference to
		// the activity.
		zs_VolleySingleton.getVolleySingleton(
				mContext.getApplicationContext()).addToRequestQueue(request);
	}


}
