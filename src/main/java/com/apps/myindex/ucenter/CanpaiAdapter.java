/*
 * Adapter for the user's bidding list. Rows come from the activity's items list and show title,
 * start price, current price, the user's highest bid and a thumbnail, with a view holder kept on
 * recycled views. Each position plays the activity's animation the first time it is shown, tracked
 * in the activity's animated map. Thumbnails load through a Volley ImageLoader built on the shared
 * request queue with its own in-memory ImageCache.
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

public class CanpaiAdapter extends BaseAdapter {
    final ucenter_canpai activity;
    private Context context;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    public CanpaiAdapter(ucenter_canpai _activity, Context _context) {
        this.activity = _activity;
        this.context = _context;
        this.requestQueue = zs_VolleySingleton.getVolleySingleton(_context.getApplicationContext()).getRequestQueue();
        // Each adapter instance gets its own 10 MiB ImageCache, separate from the image loader the
        // Volley singleton hands out.
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageCache());
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null; row data is read from activity.items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CanpaiViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new CanpaiViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ucenter_canpai_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.cp_product_title);
            holder.startPriceView = (TextView) convertView.findViewById(R.id.cp_paimai_price);
            holder.bidView = (TextView) convertView.findViewById(R.id.cp_jingpai_money);
            holder.myBidView = (TextView) convertView.findViewById(R.id.cp_my_height_hanjia);
            holder.thumbnailView = (NetworkImageView) convertView.findViewById(R.id.cp_thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (CanpaiViewHolder) convertView.getTag();
        }
        // A position animates when its entry is missing or true and is then marked false, so row 3
        // animates on first display but not when scrolled back to, unless the activity sets its
        // entry to true again.
        if (this.activity.animated.get(Integer.valueOf(position)) == null || ((Boolean) this.activity.animated.get(Integer.valueOf(position))).booleanValue()) {
            convertView.startAnimation(this.activity.animation);
            this.activity.animated.put(Integer.valueOf(position), Boolean.valueOf(false));
        }
        HashMap<String, Object> item = this.activity.items.get(position);
        // toString throws on a missing key, so every row must carry all five fields read here.
        holder.titleView.setText(item.get("product_title").toString());
        holder.startPriceView.setText("起拍价：" + item.get("product_paimai_price").toString());
        holder.bidView.setText("当前价：" + item.get("jingpai_money").toString());
        holder.myBidView.setText("我的最高出价：" + item.get("my_height_hanjia").toString());
        String product_thumbnail = item.get("product_thumbnail").toString();
        // Image settings are applied only for a non-empty thumbnail URL; otherwise the view keeps
        // whatever settings it had.
        if (!product_thumbnail.equals("")) {
            holder.thumbnailView.setDefaultImageResId(R.drawable.image_error);
            holder.thumbnailView.setErrorImageResId(R.drawable.image_error);
            holder.thumbnailView.setImageUrl(product_thumbnail, this.imageLoader);
        }
        return convertView;
    }
}
