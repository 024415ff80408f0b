/*
 * Binds comment rows showing the buyer name, time, comment text, an avatar loaded through Volley,
 * and an optional reply block. The reply text and its arrow icon appear only when getInfo_res is
 * not empty. onDateChange replaces the list after a network refresh and triggers a redraw. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.zs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalravo.qc_yutonghang.R;
import com.zs.entities.zs_News;
import com.zs.volley.zs_VolleySingleton;

import java.util.List;

public class zs_ShopCommentListViewAdapter extends BaseAdapter {

	private List<zs_News> newslist;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Keeps the list reference as given. The context is kept for reaching the application-context
	 * Volley singleton in getView.
	 */
	public zs_ShopCommentListViewAdapter(List<zs_News> newslist, Context context) {
		this.newslist = newslist;
		mInflater = LayoutInflater.from(context);
		mContext = context;

	}

	// 网络刷新数据后，数据变化，使用此方法更新页面
	public void onDateChange(List<zs_News> newslist) {
		this.newslist = newslist;
		notifyDataSetChanged();
	}

	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int arg0) {
		return newslist.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when none is recycled. Its six child views are cached in the
		// holder and stored with setTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.zs_activity_shopcomment_listviewitem, null);
			holder.mNameTextView = (TextView) convertView
					.findViewById(R.id.shopcomment_title_name);
			holder.mTimeTextView = (TextView) convertView
					.findViewById(R.id.shopcomment_title_time);
			holder.mCommentTextView = (TextView) convertView
					.findViewById(R.id.shopcomment_comment);
			holder.mHuifuTextView = (TextView) convertView
					.findViewById(R.id.shopcomment_huifu);
			holder.mJiantouImageView = (ImageView) convertView
					.findViewById(R.id.shopcomment_huifu_image);
			holder.mHeadImageView = (NetworkImageView) convertView
					.findViewById(R.id.shopcomment_title_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		zs_News news = newslist.get(position);
		holder.mNameTextView.setText(news.getWho_buy_uname());
		holder.mTimeTextView.setText(news.getTime());
		holder.mCommentTextView.setText(news.getInfo());
		// 商家回复字段不为空时，显示相应控件
		if (news.getInfo_res().equals("")) {
			holder.mHuifuTextView.setVisibility(View.GONE);
			holder.mJiantouImageView.setVisibility(View.GONE);
		} else {
			// Example: a reply of "ok" is shown as the fixed prefix followed by "ok", with the
			// text and arrow both made visible.
			holder.mHuifuTextView.setText("商家回复:"+news.getInfo_res());
			holder.mHuifuTextView.setVisibility(View.VISIBLE);
			holder.mJiantouImageView.setVisibility(View.VISIBLE);
		}
		// The avatar URL comes from getWho_buy_face, and the image loader comes from the
		// application-context singleton.
		holder.mHeadImageView.setImageUrl(
				news.getWho_buy_face(),
				zs_VolleySingleton.getVolleySingleton(
						mContext.getApplicationContext()).getImageLoader());

		holder.mHeadImageView.setDefaultImageResId(R.drawable.image_error);
		return convertView;
	}

	/**
	 * Cached views for one comment row. The reply text and arrow are toggled together.
	 */
	class ViewHolder {

		NetworkImageView mHeadImageView;
		TextView mNameTextView;
		TextView mTimeTextView;
		TextView mCommentTextView;
		TextView mHuifuTextView;
		ImageView mJiantouImageView;
	}
}
