/*
 * Shows the default shipping address from a server reply in the name, phone and address views. It
 * also stores the address in the activity's shippingAddress as four parts joined by "@mydot@" and
 * logs that string remotely.
 */
package com.apps.pay.zhongbiao;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.app.util.RemoteLogger;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/**
 * 默认收货地址：显示，并拼成 shippingAddress
 */
class DefaultAddressListener implements Response.Listener<String> {
    final pay_zhongbiao activity;

    DefaultAddressListener(pay_zhongbiao activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> map = JsonToJava.json_to_java_Default_shouhuo_address(response);
        // An empty map means there is no default address, so the views and shippingAddress keep
        // whatever they held before.
        if (map.isEmpty()) {
            return;
        }
        // Once the map is not empty, all four keys must be present, or toString throws a
        // NullPointerException.
        String xingming = map.get("xingming").toString();
        String tel = map.get("tel").toString();
        String shengshixian = map.get("shengshixian").toString();
        String details = map.get("details").toString();
        ((TextView) activity.findViewById(R.id.s_xingming)).setText(xingming);
        ((TextView) activity.findViewById(R.id.s_tel)).setText(tel);
        ((TextView) activity.findViewById(R.id.s_address)).setText(shengshixian + details);
        // Example: parts A, B, C and D become "A@mydot@B@mydot@C@mydot@D". The address view
        // instead shows C and D joined with no separator.
        activity.shippingAddress = xingming + "@mydot@" + tel + "@mydot@" + shengshixian + "@mydot@" + details;
        RemoteLogger.logRemote("默认收货地址 address=" + activity.shippingAddress);
    }
}
