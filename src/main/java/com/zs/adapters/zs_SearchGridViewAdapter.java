/*
 * Fills grid cells from zs_News entries, each with a title and an image fetched by URL through the
 * shared Volley image loader. Cells are recycled through a ViewHolder kept in the view tag. The
 * list passed to the constructor is the only data source, and no method here replaces it.
 */
package com.zs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalravo.qc_yutonghang.R;
import com.zs.entities.zs_News;
import com.zs.volley.zs_VolleySingleton;

import java.util.List;

public class zs_SearchGridViewAdapter extends BaseAdapter {

	private List<zs_News> newsList;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Stores the caller's list reference. The context is kept so the image loader can later be
	 * fetched from its application context.
	 */
	public zs_SearchGridViewAdapter(Context context,
			List<zs_News> newsList) {
		this.newsList = newsList;
		mInflater = LayoutInflater.from(context);
		mContext = context;

	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return newsList.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and look up the views only for a new cell; recycled cells already carry their
		// holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.zs_activity_search_gridviewitem, null);
			holder.mTextView = (TextView) convertView
					.findViewById(R.id.gridview_text);
			holder.mImageView = (NetworkImageView) convertView
					.findViewById(R.id.gridview_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		zs_News news = newsList.get(position);
		holder.mTextView.setText(news.getTitle());

		// The loader is taken from a singleton built on the application context, so it is not tied
		// to the activity that created this adapter.
		holder.mImageView.setImageUrl(
				news.getPic(),
				zs_VolleySingleton.getVolleySingleton(
						mContext.getApplicationContext()).getImageLoader());

		// Placeholder resource that NetworkImageView shows whenever it has no loaded bitmap for
		// the cell.
		holder.mImageView.setDefaultImageResId(R.drawable.image_error);
		return convertView;
	}

	class ViewHolder {

		TextView mTextView;
		NetworkImageView mImageView;
	}
}
