/*
 * Handles the server reply to an add-card request from ucenter_AddBank. A reply rejected by
 * WebUtils.isValid is ignored; otherwise res_info is toasted, and the activity closes only when
 * res_code equals "1".
 */
package com.apps.myindex.ucenter.card;

import com.android.volley.Response;
import com.app.ascommon.JsonParser;
import com.app.util.TipsToastHelper;
import com.app.web.WebUtils;

import java.util.HashMap;

/** 添加银行卡的结果：成功则提示并返回卡列表 */
class AddCardResponseListener implements Response.Listener<String> {
    final ucenter_AddBank activity;

    AddCardResponseListener(ucenter_AddBank activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (!WebUtils.isValid(activity.context, response, false)) return;
        HashMap<String, Object> m = JsonParser.parseResult(response);
        // A reply with no res_code stops here, before any toast, so the page stays open.
        if (!m.containsKey("res_code")) return;
        TipsToastHelper.show(activity.context, m.get("res_info").toString());
        if (m.get("res_code").toString().equals("1")) {
            activity.finish();
        }
    }
}
