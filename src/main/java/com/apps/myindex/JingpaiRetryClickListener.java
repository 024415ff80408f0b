/*
 * Retry button for the auction screen. It shows a new loading dialog and calls loadData;
 * JingpaiHandler dismisses that dialog when message 0 arrives.
 */
package com.apps.myindex;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class JingpaiRetryClickListener implements View.OnClickListener {
    final index_b_jingpai jingpai;

    JingpaiRetryClickListener(index_b_jingpai jingpai) {
        this.jingpai = jingpai;
    }

    @Override
    public void onClick(View view) {
        jingpai.loadingDialog = new LoadingDialog(jingpai.context);
        jingpai.loadingDialog.show();
        jingpai.loadData();
    }
}
