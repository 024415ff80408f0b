/*
 * Item click handler for the auction venue list; onItemClick is empty, so tapping a row opens no
 * page.
 */
package com.apps.myindex;

import android.view.View;
import android.widget.AdapterView;

/**
 * 会场点击：会场拍品页不在本代码中，不打开页面
 */
class JingpaiItemClickListener implements AdapterView.OnItemClickListener {
    final index_b_jingpai jingpai;

    JingpaiItemClickListener(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
