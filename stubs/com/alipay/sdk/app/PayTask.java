// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk, not served): no payment is
// made; pay answers with resultStatus 4000 (payment not done).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always returns 4000 and ignores its arguments; Alipay's pay runs a real payment.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={Alipay is not available in this build};result={}";
    }
}
