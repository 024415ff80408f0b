/*
 * Volley error callback for a card-deletion request from ucenter_BankCard. Any error produces a
 * TipsToastHelper toast, and the VolleyError itself is not inspected.
 */
package com.apps.myindex.ucenter.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class DeleteCardErrorListener implements Response.ErrorListener {
    final ucenter_BankCard activity;

    DeleteCardErrorListener(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TipsToastHelper.show(activity.context, "");
    }
}
