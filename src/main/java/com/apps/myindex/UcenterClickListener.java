package com.apps.myindex;

import android.view.View;

/**
 * 个人中心点击：底部标签；其余入口的页面不在本代码中
 */
class UcenterClickListener implements View.OnClickListener {
    final index_d_ucenter ucenter;

    UcenterClickListener(index_d_ucenter a) {
        this.ucenter = a;
    }

    @Override
    public void onClick(View view) {
        TabSwitcher.open(ucenter, view.getId());
    }
}
