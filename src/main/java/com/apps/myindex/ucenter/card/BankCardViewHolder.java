/*
 * Holds references to one bank card row's logo, icon, title and detail views, plus the
 * BankCardAdapter fixed at construction.
 */
package com.apps.myindex.ucenter.card;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class BankCardViewHolder
{
	public NetworkImageView logoView;
	ImageView iconView;
	TextView titleView;
	TextView detailView;
	final BankCardAdapter adapter;
	
	BankCardViewHolder(BankCardAdapter  adapter)
	{
		this.adapter=adapter;
	}
}
