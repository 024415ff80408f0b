/*
 * Main-thread receiver for the Alipay background jobs. What 1 carries the pay result string, which
 * resultStatus reduces to its status code; what 2 carries the account-check value, which is
 * toasted as is.
 */
package com.apps.pay.shopcart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.app.util.TipsToastHelper;

/**
 * 支付宝支付结果（what 1）与账户检查结果（what 2）
 */
class PayStatusHandler extends Handler {
    final pay_shopcart activity;

    PayStatusHandler(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String status = resultStatus((String) msg.obj);
                // 9000 ends the page with result 200022, and 8000 only toasts and keeps the page
                // open. Any other code, including a string resultStatus cannot parse, is reported
                // as a failure.
                if ("9000".equals(status)) {
                    TipsToastHelper.show(activity.context, "支付成功");
                    Intent intent = new Intent();
                    intent.putExtra("user_pay_type", "");
                    activity.setResult(200022, intent);
                    activity.finish();
                } else if ("8000".equals(status)) {
                    TipsToastHelper.show(activity.context, "支付结果确认中");
                } else {
                    TipsToastHelper.show(activity.context, "支付失败");
                }
                break;
            case 2:
                TipsToastHelper.show(activity.context, "检查结果为：" + msg.obj);
                break;
        }
    }

    /** resultStatus={9000};memo={...};result={...} 中的 9000 */
    static String resultStatus(String result) {
        String key = "resultStatus={";
        // Worked example: for resultStatus={8000};memo={} the text between the first
        // "resultStatus={" and the next "}" is 8000.
        int from = result.indexOf(key);
        if (from < 0) return "";
        from += key.length();
        // Searching for } from the value's start ignores braces before the key. A missing key or
        // brace yields no status, which fails both checks in handleMessage.
        int to = result.indexOf('}', from);
        return to < 0 ? "" : result.substring(from, to);
    }
}
