/*
 * Opens ucenter_AddBank on top of the ucenter_BankCard screen for any click on the view this
 * listens to.
 */
package com.apps.myindex.ucenter.card;

import android.content.Intent;
import android.view.View;

class AddBankCardClickListener implements View.OnClickListener {
    final ucenter_BankCard activity;

    AddBankCardClickListener(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ucenter_AddBank.class));
    }
}
