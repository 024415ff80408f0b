/*
 * Handles the server reply to a product check by calling the activity's requestAppPay when it
 * succeeds. On failure it shows the server's res_info as a toast.
 */
package com.apps.pay.zhongbiao;

import com.android.volley.Response;
import com.app.ascommon.JsonParser;
import com.app.util.TipsToastHelper;

import java.util.HashMap;

/**
 * 微信支付前的中标商品检查：可以支付则取商户订单号
 */
class CheckProductListener implements Response.Listener<String> {
    final pay_zhongbiao activity;

    CheckProductListener(pay_zhongbiao activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> map = JsonParser.parseResult(response);
        // Success means res_code equals the string "1"; a reply with any other code, or with no
        // code, counts as a failure.
        if ("1".equals(map.get("res_code"))) {
            activity.requestAppPay();
        } else if (map.get("res_info") != null) {
            // A failure reply that has no res_info shows nothing.
            TipsToastHelper.show(activity.context, map.get("res_info").toString());
        }
    }
}
