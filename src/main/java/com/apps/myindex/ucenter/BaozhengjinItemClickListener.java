package com.apps.myindex.ucenter;

import android.view.View;
import android.widget.AdapterView;

// Deposit rows carry no id and have no detail screen: a click opens nothing
class BaozhengjinItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_baozhengjin activity;

    BaozhengjinItemClickListener(ucenter_baozhengjin _activity) {
        this.activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
}
