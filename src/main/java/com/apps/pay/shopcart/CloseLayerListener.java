/*
 * Closes the pay-type picker when its overlay is tapped. It returns result code 13 and echoes back
 * the my_pay_type extra the picker was started with.
 */
package com.apps.pay.shopcart;

import android.content.Intent;
import android.view.View;

/**
 * 点遮罩关闭：结果 13，带回原来的 my_pay_type
 */
class CloseLayerListener implements View.OnClickListener {
    final pay_shopcart_select_pay_type activity;

    CloseLayerListener(pay_shopcart_select_pay_type activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("my_pay_type", activity.getIntent().getStringExtra("my_pay_type"));
        activity.setResult(13, intent);
        activity.finish();
    }
}
