/*
 * Material for one key point, with timing fields; getReciteKeyPoint turns it into a
 * ReciteKeyPoint.
 */
package com.vallenix.android.module.recite.keypoints.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReciteMaterial extends BaseData {

    public long reciteSubjectId;
    public long keypointId;
    public String materialDownloadUrl;
    public int status;
    public String title;
    public long checkReciteMinutes;
    public List<List<String>> answers;
    public String content;

    public long getCheckReciteMinutes() {
        return checkReciteMinutes;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    /**
     * Builds a new point on each call: keypointId becomes id and status becomes reciteStatus, and
     * the answers list is set by reference, not copied.
     */
    public ReciteKeyPoint getReciteKeyPoint() {
        ReciteKeyPoint keyPoint = new ReciteKeyPoint();
        keyPoint.setTitle(title);
        keyPoint.setReciteStatus(status);
        keyPoint.setAnswers(answers);
        keyPoint.setContent(content);
        keyPoint.setId(keypointId);
        return keyPoint;
    }

    public long getReciteSubjectId() {
        return reciteSubjectId;
    }

    public long getSilenceReciteMinutes() {
        return silenceReciteMinutes;
    }

    public long silenceReciteMinutes;
    public long totalTime;
}
