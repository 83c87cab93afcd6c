// Stand-in for Cling UPnP (org.fourthline.cling, not served): AVTransport GetPositionInfo result.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

/**
 * Keeps only duration and RelTime; Cling's also holds track, URI, metadata and AbsTime.
 */
public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo() {
        this("00:00:00", "00:00:00");
    }

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return ModelUtil.fromTimeString(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return ModelUtil.fromTimeString(relTime);
    }
}
