/*
 * Fills the card holder's name on the add-card page from a user-info reply: the parsed xingming
 * value is stored in holderName and shown in my_holder_name. The reply goes to the parser without
 * a WebUtils check, and a reply without xingming changes nothing.
 */
package com.apps.myindex.ucenter.card;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 持卡人姓名 */
class UserInfoResponseListener implements Response.Listener<String> {
    final ucenter_AddBank activity;

    UserInfoResponseListener(ucenter_AddBank activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> info = JsonToJava.json_to_java_user_info_common(response);
        if (!info.containsKey("xingming")) return;
        activity.holderName = info.get("xingming").toString();
        ((TextView) activity.findViewById(R.id.my_holder_name)).setText(activity.holderName);
    }
}
