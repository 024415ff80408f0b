/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat
 * app here: the handle it gives registers nothing, and sendReq logs the request and reports that
 * no WeChat app took it (false). Nothing is ever paid through it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String TAG = "WXAPI";

    /** The context is not touched: callers create the handle in field initializers. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean sendReq(BaseReq req) {
                String what = req instanceof PayReq ? "PayReq prepayId=" + ((PayReq) req).prepayId
                        + " sign=" + ((PayReq) req).sign : String.valueOf(req);
                Log.w(TAG, "no WeChat app took the request: " + what);
                return false;
            }
        };
    }
}
