/*
 * Holds one question search hit as parsed from JSON, with ids, type, text snippets, links and
 * status fields.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Question extends BaseData {

    @SerializedName("questionId")
    public int questionId;

    @SerializedName("type")
    public int type;

    @SerializedName("source")
    public String source;

    @SerializedName("stemSnippet")
    public String stemSnippet;

    /**
     * The JSON key coursePrefix is read into a field named tiCourse.
     */
    @SerializedName("coursePrefix")
    public String tiCourse;

    @SerializedName("logUrl")
    public String logUrl;

    @SerializedName("videoStatus")
    public int videoStatus;

    @SerializedName("picUrl")
    public String picUrl;

    @SerializedName("materialSnippet")
    public String materialSnippet;

    @SerializedName("materialId")
    public int materialId;

    /**
     * Any nonzero videoStatus counts as having a video.
     */
    public boolean hasVideo() {
        return videoStatus != 0;
    }

    /**
     * A question counts as tied to material when materialId is nonzero; 0 means none.
     */
    public boolean isMaterialQuestion() {
        return materialId != 0;
    }

}
