/*
 * On a click, shows a new LoadingDialog and stores it on the activity so the first-load handler
 * case can dismiss it, then reloads the first page.
 */
package com.apps.myindex.ucenter;

import android.view.View;

import com.app.ascommon.LoadingDialog;

class ZhongbiaoNoDataClickListener implements View.OnClickListener {
    final ucenter_MyZhongbiao activity;

    ZhongbiaoNoDataClickListener(ucenter_MyZhongbiao _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog = new LoadingDialog(activity.context);
        activity.loadingDialog.show();
        activity.loadFirstPage();
    }
}
