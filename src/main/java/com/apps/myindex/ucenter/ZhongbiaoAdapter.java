/*
 * Feeds the ucenter_MyZhongbiao list from the activity's shared items rows and plays the
 * activity's animation once per position. Each row map needs title, jingpai_money, jingpai_is_pay
 * and thumbnail, plus jingpai_pay_end_time when unpaid. A row is inflated once and cached in a
 * ZhongbiaoViewHolder on the tag. Thumbnails load through one Volley ImageLoader built on the
 * shared request queue.
 */
package com.apps.myindex.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.app.my.cache.ImageCache;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

public class ZhongbiaoAdapter extends BaseAdapter {
    final ucenter_MyZhongbiao activity;
    private Context context;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    public ZhongbiaoAdapter(ucenter_MyZhongbiao _activity, Context _context) {
        this.activity = _activity;
        this.context = _context;
        this.requestQueue = zs_VolleySingleton.getVolleySingleton(_context.getApplicationContext()).getRequestQueue();
        // One ImageLoader, with its own ImageCache, serves every row of this adapter.
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageCache());
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // No row object is exposed; getView reads activity.items by position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhongbiaoViewHolder holder;
        if (convertView == null) {
            holder = new ZhongbiaoViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ucenter_zhongbiao_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.zb_title);
            holder.moneyView = (TextView) convertView.findViewById(R.id.zb_jingpai_money);
            holder.payView = (TextView) convertView.findViewById(R.id.zb_pay_state);
            holder.thumbnailView = (NetworkImageView) convertView.findViewById(R.id.zb_thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (ZhongbiaoViewHolder) convertView.getTag();
        }
        // A missing or true entry means the position has not animated yet. After playing it is set
        // to false, so position 3 animates on its first display only.
        if (this.activity.animated.get(Integer.valueOf(position)) == null || ((Boolean) this.activity.animated.get(Integer.valueOf(position))).booleanValue()) {
            convertView.startAnimation(this.activity.animation);
            this.activity.animated.put(Integer.valueOf(position), Boolean.valueOf(false));
        }
        HashMap<String, Object> item = this.activity.items.get(position);
        holder.titleView.setText(item.get("title").toString());
        holder.moneyView.setText("中标价：" + item.get("jingpai_money").toString());
        // Only the string 1 counts as paid. Any other value, such as 0, shows the unpaid text with
        // its end time.
        if (item.get("jingpai_is_pay").toString().equals("1")) {
            holder.payView.setText("已支付");
        } else {
            holder.payView.setText("待支付，截止 " + item.get("jingpai_pay_end_time").toString());
        }
        String thumbnail = item.get("thumbnail").toString();
        // A blank URL makes no request. Otherwise image_error serves as both the placeholder and
        // the error image while loading.
        if (!thumbnail.equals("")) {
            holder.thumbnailView.setDefaultImageResId(R.drawable.image_error);
            holder.thumbnailView.setErrorImageResId(R.drawable.image_error);
            holder.thumbnailView.setImageUrl(thumbnail, this.imageLoader);
        }
        return convertView;
    }
}
