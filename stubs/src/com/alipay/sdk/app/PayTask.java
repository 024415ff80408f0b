/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not on Maven Central). There is no
 * Alipay app here: every payment comes back as cancelled (resultStatus 6001, not paid), and no
 * Alipay account is found on the device.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String payInfo) {
        return "resultStatus={6001};memo={};result={}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
