package com.apps.myindex.ucenter;

import android.view.View;
import android.widget.AdapterView;

// Transaction rows have no detail screen: a click opens nothing
class JiaoyijiluItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_jiaoyijilu activity;

    JiaoyijiluItemClickListener(ucenter_jiaoyijilu _activity) {
        this.activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
}
