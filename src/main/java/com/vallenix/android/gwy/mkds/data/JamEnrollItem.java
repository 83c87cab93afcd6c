/*
 * Describes one enrollable jam in the enroll list. It holds the id, subject, time window and time
 * text, enroll mode and count, duration, a position tree, a status and a popularity advert with an
 * image and URL. The field dt is exposed through the getDeltaTime and setDeltaTime names.
 */
package com.vallenix.android.gwy.mkds.data;

import com.vallenix.android.common.data.BaseData;

public class JamEnrollItem extends BaseData {
    public int jamId;
    public String subject;
    public long startTime;
    public long endTime;
    public String timeInfo;
    public int enrollMode;
    public int enrollNumber;
    public long jamDuration;
    /**
     * This is the root of the position choices; its metas can nest children.
     */
    public JamEnrollPosition jamEnrollPositionVO;
    /**
     * Read and written through getDeltaTime and setDeltaTime, not under its own name.
     */
    public long dt;
    public int status;
    public Advert jamPopularVO;

    public long getDeltaTime() {
        return dt;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public int getEnrollNumber() {
        return enrollNumber;
    }

    public long getJamDuration() {
        return jamDuration;
    }

    public JamEnrollPosition getJamEnrollPosition() {
        return jamEnrollPositionVO;
    }

    public int getJamId() {
        return jamId;
    }

    public Advert getJamPopular() {
        return jamPopularVO;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setDeltaTime(long deltaTime) {
        dt = deltaTime;
    }

    public void setEnrollMode(int enrollMode) {
        this.enrollMode = enrollMode;
    }

    public void setEnrollNumber(int enrollNumber) {
        this.enrollNumber = enrollNumber;
    }

    public void setJamEnrollPosition(JamEnrollPosition jamEnrollPosition) {
        jamEnrollPositionVO = jamEnrollPosition;
    }

    public void setJamId(int jamId) {
        this.jamId = jamId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    /**
     * Advert is a non-static inner class, so creating one in code needs an enclosing JamEnrollItem
     * instance.
     */
    public class Advert extends BaseData {
        public String jamPopularImage;
        public String jamPopularUrl;

        public String getJamPopularImage() {
            return jamPopularImage;
        }

        public String getJamPopularUrl() {
            return jamPopularUrl;
        }
    }
}
