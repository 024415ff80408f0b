/*
 * On a click, shows a new LoadingDialog stored on the activity for the first-load handler case to
 * dismiss, then reloads the first page.
 */
package com.apps.myindex.ucenter;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class CanpaiNoNetClickListener implements View.OnClickListener {
    final ucenter_canpai activity;

    CanpaiNoNetClickListener(ucenter_canpai _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog = new LoadingDialog(activity.context);
        activity.loadingDialog.show();
        activity.loadFirstPage();
    }
}
