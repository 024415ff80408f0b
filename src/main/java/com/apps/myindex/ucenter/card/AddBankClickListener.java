/*
 * Dispatches two views of the ucenter_AddBank screen. my_select_bank starts ucenter_select_bank
 * for a result under the activity's requestCode, and submit_bank_card calls the activity's
 * submitCard; any other id does nothing.
 */
package com.apps.myindex.ucenter.card;

import android.content.Intent;
import android.view.View;

import com.zalravo.qc_yutonghang.R;

class AddBankClickListener implements View.OnClickListener {
    final ucenter_AddBank activity;

    AddBankClickListener(ucenter_AddBank activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_select_bank:
                activity.startActivityForResult(new Intent(activity, ucenter_select_bank.class), activity.requestCode);
                break;
            case R.id.submit_bank_card:
                activity.submitCard();
                break;
            default:
                break;
        }
    }
}
