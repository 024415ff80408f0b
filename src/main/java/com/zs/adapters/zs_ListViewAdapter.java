/*
 * Shows each zs_News entry as a single text row holding its title, reusing recycled row views
 * through a ViewHolder stored in the view tag; onDateChange swaps in a whole new list and triggers
 * a redraw.
 */
package com.zs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zs.entities.zs_News;

import java.util.List;

public class zs_ListViewAdapter extends BaseAdapter{
    private List<zs_News> mNewslist;
    private LayoutInflater mInflater;


    public zs_ListViewAdapter(List<zs_News> mNewslist, Context context) {
        mInflater = LayoutInflater.from(context);
        this.mNewslist=mNewslist;

    }

    /**
     * Assigns the new list reference and notifies, so the next getView calls read from it.
     */
    public void onDateChange(List<zs_News> temp) {
        mNewslist = temp;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mNewslist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mNewslist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids change when the list changes.
        return arg0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v=view;
        ViewHolder holder;
        // Inflates and looks up the text view only for a brand-new row; a recycled row brings its
        // holder along in the tag.
        if(v==null)
        {
            holder=new ViewHolder();

            v=mInflater.inflate(R.layout.zs_activity_answerlistitem,null);
            holder.mTextView= (TextView) v.findViewById(R.id.answer01_textview);
            v.setTag(holder);
        }else
        {
            holder= (ViewHolder) v.getTag();
        }

        zs_News news=mNewslist.get(i);
        holder.mTextView.setText(news.getTitle());
        return v;
    }

    class ViewHolder{
        TextView mTextView;
    }
}
