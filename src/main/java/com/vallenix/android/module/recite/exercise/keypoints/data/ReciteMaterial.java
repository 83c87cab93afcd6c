/*
 * Carries one recite material record: a key point's title, content, answers and status, plus a
 * subject id, a download URL and minute counts. getReciteKeyPoint turns the record into a
 * ReciteKeyPoint so that code written for key points can use it.
 */
package com.vallenix.android.module.recite.exercise.keypoints.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ReciteMaterial extends BaseData {

    public long checkReciteMinutes;
    public String content;
    public long keypointId;
    public String materialDownloadUrl;
    public long reciteSubjectId;
    public long silenceReciteMinutes;
    public int status;
    public long totalTime;
    public String title;
    public List<List<String>> answers;

    public long getCheckReciteMinutes() {
        return checkReciteMinutes;
    }

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    /**
     * Builds a new ReciteKeyPoint on each call, moving status into reciteStatus and keypointId
     * into id. The answers list is assigned, not copied, so later changes to it show in both
     * objects.
     */
    public ReciteKeyPoint getReciteKeyPoint() {
        ReciteKeyPoint reciteKeyPoint = new ReciteKeyPoint();
        reciteKeyPoint.setTitle(title);
        reciteKeyPoint.setReciteStatus(status);
        reciteKeyPoint.setAnswers(answers);
        reciteKeyPoint.setContent(content);
        reciteKeyPoint.setId(keypointId);
        return reciteKeyPoint;
    }

    public long getReciteSubjectId() {
        return reciteSubjectId;
    }

    public long getSilenceReciteMinutes() {
        return silenceReciteMinutes;
    }

}
