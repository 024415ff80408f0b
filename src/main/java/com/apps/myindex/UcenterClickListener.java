/*
 * Click handler for the user-centre page. Each click first goes through TabSwitcher, which handles
 * bottom-tab ids and ignores the rest. The switch then starts one of five record pages (deposit,
 * funds, bidding, transactions, won bids) for a matching id and leaves the user centre open
 * beneath it. Ids that match neither open nothing.
 */
package com.apps.myindex;

import android.content.Intent;
import android.view.View;

import com.apps.myindex.ucenter.ucenter_MyZhongbiao;
import com.apps.myindex.ucenter.ucenter_baozhengjin;
import com.apps.myindex.ucenter.ucenter_money;
import com.apps.myindex.ucenter.ucenter_canpai;
import com.apps.myindex.ucenter.ucenter_jiaoyijilu;
import com.zalravo.qc_yutonghang.R;

/**
 * 个人中心点击：底部标签、交易记录、保证金、参拍、中标、我的资金；其余入口的页面不在本代码中
 */
class UcenterClickListener implements View.OnClickListener {
    final index_d_ucenter ucenter;

    UcenterClickListener(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void onClick(View view) {
        // Tab ids match no case below, so for them only the tab switch happens.
        TabSwitcher.open(ucenter, view.getId());
        switch (view.getId()) {
            case R.id.my_baozhengjin:
                ucenter.startActivity(new Intent(ucenter, ucenter_baozhengjin.class));
                break;
            case R.id.ucenter_my_money:
                ucenter.startActivity(new Intent(ucenter, ucenter_money.class));
                break;
            case R.id.my_canpai:
                ucenter.startActivity(new Intent(ucenter, ucenter_canpai.class));
                break;
            case R.id.my_jiaoyijilu:
                ucenter.startActivity(new Intent(ucenter, ucenter_jiaoyijilu.class));
                break;
            case R.id.my_zhongbiao:
                ucenter.startActivity(new Intent(ucenter, ucenter_MyZhongbiao.class));
                break;
            default:
                break;
        }
    }
}
