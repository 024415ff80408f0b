/*
 * Handles a failed Volley request for the ucenter_money screen by showing a toast through
 * TipsToastHelper; the VolleyError itself is not read.
 */
package com.apps.myindex.ucenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class UserInfoErrorListener implements Response.ErrorListener {
    final ucenter_money activity;

    UserInfoErrorListener(ucenter_money activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TipsToastHelper.show(activity.context, "");
    }
}
