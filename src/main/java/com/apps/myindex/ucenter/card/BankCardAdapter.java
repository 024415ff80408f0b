/*
 * Turns ucenter_BankCard's cardList into rows, each with a logo loaded through the shared Volley
 * ImageLoader, a title, a card-number text and a delete icon. The adapter keeps no copy of the
 * data: count, items and views read the activity's list on every call, so the activity has to call
 * notifyDataSetChanged after changing it. A row animates only the first time its position is
 * shown, which is tracked in the activity's animated map. Each row's delete icon gets a
 * DeleteCardClickListener bound to that row's position.
 */
package com.apps.myindex.ucenter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 银行卡列表：银行 logo、卡名、卡号，删除图标 */
class BankCardAdapter extends BaseAdapter {
    final ucenter_BankCard activity;
    private final Context context;
    private final ImageLoader imageLoader;

    BankCardAdapter(ucenter_BankCard activity, Context context) {
        this.activity = activity;
        this.context = context;
        imageLoader = zs_VolleySingleton.getVolleySingleton(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return activity.cardList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.cardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder;
        // Inflation and the findViewById calls run only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new BankCardViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.ucenter_bank_card_item, null);
            holder.logoView = (NetworkImageView) convertView.findViewById(R.id.card_ka_logo);
            holder.titleView = (TextView) convertView.findViewById(R.id.card_ka_title);
            holder.detailView = (TextView) convertView.findViewById(R.id.card_kahao_S);
            holder.iconView = (ImageView) convertView.findViewById(R.id.card_delete);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }
        // A missing entry counts as not yet animated, and after one run the entry is set to false.
        // For example, position 3 animates on first display but not when it is scrolled back into
        // view.
        if (activity.animated.get(position) == null || activity.animated.get(position)) {
            convertView.startAnimation(activity.itemAnimation);
            activity.animated.put(position, false);
        }
        HashMap<String, Object> row = activity.cardList.get(position);
        holder.titleView.setText(row.get("ka_title").toString());
        holder.detailView.setText(row.get("kahao_S").toString());
        // Placeholders are set on every bind so that a recycled row shows the error image, not the
        // previous card's logo, until the new URL loads.
        holder.logoView.setDefaultImageResId(R.drawable.image_error);
        holder.logoView.setErrorImageResId(R.drawable.image_error);
        holder.logoView.setImageUrl(row.get("ka_logo").toString(), imageLoader);
        // A new listener is made on each bind because a recycled view's icon must point at its
        // current position.
        holder.iconView.setOnClickListener(new DeleteCardClickListener(this, position));
        return convertView;
    }
}
