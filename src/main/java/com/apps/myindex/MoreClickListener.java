/*
 * Click handler for the More page: the test list entry opens zs_ListActivity and leaves More open,
 * while every other id goes to TabSwitcher, which ignores ids that are not bottom tabs.
 */
package com.apps.myindex;

import android.content.Intent;
import android.view.View;

import com.zalravo.qc_yutonghang.R;
import com.zs.app.zs_ListActivity;

/**
 * 更多页点击：底部标签；客服、关于、协议、消息、帮助、店铺、升级的页面不在本代码中
 */
class MoreClickListener implements View.OnClickListener {
    final index_e_more more;

    MoreClickListener(index_e_more more) {
        this.more = more;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.test_list_data) {
            more.startActivity(new Intent(more, zs_ListActivity.class));
            return;
        }
        TabSwitcher.open(more, view.getId());
    }
}
