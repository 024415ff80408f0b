/*
 * Turns ucenter_select_bank's bankList into rows of a bank type text (ka_type) and a logo fetched
 * through the shared Volley ImageLoader. Like the card adapter, it reads the activity's list live,
 * so any change to bankList must be followed by notifyDataSetChanged; BankSelectHandler does this.
 */
package com.apps.myindex.ucenter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zs.volley.zs_VolleySingleton;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 银行列表：logo 与 ka_type */
class BankListAdapter extends BaseAdapter {
    final ucenter_select_bank activity;
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;

    BankListAdapter(ucenter_select_bank activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        imageLoader = zs_VolleySingleton.getVolleySingleton(context.getApplicationContext()).getImageLoader();
    }

    @Override
    public int getCount() {
        return activity.bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without a holder, so findViewById runs on every bind. Inflating
        // with parent and false applies the row layout's parameters without attaching the row to
        // the parent.
        View v = convertView != null ? convertView : inflater.inflate(R.layout.ucenter_bank_select_item, parent, false);
        HashMap<String, Object> row = activity.bankList.get(position);
        ((TextView) v.findViewById(R.id.bank_item_ka_type)).setText(row.get("ka_type").toString());
        NetworkImageView logo = (NetworkImageView) v.findViewById(R.id.bank_item_ka_logo);
        // Default and error images are reset on each bind so a reused row does not keep an old
        // logo while the new one loads.
        logo.setDefaultImageResId(R.drawable.image_error);
        logo.setErrorImageResId(R.drawable.image_error);
        logo.setImageUrl(row.get("ka_logo").toString(), imageLoader);
        return v;
    }
}
