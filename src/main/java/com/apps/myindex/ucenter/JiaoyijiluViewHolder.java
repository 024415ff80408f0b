/*
 * Holds the title, money and time text views of one list row.
 */
package com.apps.myindex.ucenter;

import android.widget.TextView;

class JiaoyijiluViewHolder {
    TextView titleView;
    TextView moneyView;
    TextView timeView;
}
