/*
 * Receives row taps from the bank card list for ucenter_BankCard; onItemClick takes no action on
 * them.
 */
package com.apps.myindex.ucenter.card;

import android.view.View;
import android.widget.AdapterView;

class BankCardItemClickListener implements AdapterView.OnItemClickListener {
    final ucenter_BankCard activity;

    BankCardItemClickListener(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
