/*
 * Routes clicks on the funds screen. The my_money_bzj view opens ucenter_baozhengjin and
 * my_money_yhk opens ucenter_BankCard, each on top of the current activity, which stays open.
 */
package com.apps.myindex.ucenter;

import android.content.Intent;
import android.view.View;

import com.apps.myindex.ucenter.card.ucenter_BankCard;
import com.zalravo.qc_yutonghang.R;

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
        switch (view.getId()) {
            case R.id.my_money_bzj:
                activity.startActivity(new Intent(activity, ucenter_baozhengjin.class));
                break;
            case R.id.my_money_yhk:
                activity.startActivity(new Intent(activity, ucenter_BankCard.class));
                break;
            // Any other view id is ignored, so a new button needs its own case here.
            default:
                break;
        }
    }
}
