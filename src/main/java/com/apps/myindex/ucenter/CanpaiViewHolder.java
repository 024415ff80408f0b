/*
 * Holds one list row's four text views and its network thumbnail view.
 */
package com.apps.myindex.ucenter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class CanpaiViewHolder {
    TextView titleView;
    TextView startPriceView;
    TextView bidView;
    TextView myBidView;
    NetworkImageView thumbnailView;
}
