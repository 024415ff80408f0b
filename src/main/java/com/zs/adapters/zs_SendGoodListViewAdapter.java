/*
 * Shows popup choices from zs_News titles and marks a single selected row with an icon. The
 * selected index is passed to the constructor. getView shows the icon only on the row whose
 * position equals that index. No method here changes the index.
 */
package com.zs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalravo.qc_yutonghang.R;
import com.zs.entities.zs_News;

import java.util.List;

public class zs_SendGoodListViewAdapter extends BaseAdapter {

	/**
	 * Index of the selected row. getView's parameter of the same name shadows it, so it is read
	 * there as this.position.
	 */
	private int position;
	private List<zs_News> newsList;
	private LayoutInflater mInflater;

	public zs_SendGoodListViewAdapter(List<zs_News> newsList, Context context,
			int position) {
		super();
		this.newsList = newsList;
		mInflater = LayoutInflater.from(context);
		this.position = position;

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
		if (convertView == null) {
			holder = new ViewHolder();
			// New rows are inflated with their views cached in a holder; recycled rows reuse the
			// holder from their tag.
			convertView = mInflater.inflate(
					R.layout.zs_popwindow_bottom_chooseway_listviewitem, null);
			holder.mKuaiDiInfo = (TextView) convertView
					.findViewById(R.id.popuplistview_text);
			holder.mImageview = (ImageView) convertView
					.findViewById(R.id.popuplistview_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		zs_News news = newsList.get(position);
		holder.mKuaiDiInfo.setText(news.getTitle());
		// 选中的位置显示图标，其他的位置隐藏
		System.out.println(this.position);
		// Example: built with position 2, row 2 shows the icon while rows 0, 1 and 3 are set GONE.
		// Both branches set visibility because a recycled row may still be VISIBLE from its
		// earlier binding. An index outside the list leaves every icon hidden.
		if (position == this.position) {
			holder.mImageview.setVisibility(View.VISIBLE);
		} else {
			holder.mImageview.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {

		TextView mKuaiDiInfo;
		ImageView mImageview;
	}

}
