/*
 * Shows the user's favourite products two per row and lets each one be removed from favourites.
 * getView binds flat items 2p and 2p+1 into row p. Tapping a cell opens product_details with that
 * item's id, and tapping its cancel image calls quitCollection with the item's id and flat list
 * index. quitCollection sends a Volley request carrying the user token and shows the server's
 * message as a toast. When res_code is 0, it posts the index to the Handler passed in. The adapter
 * never removes items itself; its list changes only through onDateChange.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.apps.productDetails.product_details;
import com.zalravo.qc_yutonghang.R;
import com.app.util.TipsToastHelper;
import com.google.gson.Gson;
import com.zs.entities.zs_Data;
import com.zs.entities.zs_News;
import com.zs.entities.zs_State;
import com.zs.volley.zs_VolleySingleton;

import org.json.JSONObject;

import java.util.List;

/**
 * @description: 收藏的界面适配器
 */

public class zs_CollectionProductListViewAdapter extends BaseAdapter {

    private List<zs_News> newsList;
    private LayoutInflater mInflater;
    Context mContext;
    /**
     * One Gson instance, reused to parse every quitCollection response.
     */
    Gson gson=new Gson();
    /**
     * User token appended to each removal URL.
     */
    private String uName_token;
    private int width;
    /**
     * Receives one Message for each removal the server accepts; nothing is sent for rejected or
     * failed requests.
     */
    Handler mHandler;

    public zs_CollectionProductListViewAdapter(Context mContext, List<zs_News> newsList,String uName_token,int width,Handler mHandler) {
        this.newsList = newsList;
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.uName_token=uName_token;
        this.width=width;
        this.mHandler=mHandler;
    }


    // TODO 数据改变
    public void onDateChange(List<zs_News> newsList) {
        // Keeps the caller's list reference and redraws, so removed items disappear only after the
        // caller passes an updated list here.
        this.newsList = newsList;
        this.notifyDataSetChanged();
    }


