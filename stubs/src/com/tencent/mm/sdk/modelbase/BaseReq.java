/*
 * Stand-in for the WeChat Open SDK's com.tencent.mm.sdk.modelbase.BaseReq (the SDK is not on
 * Maven Central in this package form): the base type of a request sent through IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
