package com.apps.myindex.ucenter;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

// A won lot's row; an unpaid one is paid on pay_zhongbiao (extras product_id=id,
// product_price=jingpai_money, product_title=title), which comes with the payment work: nothing opens yet
class ZhongbiaoItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_MyZhongbiao activity;

    ZhongbiaoItemClickListener(ucenter_MyZhongbiao _activity) {
        this.activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        HashMap<String, Object> item = activity.items.get(position - activity.listView.getHeaderViewsCount());
        if (!item.get("jingpai_is_pay").toString().equals("1")) {
            // unpaid: pay_zhongbiao opens here
        }
    }
}
