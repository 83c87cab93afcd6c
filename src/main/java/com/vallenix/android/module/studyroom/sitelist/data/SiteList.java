/*
 * Carries a server response's list of sites as SiteDetail entries, in the order received, read
 * back through getPlaces.
 */
package com.vallenix.android.module.studyroom.sitelist.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;

import java.util.List;

/**
 * Sites sorted by the server, each with its goods.
 */
public class SiteList extends BaseData {
    public List<SiteDetail> places;

    public List<SiteDetail> getPlaces() {
        return places;
    }
}
