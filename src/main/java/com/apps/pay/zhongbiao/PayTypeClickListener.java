/*
 * Returns the chosen pay type to the caller with result code 12 and finishes the picker. The
 * weixin button sends back "weixin", while the balance and Alipay buttons both send back an empty
 * string.
 */
package com.apps.pay.zhongbiao;

import android.content.Intent;
import android.view.View;

import com.zalravo.qc_yutonghang.R;

/**
 * 选定支付方式：结果 12，带回 my_pay_type（余额、支付宝的值在代码中为空串）
 */
class PayTypeClickListener implements View.OnClickListener {
    final pay_zhongbiao_select_pay_type activity;

    PayTypeClickListener(pay_zhongbiao_select_pay_type activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click from a view id not listed below leaves payType as "", which is the same value
        // the first two buttons return.
        String payType = "";
        switch (v.getId()) {
            case R.id.select_pay_yue:
                payType = "";
                break;
            case R.id.select_pay_zhifubao:
                payType = "";
                break;
            case R.id.select_pay_weixin:
                payType = "weixin";
                break;
        }
        Intent intent = new Intent();
        intent.putExtra("my_pay_type", payType);
        activity.setResult(12, intent);
        activity.finish();
    }
}
