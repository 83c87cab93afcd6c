/*
 * Wraps a user's list of brief jam reports together with a version number uv, exposed through
 * getUserVersion.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReportHistory extends BaseData {

    public long uv;
    public List<BriefReport> jamBriefReports;

    public List<BriefReport> getJamBriefReports() {
        return jamBriefReports;
    }

    public long getUserVersion() {
        return uv;
    }
}
