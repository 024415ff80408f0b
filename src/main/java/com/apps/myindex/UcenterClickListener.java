package com.apps.myindex;

import android.content.Intent;
import android.view.View;

import com.apps.myindex.ucenter.ucenter_baozhengjin;
import com.apps.myindex.ucenter.ucenter_money;
import com.zalravo.qc_yutonghang.R;

/**
 * 个人中心点击：底部标签、保证金记录、我的资金；其余入口的页面不在本代码中
 */
class UcenterClickListener implements View.OnClickListener {
    final index_d_ucenter ucenter;

    UcenterClickListener(index_d_ucenter a) {
        this.ucenter = a;
    }

    @Override
    public void onClick(View view) {
        TabSwitcher.open(ucenter, view.getId());
        switch (view.getId()) {
            case R.id.my_baozhengjin:
                ucenter.startActivity(new Intent(ucenter, ucenter_baozhengjin.class));
                break;
            case R.id.ucenter_my_money:
                ucenter.startActivity(new Intent(ucenter, ucenter_money.class));
                break;
            default:
                break;
        }
    }
}
