/*
 * Shows the unread private-message count on the user center page. The reply is parsed by
 * JsonToJava.json_to_java_sixin_num, and its nread_num is written as text into sixin_num; without
 * that key, the view keeps its previous text.
 */
package com.apps.myindex;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 未读私信数 */
class ucenterNReadTalkCountListener implements Response.Listener<String> {
    final index_d_ucenter ucenter;

    ucenterNReadTalkCountListener(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> count = JsonToJava.json_to_java_sixin_num(response);
        if (count.containsKey("nread_num")) {
            ((TextView) ucenter.findViewById(R.id.sixin_num)).setText(count.get("nread_num").toString());
        }
    }
}
