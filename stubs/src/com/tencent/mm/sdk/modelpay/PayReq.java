/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.modelpay.PayReq: the signed payment
 * request an app hands to the WeChat app. A plain holder of the fields the app fills.
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
