/*
 * Adapter for a fixed 100-row list in which every row is the same inflated layout, and the
 * position doubles as both item and id.
 */
package com.taobao.product.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalravo.qc_yutonghang.R;

class VerticalItemAdapter extends BaseAdapter {
	final VerticalFragment2 fragment;

	private LayoutInflater inflater;

	VerticalItemAdapter(VerticalFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return 100;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is built from the fragment's activity on the first getView call and then
		// reused.
		if (inflater == null) {
			inflater = LayoutInflater.from(fragment.getActivity());
		}

		// Recycled rows are returned unchanged.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vertical_fragment2_item, null);
		}

		return convertView;
	}
}
