/*
 * Retry action for the no-network view. It creates and shows a LoadingDialog kept in
 * activity.loadingDialog, where RefreshHandler's first-load case can dismiss it, and then calls
 * refresh.
 */
package com.apps.myindex.ucenter.card;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class NoNetClickListener implements View.OnClickListener {
    final ucenter_BankCard activity;

    NoNetClickListener(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog = new LoadingDialog(activity.context);
        activity.loadingDialog.show();
        activity.refresh();
    }
}
