/*
 * On a click, shows a new LoadingDialog stored on the activity for the first-load handler case to
 * dismiss, then reloads the first page.
 */
package com.apps.myindex.ucenter;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class JiaoyijiluNoNetClickListener implements View.OnClickListener {
    final ucenter_jiaoyijilu activity;

    JiaoyijiluNoNetClickListener(ucenter_jiaoyijilu _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog = new LoadingDialog(activity.context);
        activity.loadingDialog.show();
        activity.loadFirstPage();
    }
}
