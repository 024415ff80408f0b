/*
 * Maps a clicked list position back to activity.items. Unless the row's jingpai_is_pay is 1, it
 * opens pay_zhongbiao with the row's id, jingpai_money and title as the product_id, product_price
 * and product_title extras.
 */
package com.apps.myindex.ucenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.apps.pay.zhongbiao.pay_zhongbiao;

import java.util.HashMap;

// A won lot's row: an unpaid one opens its payment screen
class ZhongbiaoItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_MyZhongbiao activity;

    ZhongbiaoItemClickListener(ucenter_MyZhongbiao _activity) {
        this.activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // List positions include header views, so with one header a click at position 1 reads
        // items[0].
        HashMap<String, Object> item = activity.items.get(position - activity.listView.getHeaderViewsCount());
        if (!item.get("jingpai_is_pay").toString().equals("1")) {
            activity.startActivity(new Intent(activity, pay_zhongbiao.class)
                    .putExtra("product_id", item.get("id").toString())
                    .putExtra("product_price", item.get("jingpai_money").toString())
                    .putExtra("product_title", item.get("title").toString()));
        }
    }
}
