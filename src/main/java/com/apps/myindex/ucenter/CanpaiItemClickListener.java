package com.apps.myindex.ucenter;

import android.view.View;
import android.widget.AdapterView;

// The product-details screen is not in this code: a click opens nothing
class CanpaiItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_canpai activity;

    CanpaiItemClickListener(ucenter_canpai _activity) {
        this.activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }
}
