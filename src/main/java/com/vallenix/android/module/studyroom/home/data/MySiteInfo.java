/*
 * Holds the list of sites returned in the places field, each one a SiteDetail.
 */
package com.vallenix.android.module.studyroom.home.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MySiteInfo extends BaseData {
    public List<SiteDetail> places;

    public List<SiteDetail> getPlaces() {
        return places;
    }
}
