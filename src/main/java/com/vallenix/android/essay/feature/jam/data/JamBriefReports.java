/*
 * Pairs the user's brief report list with the uv number. Both getters return the fields as stored,
 * null included.
 */
package com.vallenix.android.essay.feature.jam.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class JamBriefReports extends BaseData{
    public long uv;//用户版本号
    public List<JamBriefReport> jamBriefReports;

    public List<JamBriefReport> getJamBriefReports() {
        return jamBriefReports;
    }
    public long getUserVersion() {
        return uv;
    }
}
