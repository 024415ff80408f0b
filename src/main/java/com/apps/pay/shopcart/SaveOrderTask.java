/*
 * Runs the WeChat unified order request as an AsyncTask. onPreExecute converts totalPrice to
 * totalFee on the main thread, and doInBackground posts createOrderXml to UNIFIED_ORDER_URL and
 * parses the XML reply. onPostExecute starts payment only when a prepay_id came back.
 */
package com.apps.pay.shopcart;

import android.os.AsyncTask;

import com.app.util.TipsToastHelper;
import com.app.web.WebUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.Map;

/**
 * 微信统一下单：把订单 xml 提交给支付平台，取得 prepay_id 后发起微信支付
 */
class SaveOrderTask extends AsyncTask<Void, Void, Map<String, String>> {
    /** 支付平台的统一下单地址（代码中没有，这里是占位主机） */
    static final String UNIFIED_ORDER_URL = "http://pay.example/pay/unifiedorder";

    final pay_shopcart activity;

    SaveOrderTask(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // totalFee is set here because onPreExecute always finishes before doInBackground starts.
        activity.totalFee = WebUtils.toCents(activity.totalPrice);
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        try {
            HttpPost post = new HttpPost(UNIFIED_ORDER_URL);
            post.setEntity(new StringEntity(activity.createOrderXml()));
            HttpResponse response = new DefaultHttpClient().execute(post);
            return activity.parseXml(EntityUtils.toString(response.getEntity(), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        if (result == null || result.get("prepay_id") == null) {
            TipsToastHelper.show(activity.context, "统一下单失败");
            return;
        }
        // prepayResult is stored first, then payWeixin and sendPayRequest are called, in that
        // order.
        activity.prepayResult = result;
        activity.payWeixin();
        activity.sendPayRequest();
    }
}
