/*
 * Supplies the rows of the list shown by ucenter_baozhengjin, reading item maps directly from that
 * activity's items list. Whatever BaozhengjinHandler puts there appears after
 * notifyDataSetChanged. Each row view is inflated once, and its child views are cached in a
 * ViewHolder stored as the view tag, so a recycled row is bound again without repeating
 * findViewById. Thumbnails load through a Volley ImageLoader built on the shared request queue.
 * The activity's animated map limits the list-item animation to one play per position.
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

public class BaozhengjinAdapter extends BaseAdapter {
    final ucenter_baozhengjin activity;
    private Context context;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    public BaozhengjinAdapter(ucenter_baozhengjin _activity, Context _context) {
        this.activity = _activity;
        this.context = _context;
        // The queue comes from the singleton keyed on the application context, so image requests
        // share it with other Volley requests made through that singleton.
        this.requestQueue = zs_VolleySingleton.getVolleySingleton(_context.getApplicationContext()).getRequestQueue();
        this.imageLoader = new ImageLoader(this.requestQueue, new ImageCache());
    }

    @Override
    public int getCount() {
        // Counts the activity's live list, so the count changes as soon as the handler clears or
        // appends items.
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read from activity.items by position inside getView, so this returns null
        // instead of an item map.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            // Inflated with a null parent, so the root layout parameters of the item layout are
            // not resolved against the list.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ucenter_baozhengjin_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.bzj_product_title);
            holder.stateView = (TextView) convertView.findViewById(R.id.bzj_state_show);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.bzj_pm_start_time);
            holder.endTimeView = (TextView) convertView.findViewById(R.id.bzj_pm_end_time);
            holder.stateTyView = (TextView) convertView.findViewById(R.id.bzj_state_ty);
            holder.thumbnailView = (NetworkImageView) convertView.findViewById(R.id.bzj_thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing entry or a true entry means this position has not animated yet. The entry is
        // then set to false, so scrolling back later reuses the row without replaying the
        // animation, unless something sets the entry to true again.
        if (this.activity.animated.get(Integer.valueOf(position)) == null || ((Boolean) this.activity.animated.get(Integer.valueOf(position))).booleanValue()) {
            convertView.startAnimation(this.activity.animation);
            this.activity.animated.put(Integer.valueOf(position), Boolean.valueOf(false));
        }
        // Each item map must hold product_title, bzj_state, pm_start_time, pm_end_time and
        // product_thumbnail with non-null values, because toString is called on each one.
        holder.titleView.setText(((HashMap) this.activity.items.get(position)).get("product_title").toString());
        String bzj_state = ((HashMap) this.activity.items.get(position)).get("bzj_state").toString();
        // State codes 0, 1 and 2 each set their own pair of label texts. Any other code leaves
        // both labels with whatever text the view already had, which on a recycled row belongs to
        // an earlier item.
        if (bzj_state.equals("0")) {
            holder.stateTyView.setText("未退还");
            holder.stateView.setText("保证金200元待退还");
        } else if (bzj_state.equals("1")) {
            holder.stateTyView.setText("已退还");
            holder.stateView.setText("已退还200元至账户余额");
        } else if (bzj_state.equals("2")) {
            holder.stateTyView.setText("已没收");
            holder.stateView.setText("支付逾期 (超过48小时)");
        }
        holder.startTimeView.setText("起：" + ((HashMap) this.activity.items.get(position)).get("pm_start_time").toString());
        holder.endTimeView.setText("至：" + ((HashMap) this.activity.items.get(position)).get("pm_end_time").toString());
        String product_thumbnail = ((HashMap) this.activity.items.get(position)).get("product_thumbnail").toString();
        // The thumbnail is requested only for a non-empty URL. The image_error drawable is shown
        // while the image loads and again if loading fails.
        if (!(product_thumbnail == null || product_thumbnail.equals(""))) {
            holder.thumbnailView.setDefaultImageResId(R.drawable.image_error);
            holder.thumbnailView.setErrorImageResId(R.drawable.image_error);
            holder.thumbnailView.setImageUrl(product_thumbnail, this.imageLoader);
        }
        return convertView;
    }
}
