/*
 * Parses the user-info JSON response into a map and, when it contains money, writes that value as
 * text into the my_money_num view.
 */
package com.apps.myindex.ucenter;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 我的资金：显示余额 */
class UserInfoResponseListener implements Response.Listener<String> {
    final ucenter_money activity;

    UserInfoResponseListener(ucenter_money activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> info = JsonToJava.json_to_java_user_info_common(response);
        // A response without money leaves the shown balance unchanged.
        if (!info.containsKey("money")) return;
        ((TextView) activity.findViewById(R.id.my_money_num)).setText(info.get("money").toString());
    }
}
