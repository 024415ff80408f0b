/*
 * Dispatches the buttons on the cart payment page by view id. The pay-type button opens
 * pay_shopcart_select_pay_type for a result, the address button only logs remotely, and the start
 * button routes by activity.payType.
 */
package com.apps.pay.shopcart;

import android.content.Intent;
import android.view.View;

import com.app.util.RemoteLogger;
import com.zalravo.qc_yutonghang.R;

/**
 * 选择支付方式、选择收货地址、开始支付
 */
class PayActionListener implements View.OnClickListener {
    final pay_shopcart activity;

    PayActionListener(pay_shopcart activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the switch fall through with no action.
        switch (v.getId()) {
            case R.id.pay_shopcart_select_pay_type:
                Intent intent = new Intent(activity, pay_shopcart_select_pay_type.class);
                // The current choice is passed in so the picker can hand it back unchanged when
                // dismissed, as CloseLayerListener does.
                intent.putExtra("my_pay_type", activity.payType);
                activity.startActivityForResult(intent, activity.REQUEST_PAY_TYPE);
                break;
            case R.id.select_shouhuo_address:
                // 收货地址选择页（结果 1012）不在本代码中
                RemoteLogger.logRemote("收货地址选择页不在本代码中");
                break;
            case R.id.start_pay_shopcart:
                // 余额、支付宝的支付方式值在代码中为空串，两者分不开；空串按余额处理，与 onActivityResult 相同
                if (activity.payType.equals("")) {
                    // 余额支付页（请求 1001，结果 1200）不在本代码中
                    RemoteLogger.logRemote("余额支付页不在本代码中");
                } else if (activity.payType.equals("")) {
                    activity.checkCartProductsForPay();
                } else if (activity.payType.equals("weixin")) {
                    // A payType matching none of these branches starts nothing.
                    activity.checkCartProducts();
                }
                break;
        }
    }
}
