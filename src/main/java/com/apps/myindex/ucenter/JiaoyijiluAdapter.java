/*
 * Feeds the ucenter_jiaoyijilu list from the activity's shared items rows, each a map with title,
 * money and time. It plays the activity's animation once per position, tracked in the activity's
 * animated map. A row is inflated once, cached in a JiaoyijiluViewHolder on the view's tag, and
 * rebound on every call.
 */
package com.apps.myindex.ucenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

public class JiaoyijiluAdapter extends BaseAdapter {
    final ucenter_jiaoyijilu activity;
    private Context context;

    public JiaoyijiluAdapter(ucenter_jiaoyijilu _activity, Context _context) {
        this.activity = _activity;
        this.context = _context;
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
        JiaoyijiluViewHolder holder;
        if (convertView == null) {
            holder = new JiaoyijiluViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ucenter_jiaoyijilu_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.jy_title);
            holder.moneyView = (TextView) convertView.findViewById(R.id.jy_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.jy_time);
            convertView.setTag(holder);
        } else {
            holder = (JiaoyijiluViewHolder) convertView.getTag();
        }
        // A missing or true entry means the position has not animated yet. After playing, it is
        // set to false: position 5 animates on its first display, and not when scrolled back to.
        if (this.activity.animated.get(Integer.valueOf(position)) == null || ((Boolean) this.activity.animated.get(Integer.valueOf(position))).booleanValue()) {
            convertView.startAnimation(this.activity.animation);
            this.activity.animated.put(Integer.valueOf(position), Boolean.valueOf(false));
        }
        HashMap<String, Object> item = this.activity.items.get(position);
        // All three keys must be present, because toString on a missing value throws.
        holder.titleView.setText(item.get("title").toString());
        holder.moneyView.setText(item.get("money").toString());
        holder.timeView.setText(item.get("time").toString());
        return convertView;
    }
}
