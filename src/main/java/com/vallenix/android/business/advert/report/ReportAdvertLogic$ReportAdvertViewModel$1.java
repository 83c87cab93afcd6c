/*
 * Forwards each advert-info result it receives into the attached view model's live data. The
 * viewModel field must be set before any data arrives.
 */
package com.vallenix.android.business.advert.report;

import com.vallenix.android.retrofit.observer.ApiObserverNew;

public class ReportAdvertLogic$ReportAdvertViewModel$1 extends ApiObserverNew<ReportAdvertLogic.AdvertInfo> {
    public ReportAdvertLogic.ReportAdvertViewModel viewModel;

    @Override
    public void onData(ReportAdvertLogic.AdvertInfo data) {
        viewModel.advertInfoLiveData.setValue(data);
    }
}
