/*
 * Handles a failed Volley request for the ucenter_AddBank screen by showing a toast through
 * TipsToastHelper; the VolleyError itself is not read.
 */
package com.apps.myindex.ucenter.card;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class AddCardErrorListener implements Response.ErrorListener {
    final ucenter_AddBank activity;

    AddCardErrorListener(ucenter_AddBank activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TipsToastHelper.show(activity.context, "");
    }
}
