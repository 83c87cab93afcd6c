/*
 * Handles the select-content response for PrimeManualPreviewActivity, reaching the activity's
 * dialog manager and self reference through its static accessors. Success and error both dismiss
 * the loading dialog that the select button showed.
 */
package com.vallenix.android.essay.prime_manual.preview;

import android.content.Intent;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.RouteRequest;
import unnamed.Router;

public class PrimeManualPreviewActivity$1 extends ApiObserverNew<BaseRsp<Boolean>>  {
    public final PrimeManualPreviewActivity activity;

    public PrimeManualPreviewActivity$1(PrimeManualPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(BaseRsp<Boolean> booleanBaseRsp) {
        // The dialog is always dismissed; navigation happens only on a true result. The home page is opened with the
        // lecture id and a refresh flag.
        PrimeManualPreviewActivity.getDialogManager(this.activity).dismissDialog();
        // Boolean.TRUE.equals treats null data the same as false, so no navigation happens.
        if (Boolean.TRUE.equals(booleanBaseRsp.getData())) {
            // The route path uses the activity's course segment, for example "shenlun" gives
            // "/shenlun/prime_manual/home", and CLEAR_TOP removes activities above an existing
            // home screen.
            Router.getInstance().navigate(PrimeManualPreviewActivity.getSelfActivity(this.activity), new RouteRequest.RouteRequestBuilder()
                    .setPath(String.format("/%s/prime_manual/home", this.activity.tiCourse))
                    .putExtra("id", this.activity.lectureId)
                    .putExtra("refresh", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build()
            );
        }
    }

    @Override
    public void handleError(Throwable e) {
        // Base error handling runs first, then the loading dialog is closed so it does not stay on
        // screen.
        super.handleError(e);
        PrimeManualPreviewActivity.getErrorDialogManager(this.activity).dismissDialog();
    }
}