    @Override
    // TODO 数据长度
    public int getCount() {

        // Row count is items rounded up to pairs, e.g. 3 favourites give 1 + 1 = 2 rows.
        return newsList.size()/2+newsList.size()%2;
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    // TODO 实例化视图
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Inflates and caches a row's views once. Recycled rows reuse the tagged holder, so every
        // value and listener below is bound again each time.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.zs_activity_collectionproduct_listviewitem, null);
            holder.mHeadImageView = (NetworkImageView) convertView.findViewById(R.id.collection_product_gridimg);//大图片
            holder.mProducTextView = (TextView) convertView.findViewById(R.id.collection_product_gridname);//产品名字
            holder.mPriceTextView = (TextView) convertView.findViewById(R.id.collection_product_gridprice2);//价格
            holder.mCancleImageView = (ImageView) convertView.findViewById(R.id.collection_product_gridcancle);
            holder.layout=(RelativeLayout)convertView.findViewById(R.id.collection_product_rela);

            holder.mHeadImageView2=(NetworkImageView)convertView.findViewById(R.id.collection_product_gridimg2);
            holder.mProducTextView2=(TextView)convertView.findViewById(R.id.collection_product_gridname2);
            holder.mPriceTextView2=(TextView)convertView.findViewById(R.id.collection_product_gridprice4);
            holder.mCancleImageView2=(ImageView)convertView.findViewById(R.id.collection_product_gridcancle2);
            holder.layout2=(RelativeLayout)convertView.findViewById(R.id.collection_product_rela2);

            holder.layout3=(RelativeLayout)convertView.findViewById(R.id.collection_product_rela3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The left cell shows flat item 2p.
        final zs_News news = newsList.get(position*2);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mHeadImageView.getLayoutParams();
        // 改变控件的尺寸大小
        layoutParams.width = width/2;
        layoutParams.height = width/2;
        holder.mHeadImageView.setLayoutParams(layoutParams);


        android.widget.LinearLayout.LayoutParams l1=(android.widget.LinearLayout.LayoutParams)holder.layout.getLayoutParams();
        l1.setMargins(0, width*2/100, 0, 0);
        holder.layout.setLayoutParams(l1);

        holder.mHeadImageView.setImageUrl(news.getDianpu_info(),zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
        holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);

        holder.mProducTextView.setText(news.getDianpu_title());
        holder.mPriceTextView.setText(news.getDianpu_user_face());


        holder.mCancleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the flat index 2p, not the row number, so row 1's left cell reports index
                // 2.
                quitCollection(news.getDianpu_id(),position*2);
            }
        });


        // The right cell is shown only when item 2p+1 exists, so the last row of an odd-sized list
        // hides it.
        if((position*2+1)<newsList.size())
        {
            holder.layout2.setVisibility(View.VISIBLE);

            android.widget.LinearLayout.LayoutParams l2=(android.widget.LinearLayout.LayoutParams)holder.layout3.getLayoutParams();
            l2.setMargins(0, width*2/100, 0, 0);
            holder.layout3.setLayoutParams(l2);

            final zs_News news1=newsList.get(position*2+1);
            holder.mPriceTextView2.setText(news1.getDianpu_user_face());
            holder.mProducTextView2.setText(news1.getDianpu_title());
            holder.mHeadImageView2.setImageUrl(news1.getDianpu_info(),zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
            // Shares the left image's params object, so both images are the same width/2 square.
            holder.mHeadImageView2.setLayoutParams(layoutParams);
            holder.mCancleImageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right cell reports flat index 2p+1, e.g. 3 for row 1.
                    quitCollection(news1.getDianpu_id(),position*2+1);
                }
            });
            holder.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it=new Intent(mContext,product_details.class);
                    it.putExtra("product_id",news1.getDianpu_id()+"");
                    mContext.startActivity(it);
                }
            });
        }else
        {
            holder.layout2.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext,product_details.class);
                it.putExtra("product_id",news.getDianpu_id()+"");
                mContext.startActivity(it);
            }
        });

        return convertView;
    }

    class ViewHolder {


        NetworkImageView mHeadImageView;//大图片
        TextView mProducTextView;//产品的名字
        TextView mPriceTextView;//产品的价格
        ImageView mCancleImageView;


        NetworkImageView mHeadImageView2;//大图片
        TextView mProducTextView2;//产品的名字
        TextView mPriceTextView2;//产品的价格
        ImageView mCancleImageView2;

        RelativeLayout layout;
        RelativeLayout layout2;
        RelativeLayout layout3;

    }

    // 取消收藏该商品，成功后把对应位置通过 Handler 发送出去
    final void quitCollection(final String productId, final int position) {
        // The token and product id travel in the query string, so the request needs no body.
        String url = "http://app.shop.example/index.php/UserProductShoucang/app_quxiao_shoucang?uname_token=" + uName_token + "&product_id=" + productId;//拼好url

        //volley的 JsonObjectRequest，第一个参数是url，第二个是请求体，第三个是成功回调，第四个是错误回调
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                //成功回调，解析返回的json
                zs_Data collectionInfo = gson.fromJson(jsonObject.toString(), zs_State.class).getData();
                int res_code = collectionInfo.getRes_code();
                String res_info=collectionInfo.getRes_info();
                TipsToastHelper.show(mContext,res_info);
                // Only res_code 0 counts as success. Then obj is set to 1 and arg1 to the flat
                // index, e.g. 5 for row 2's right cell, and the message is queued to mHandler.
                if (res_code== 0) {
                    Message message=new Message();
                    message.obj=1;
                    message.arg1=position;
                    mHandler.sendMessage(message);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                //访问失败，只打印提示
                System.out.println("OnError");
            }
        });
        // The tag lets the queue cancel every pending removal request together by calling
        // cancelAll with this tag.
        jsonObjectRequest.setTag("Collection");
        //加入volley的请求队列，由volley自动处理


        zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).addToRequestQueue(jsonObjectRequest);

    }

}
