/*
 * Turns a list of zs_News entries into message rows for a list view. Each row is inflated once,
 * and its child views are cached in a ViewHolder stored in the row's tag, so recycled rows skip
 * the lookups. getView fills time and content the same way for every entry, then chooses the title
 * text and icon from getSixin_type and getIs_read. onDateChange swaps in a new list and asks the
 * attached view to redraw.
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

public class zs_MySixinListViewAdapter extends BaseAdapter {

	private List<zs_News> newsList;
	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list reference, not a copy, so edits made to that list show up after
	 * notifyDataSetChanged.
	 */
	public zs_MySixinListViewAdapter(List<zs_News> newsList, Context context,
			String uname_token) {
		super();
		this.newsList = newsList;
		mInflater = LayoutInflater.from(context);

	}

	// 数据变化时，更新页面刷新
	public void onDateChange(List<zs_News> newsList) {
		this.newsList = newsList;
		notifyDataSetChanged();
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
		// The id is just the position, so ids shift whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no recycled row is available: a new row is inflated and its
		// views are looked up once; otherwise the holder comes back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.zs_activity_mysixin_listviewitem, null);
			holder.mTitleTextView = (TextView) convertView
					.findViewById(R.id.mysixin_list_title);
			holder.mContentTextView = (TextView) convertView
					.findViewById(R.id.mysixin_list_content);
			holder.mTimeTextView = (TextView) convertView
					.findViewById(R.id.mysixin_list_time);
			holder.mImageView = (ImageView) convertView
					.findViewById(R.id.mysixin_list_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		zs_News news = newsList.get(position);
		// 信件内容及时间显示不分类型 都一样

		holder.mTimeTextView.setText(news.getTime());
		holder.mContentTextView.setText(news.getInfo());

		// 设置信件类型文本和前面的小方块图片
		if (news.getSixin_type() == 0) {// 商家私信
			holder.mTitleTextView.setText(news.getFasong_uname());
			// Only an is_read of 1 picks the plain icon; every other value, for example 0 or 2,
			// picks the _hover icon.
			if (news.getIs_read() == 1) {
				holder.mImageView.setImageResource(R.drawable.dianpu_sixin);
			} else {
				holder.mImageView
						.setImageResource(R.drawable.dianpu_sixin_hover);
			}

		} else if (news.getSixin_type() == 1) {// 订单通知
			holder.mTitleTextView.setText("订单通知");
			if (news.getIs_read() == 1) {
				holder.mImageView.setImageResource(R.drawable.xiaoxi_dd);
			} else {
				holder.mImageView.setImageResource(R.drawable.xiaoxi_dd_hover);
			}
		} else {// 系统公告
			holder.mTitleTextView.setText("系统通知");
			if (news.getIs_read() == 1) {
				holder.mImageView.setImageResource(R.drawable.xiaoxi_gg);
			} else {
				holder.mImageView.setImageResource(R.drawable.xiaoxi_gg_hover);
			}
		}

		return convertView;
	}

	/**
	 * Cached child views of one row, set once when the row is inflated and reused on every later
	 * bind.
	 */
	class ViewHolder {

		TextView mTitleTextView;// 信件类型；或者商家名称
		TextView mContentTextView;// 信件内容
		TextView mTimeTextView;// 发信时间
		ImageView mImageView;// 小图标
	}
}
