/*
 * Takes the merchant order number out of a reply accepted by WebUtils.isValid, logs the parsed map
 * remotely and stores out_trade_no in pay_shopcart.outTradeNo. It then calls payAlipay, so
 * outTradeNo is already set when payAlipay runs.
 */
package com.apps.pay.shopcart;

import com.android.volley.Response;
import com.app.ascommon.JsonParser;
import com.app.web.WebUtils;
import com.app.util.RemoteLogger;

import java.util.HashMap;

class AppPayListener implements Response.Listener<String> {
    final pay_shopcart activity;

    AppPayListener(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        String response_data = response.toString();
        if (WebUtils.isValid(activity.context, response_data, false)) {
            // 获取商户订单号
            HashMap<String, Object> trade_no_temp = JsonParser.parseTradeNo(response_data);

            RemoteLogger.logObjectRemote(trade_no_temp);
            // An invalid reply skips this whole block, so no payment is started.
            String trade_no = trade_no_temp.get("out_trade_no").toString();
            activity.outTradeNo = trade_no;
            activity.payAlipay();

        }
    }
}
