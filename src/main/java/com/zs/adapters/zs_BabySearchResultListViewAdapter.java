/*
 * Lays out search results two per row in a list view: getCount halves the item count, and getView
 * binds items 2p and 2p+1 of the list into the left and right cells of row p. Images load through
 * the Volley singleton's image loader. Cell sizes come from the width passed to the constructor. A
 * tap on either cell opens product_details with that item's id. onDateChange swaps in a new list
 * and redraws the rows.
 */
package com.zs.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.apps.productDetails.product_details;
import com.zalravo.qc_yutonghang.R;
import com.zs.entities.zs_News;
import com.zs.volley.zs_VolleySingleton;

import java.util.List;

/**
 * @description: listview适配器
 */

public class zs_BabySearchResultListViewAdapter extends BaseAdapter {

    private List<zs_News> newsList;
    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Width in pixels used to size the cells: images become width/2 squares and each row's top
     * margin is width*2/100.
     */
    private int width;

    public zs_BabySearchResultListViewAdapter(List<zs_News> newsList, Context mContext, int width) {
        this.newsList = newsList;
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.width = width;
    }


    // TODO 数据改变
    public void onDateChange(List<zs_News> newsList) {
        // Keeps the caller's list reference instead of copying it, then notifyDataSetChanged makes
        // the list view call getCount and getView again.
        this.newsList = newsList;
        this.notifyDataSetChanged();
    }

    @Override
    // TODO 数据长度
    public int getCount() {

        // Rows are the item count rounded up to pairs: 5 items give 5/2 + 5%2 = 2 + 1 = 3 rows, 4
        // items give 2, and an empty list gives 0.
        return newsList.size() / 2 + newsList.size() % 2;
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
    // TODO 实例化视图和改变控件尺寸大小
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row inflates the layout once and caches its views in a ViewHolder stored as the
        // tag. A recycled row reuses that holder, so every value and listener below must be set
        // again on each bind.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.zs_activity_babysearchresult_gridviewitem, null);
            holder.mHeadImageView = (NetworkImageView) convertView.findViewById(R.id.babysearch_img1);//大图片
            holder.mProducTextView = (TextView) convertView.findViewById(R.id.babysearch_text1);//产品名字
            holder.mPriceTextView = (TextView) convertView.findViewById(R.id.babysearch_price2);//价格
            holder.layout=(RelativeLayout)convertView.findViewById(R.id.babysearch_rela1);

            holder.mHeadImageView2=(NetworkImageView)convertView.findViewById(R.id.babysearch_img2);
            holder.mProducTextView2=(TextView)convertView.findViewById(R.id.babysearch_text2);
            holder.mPriceTextView2=(TextView)convertView.findViewById(R.id.babysearch_price4);
            holder.layout2=(RelativeLayout)convertView.findViewById(R.id.babysearch_rela2);

            holder.layout3=(RelativeLayout)convertView.findViewById(R.id.babysearch_rela3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row p shows flat item 2p on the left, e.g. row 2 starts at item 4.
        final zs_News news = newsList.get(position * 2);


       // 改变控件的尺寸大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mHeadImageView.getLayoutParams();
        // The left image becomes a square half the given width, e.g. a width of 1080 gives 540 by
        // 540.
        layoutParams.width = width / 2;
        layoutParams.height = width / 2;
        holder.mHeadImageView.setLayoutParams(layoutParams);


        android.widget.LinearLayout.LayoutParams l1=(android.widget.LinearLayout.LayoutParams)holder.layout.getLayoutParams();
        // The top margin is 2 percent of the width in integer math, e.g. 1080*2/100 = 21.
        l1.setMargins(0, width*2/100, 0, 0);
        holder.layout.setLayoutParams(l1);



        holder.mHeadImageView.setImageUrl(news.getDianpu_info(),zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());
        holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);
        holder.mProducTextView.setText(news.getDianpu_title());
        holder.mPriceTextView.setText(news.getDianpu_user_face());

        // The right cell is shown only when item 2p+1 exists. With 5 items, row 2 holds only item
        // 4, so its right cell is hidden.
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
            // Reuses the left image's params object, so the right image gets the same width/2
            // square.
            holder.mHeadImageView2.setLayoutParams(layoutParams);
            // The listener is set again on every bind, so a recycled row opens the product it
            // shows now, not the one it showed before.
            holder.layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it=new Intent(mContext,product_details.class);
                    it.putExtra("product_id",news1.getDianpu_id());
                    mContext.startActivity(it);
                }
            });
        }else
        {
            holder.layout2.setVisibility(View.GONE);
        }

        // Captures the left item so the tap passes its dianpu id as the product_id extra to
        // product_details.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(mContext,product_details.class);
                it.putExtra("product_id",news.getDianpu_id());
                mContext.startActivity(it);
            }
        });
        return convertView;
    }



    /**
     * Holds one row's views: layout is the left cell, layout2 the right cell, and layout3 takes
     * the top margin when the right cell is shown.
     */
    class ViewHolder {
        NetworkImageView mHeadImageView;//大图片
        TextView mProducTextView;//产品的名字
        TextView mPriceTextView;//产品的价格

        NetworkImageView mHeadImageView2;//大图片
        TextView mProducTextView2;//产品的名字
        TextView mPriceTextView2;//产品的价格

        RelativeLayout layout;
        RelativeLayout layout2;
        RelativeLayout layout3;
    }

}
