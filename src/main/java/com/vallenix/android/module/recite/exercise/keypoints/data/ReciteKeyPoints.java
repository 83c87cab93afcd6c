/*
 * Wraps the key points of one recite subject together with the subject's title and its remember
 * progress, read as one object. Gson fills the key point list from the JSON name reciteKeypoints,
 * so the lowercase p has to match the server field.
 */
package com.vallenix.android.module.recite.exercise.keypoints.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReciteKeyPoints extends BaseData {

    public ReciteRememberRet.RememberProcess getReciteSubjectRememberProcess() {
        return this.reciteSubjectRememberProcess;
    }

    public String getReciteSubjectTitle() {
        return this.reciteSubjectTitle;
    }

    @SerializedName("reciteKeypoints")
    public List<ReciteKeyPoint> reciteKeyPoints;

    public ReciteRememberRet.RememberProcess reciteSubjectRememberProcess;

    public String reciteSubjectTitle;

    public List<ReciteKeyPoint> getReciteKeyPoints() {
        return reciteKeyPoints;
    }

    public void setReciteKeyPoints(List<ReciteKeyPoint> reciteKeyPoints) {
        this.reciteKeyPoints = reciteKeyPoints;
    }
}
