/*
 * Writes four order counters onto the user center page from one reply parsed by
 * JsonToJava.switch_red_num. It maps df, ds, dp and tk to order_num_1 through order_num_4, in that
 * order.
 */
package com.apps.myindex;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 订单数：待付款、待发货、待评价、退款 */
class ucenterOrdersNumsListener implements Response.Listener<String> {
    final index_d_ucenter ucenter;

    ucenterOrdersNumsListener(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> nums = JsonToJava.switch_red_num(response);
        // An empty map leaves all four counters as they were; otherwise all four are written
        // together.
        if (nums.isEmpty()) return;
        ((TextView) ucenter.findViewById(R.id.order_num_1)).setText(nums.get("df").toString());
        ((TextView) ucenter.findViewById(R.id.order_num_2)).setText(nums.get("ds").toString());
        ((TextView) ucenter.findViewById(R.id.order_num_3)).setText(nums.get("dp").toString());
        ((TextView) ucenter.findViewById(R.id.order_num_4)).setText(nums.get("tk").toString());
    }
}
