/*
 * Video section of a report, parsed from payload elements of type 3 or 4, which InterviewReport
 * maps to this same class.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;

public class VideoData extends ReportItem {
    public PrefixEpisode episode;

    public PrefixEpisode getEpisode() {
        return episode;
    }

    @Override
    public String getPayloadName() {
        return payloadName;
    }
}
