/*
 * Applies the user's base info to index_d_ucenter. Nickname and balance go to their text views;
 * sex, real name and the avatar file name go to the page's fields; uid and uname are stored
 * together in the application's shared userInfo.
 */
package com.apps.myindex;

import android.widget.TextView;

import com.android.volley.Response;
import com.app.ascommon.JsonToJava;
import com.zalravo.qc_yutonghang.R;

import java.util.HashMap;

/** 用户基本信息：昵称、余额、头像 */
class ucenterUserBaseInfoListener implements Response.Listener<String> {
    final index_d_ucenter ucenter;

    ucenterUserBaseInfoListener(index_d_ucenter ucenter) {
        this.ucenter = ucenter;
    }

    @Override
    public void onResponse(String response) {
        HashMap<String, Object> info = JsonToJava.json_to_java_user_info_common(response);
        if (!info.containsKey("uid")) return;
        // The two values are joined with the literal @_@ separator, so uid 15 and uname abc give
        // "15@_@abc".
        ucenter.application.userInfo = info.get("uid") + "@_@" + info.get("uname");
        ((TextView) ucenter.findViewById(R.id.ucenter_nickname)).setText(info.get("nickname").toString());
        ((TextView) ucenter.findViewById(R.id.ucenter_money_num)).setText(info.get("money").toString());
        ucenter.user_sex = info.get("sex").toString();
        ucenter.user_real_name = info.get("xingming").toString();
        String face = info.get("face").toString();
        // Only the part after the last slash is kept, so x/y/a1.jpg gives a1.jpg. The local copy
        // is shown before the full URL is downloaded.
        ucenter.user_header_face = face.substring(face.lastIndexOf('/') + 1);
        ucenter.showLocalFace();
        ucenter.downloadFace(face);
    }
}
