/*
 * Lists buyers' comments, each row showing the buyer's name, the time, the comment text and a face
 * picture loaded over the network. getView switches each row between two states depending on
 * whether the entry already has a reply: with one, it shows the reply behind a prefix plus an
 * arrow image; without one, it shows a tappable prompt instead. Tapping the prompt starts
 * zs_ReplyCommentActivity for a result, passing the comment's details and the row position, so the
 * context given to the constructor has to be an Activity.
 */
package com.zs.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalravo.qc_yutonghang.R;
import com.zs.activities.zs_ReplyCommentActivity;
import com.zs.entities.zs_News;
import com.zs.volley.zs_VolleySingleton;

import java.util.List;

public class zs_ManageCommentListViewAdapter extends BaseAdapter{

    private List<zs_News> newslist;
    private LayoutInflater mInflater;
    /**
     * Used for the image loader and to start the reply screen; it is cast to Activity on tap,
     * which throws ClassCastException for any other context.
     */
    Context mContext;


    public zs_ManageCommentListViewAdapter(List<zs_News> newslist, Context context) {
        mInflater = LayoutInflater.from(context);
        this.newslist=newslist;
    mContext=context;
    }


    /**
     * Replaces the list reference without copying it and redraws.
     */
    public void onDateChange(List<zs_News> temp) {
         newslist = temp;
    this.notifyDataSetChanged();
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
        // The position serves as the id, so ids shift when the list changes.
        return arg0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v=view;
        ViewHolder holder;
        // Only a new row is inflated and searched; a recycled row reuses the holder kept in its
        // tag.
        if(v==null)
        {
            holder=new ViewHolder();

            v=mInflater.inflate(R.layout.zs_activity_managepingfen_listviewitem,null);
            holder.mNameTextView= (TextView) v.findViewById(R.id.managepingfen_title_name);
            holder.mTimeTextView= (TextView) v.findViewById(R.id.managepingfen_title_time);
            holder.mCommentTextView= (TextView) v.findViewById(R.id.managepingfen_comment);
            holder.mHuifuTextView= (TextView) v.findViewById(R.id.managepingfen_huifu);
            holder.mTextView= (TextView) v.findViewById(R.id.managepingfen_huifutext);
            holder.mJiantou= (ImageView) v.findViewById(R.id.managepingfen_huifu_image);
            holder.mHeadImageView= (NetworkImageView) v.findViewById(R.id.managepingfen_title_img);
            v.setTag(holder);
        }else
        {
          holder= (ViewHolder) v.getTag();
        }
      final  zs_News news=newslist.get(i);
        holder.mNameTextView.setText(news.getWho_buy_uname());
        holder.mTimeTextView.setText(news.getTime());
        holder.mCommentTextView.setText(news.getInfo());

        // An empty reply string means no reply yet. Each branch sets all three visibilities
        // because a recycled row may still be showing the other state. A null reply would throw
        // here.
        if (news.getInfo_res().equals("")){
            holder.mJiantou.setVisibility(View.GONE);
            holder.mHuifuTextView.setVisibility(View.GONE);
            holder.mTextView.setVisibility(View.VISIBLE);
        }else {
            holder.mTextView.setVisibility(View.GONE);
            // A reply "thanks" is displayed as 商家回复:thanks.
            holder.mHuifuTextView.setText("商家回复:"+news.getInfo_res());
            holder.mHuifuTextView.setVisibility(View.VISIBLE);
            holder.mJiantou.setVisibility(View.VISIBLE);
        }
       //通过自定义ImageLoader来获取图片

        holder.mHeadImageView.setImageUrl(news.getWho_buy_face(), zs_VolleySingleton.getVolleySingleton(mContext.getApplicationContext()).getImageLoader());

        // NetworkImageView shows this resource while the face loads or when no URL is set.
        holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);

        // The listener is set on every bind, even when the prompt is hidden, and captures this
        // row's news and i.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is started with request code 0 on the hosting Activity, so that
                // Activity's onActivityResult receives the outcome.
                Intent intent =new Intent(mContext, zs_ReplyCommentActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("pingfen",news.getPingfen());
                bundle.putString("pingfen_id",news.getId());
                bundle.putString("time",news.getTime());
                bundle.putString("content",news.getInfo());
                // The position is i as it was when this row was last bound.
                bundle.putInt("position",i);
                intent.putExtras(bundle);

                ((Activity)mContext).startActivityForResult(intent,0);


            }
        });
        return v;
    }

    /**
     * Holds a row's child views in its tag so a rebind skips findViewById.
     */
    class ViewHolder{
        TextView mNameTextView;
        TextView mTimeTextView;
        TextView mCommentTextView;
        TextView mHuifuTextView;
        NetworkImageView mHeadImageView;
        ImageView mJiantou;
        TextView mTextView;
    }
}
