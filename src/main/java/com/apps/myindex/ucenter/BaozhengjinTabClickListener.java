/*
 * Handles the deposit page's four filter tabs, a, y, w and m. Each tab saves its letter under
 * my_baozhengjin_ty in the key-value store, then starts a fresh ucenter_baozhengjin and finishes
 * the current one. The save comes before the restart, so the stored value is already written when
 * the new page is created.
 */
package com.apps.myindex.ucenter;

import android.content.Intent;
import android.view.View;

import com.app.as.db.KeyValueStore;
import com.zalravo.qc_yutonghang.R;

class BaozhengjinTabClickListener implements View.OnClickListener {
    final ucenter_baozhengjin activity;

    BaozhengjinTabClickListener(ucenter_baozhengjin _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        // The store is created on every click, including ids that match no tab.
        KeyValueStore store = new KeyValueStore(activity.context);
        switch (view.getId()) {
            case R.id.bzj_a:
                store.saveOrUpdate("my_baozhengjin_ty", "a", "保证金记录的ty");

                Intent _a_Intent = new Intent(activity, ucenter_baozhengjin.class);
                activity.startActivity(_a_Intent);
                activity.finish();
                return;
            case R.id.bzj_y:
                store.saveOrUpdate("my_baozhengjin_ty", "y", "保证金记录的ty");

                Intent _y_Intent = new Intent(activity, ucenter_baozhengjin.class);
                activity.startActivity(_y_Intent);
                activity.finish();
                return;
            case R.id.bzj_w:
                store.saveOrUpdate("my_baozhengjin_ty", "w", "保证金记录的ty");

                Intent _w_Intent = new Intent(activity, ucenter_baozhengjin.class);
                activity.startActivity(_w_Intent);
                activity.finish();
                return;
            case R.id.bzj_m:
                store.saveOrUpdate("my_baozhengjin_ty", "m", "保证金记录的ty");

                Intent _m_Intent = new Intent(activity, ucenter_baozhengjin.class);
                activity.startActivity(_m_Intent);
                activity.finish();
                return;
            // Other ids return without saving or navigating.
            default:
                return;
        }
    }
}
