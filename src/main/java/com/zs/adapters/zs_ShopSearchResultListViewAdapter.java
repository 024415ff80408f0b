/*
 * Binds shop search results into rows showing a title, an info line, and a face image loaded
 * through Volley. onDateChange replaces the list reference and calls notifyDataSetChanged so the
 * list view rebuilds its rows from the new data. Rows are recycled through a ViewHolder stored in
 * each row's tag.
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

public class zs_ShopSearchResultListViewAdapter extends BaseAdapter {

	private List<zs_News> mNewslist;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Stores the given list reference, not a copy, along with an inflater and the context used for
	 * the image loader.
	 */
	public zs_ShopSearchResultListViewAdapter(List<zs_News> newslist,
			Context context) {
		super();
		mNewslist = newslist;
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	// 网络刷新数据后，数据变化，使用此方法更新页面
	public void onDateChange(List<zs_News> newslist) {
		// Passing the same list object after editing it in place works too, since only the notify
		// call drives the redraw.
		this.mNewslist = newslist;
		notifyDataSetChanged();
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
	public long getItemId(int position) {
		// The row id equals the position, so it is not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated with a null parent, so the layout root's layout_* attributes from
		// XML are not applied. Its three views are cached once in the holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.zs_activity_shopsearchresult_listviewitem, null);
			holder.mTitleTextView = (TextView) convertView
					.findViewById(R.id.shopsearchresult_shop_name);
			holder.mInfoTextView = (TextView) convertView
					.findViewById(R.id.shopsearchresult_shop_time);
			holder.mHeadImageView = (NetworkImageView) convertView
					.findViewById(R.id.shopsearchresult_shop_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position comes from the list view and stays below getCount, so get does not go out
		// of range while the list matches the last notify.
		zs_News news = mNewslist.get(position);
		holder.mTitleTextView.setText(news.getTitle());
		holder.mInfoTextView.setText(news.getInfo());

		// The face URL is fetched with the application-context image loader. image_error serves as
		// the placeholder until a bitmap is loaded.
		holder.mHeadImageView.setImageUrl(news.getFace(), zs_VolleySingleton
				.getVolleySingleton(mContext.getApplicationContext())
				.getImageLoader());
		holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);

		return convertView;
	}

	class ViewHolder {

		TextView mTitleTextView;
		TextView mInfoTextView;
		NetworkImageView mHeadImageView;
	}
}
