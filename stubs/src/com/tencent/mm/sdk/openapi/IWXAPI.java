/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.openapi.IWXAPI: the app's handle on the
 * WeChat app, with the two members this code calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
