/*
 * Handles the reply to a card-deletion request: once WebUtils accepts it, the res_info text is
 * toasted. It neither checks res_code nor reloads cardList, so the list shown in ucenter_BankCard
 * is not changed here.
 */
package com.apps.myindex.ucenter.card;

import com.android.volley.Response;
import com.app.ascommon.JsonParser;
import com.app.util.TipsToastHelper;
import com.app.web.WebUtils;

import java.util.HashMap;

/** 删除银行卡的结果：提示 res_info */
class DeleteCardResponseListener implements Response.Listener<String> {
    final ucenter_BankCard activity;

    DeleteCardResponseListener(ucenter_BankCard activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (!WebUtils.isValid(activity.context, response, false)) return;
        HashMap<String, Object> m = JsonParser.parseResult(response);
        if (!m.containsKey("res_info")) return;
        TipsToastHelper.show(activity.context, m.get("res_info").toString());
    }
}
