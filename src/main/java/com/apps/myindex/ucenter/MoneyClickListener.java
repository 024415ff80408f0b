package com.apps.myindex.ucenter;

import android.view.View;

/**
 * 我的资金点击：保证金、银行卡；提现、充值的页面不在本代码中
 */
class MoneyClickListener implements View.OnClickListener {
    final ucenter_money activity;

    MoneyClickListener(ucenter_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
