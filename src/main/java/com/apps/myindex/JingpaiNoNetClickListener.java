/*
 * Retry handler for the auction page's no-network image: it stores a fresh loading dialog on the
 * activity, shows it, then asks the activity to load its data again.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class JingpaiNoNetClickListener implements View.OnClickListener {
    final index_b_jingpai jingpai;

    JingpaiNoNetClickListener(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void onClick(View v) {
        jingpai.loadingDialog = new LoadingDialog(jingpai.context);
        jingpai.loadingDialog.show();
        jingpai.loadData();
    }
}
