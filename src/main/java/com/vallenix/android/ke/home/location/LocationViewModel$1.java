/*
 * Delivers a location-list response to LocationViewModel by writing the response data into the
 * LiveData that getLocationsData returns for locationsHolder. locationsHolder must be assigned
 * before any data arrives.
 */
package com.vallenix.android.ke.home.location;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;

import unnamed.LocationViewModel;

// 接收地点列表

public class LocationViewModel$1
extends ApiObserver<BaseRsp<List<Location>>> {
    public LocationViewModel locationsHolder;

    @Override
    public void onData(BaseRsp<List<Location>> baseRsp) {
        LocationViewModel.getLocationsData(this.locationsHolder).setValue(baseRsp.getData());
    }
}
