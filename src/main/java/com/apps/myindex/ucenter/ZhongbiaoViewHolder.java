/*
 * Holds one list row's title, price and pay-state text views and its thumbnail view.
 */
package com.apps.myindex.ucenter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class ZhongbiaoViewHolder {
    TextView titleView;
    TextView moneyView;
    TextView payView;
    NetworkImageView thumbnailView;
}
