/*
 * Switches the list's filter. A click on one of three tab views saves the matching type under the
 * key my_jiaoyijilu_type, then opens a fresh ucenter_jiaoyijilu and finishes this one.
 */
package com.apps.myindex.ucenter;

import android.content.Intent;
import android.view.View;

import com.app.as.db.KeyValueStore;
import com.zalravo.qc_yutonghang.R;

class JiaoyijiluTabClickListener implements View.OnClickListener {
    final ucenter_jiaoyijilu activity;

    JiaoyijiluTabClickListener(ucenter_jiaoyijilu _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        String type;
        switch (view.getId()) {
            case R.id.jiaoyi_all:
                type = "all";
                break;
            case R.id.jiaoyi_zhichu:
                type = "zhichu";
                break;
            case R.id.jiaoyi_shouru:
                type = "shouru";
                break;
            // Clicks from any other view return before anything is saved or restarted.
            default:
                return;
        }
        new KeyValueStore(activity.context).saveOrUpdate("my_jiaoyijilu_type", type, "交易记录的type");
        activity.startActivity(new Intent(activity, ucenter_jiaoyijilu.class));
        activity.finish();
    }
}
