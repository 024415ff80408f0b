/*
 * Volley error callback for user-centre requests: on any failure it shows a tip toast through
 * TipsToastHelper using the activity's context, without inspecting the error.
 */
package com.apps.myindex;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.TipsToastHelper;

class UcenterErrorListener implements Response.ErrorListener {
    final index_d_ucenter ucenter;

    UcenterErrorListener(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TipsToastHelper.show(ucenter.context, "");
    }
}
