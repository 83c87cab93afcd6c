/*
 * Server reply to a key point fetch: one page of key points plus the subject's remember progress
 * and title. fetchKeyPoints appends the list to the shared one and republishes the progress.
 */
package com.vallenix.android.module.recite.keypoints.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.recite.home.RememberProcess;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReciteKeyPoints extends BaseData {

    /**
     * Maps the JSON key spelled with a lower-case p to this field; the other fields use their own
     * names as keys under Gson.
     */
    @SerializedName("reciteKeypoints")
    public List<ReciteKeyPoint> reciteKeyPoints;
    public RememberProcess reciteSubjectRememberProcess;
    public String reciteSubjectTitle;

    public List<ReciteKeyPoint> getReciteKeyPoints() {
        return reciteKeyPoints;
    }

    public RememberProcess getReciteSubjectRememberProcess() {
        return reciteSubjectRememberProcess;
    }

    public String getReciteSubjectTitle() {
        return reciteSubjectTitle;
    }

    public void setReciteKeyPoints(List<ReciteKeyPoint> reciteKeyPoints) {
        this.reciteKeyPoints = reciteKeyPoints;
    }
}
