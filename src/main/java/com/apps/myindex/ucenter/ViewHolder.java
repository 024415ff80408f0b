/*
 * Caches the child views of one list row so BaozhengjinAdapter can bind a recycled row without
 * repeated lookups. The adapter field points back to the holder's creator.
 */
package com.apps.myindex.ucenter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class ViewHolder {
    final BaozhengjinAdapter adapter;
    TextView endTimeView;
    TextView startTimeView;
    TextView stateTyView;
    TextView stateView;
    public NetworkImageView thumbnailView;
    TextView titleView;

    ViewHolder(BaozhengjinAdapter baozhengjinAdapter) {
        this.adapter = baozhengjinAdapter;
    }
}
