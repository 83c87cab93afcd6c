/*
 * Passes a boolean API response into resultLiveData. It passes the whole response object, not just
 * its data, so observers receive the wrapper with its status and message. resultLiveData must be
 * set before onData runs.
 */
package com.vallenix.android.ke.home.location;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import androidx.lifecycle.MutableLiveData;

public class LocationViewModel$2
extends ApiObserver<BaseRsp<Boolean>> {
    public MutableLiveData resultLiveData;

    @Override
    public void onData(BaseRsp<Boolean> baseRsp) {
        this.resultLiveData.setValue(baseRsp);
    }
}
