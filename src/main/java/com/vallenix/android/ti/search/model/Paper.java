/*
 * Holds one paper search hit as parsed from JSON: course and paper ids, a name snippet and a video
 * flag.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Paper extends BaseData {
    @SerializedName("courseId")
    public int courseId;
    @SerializedName("paperId")
    public int paperId;
    @SerializedName("paperNameSnippet")
    public String paperNameSnippet;
    /**
     * 0：无视频 1：有视频
     */
    @SerializedName("videoStatus")
    public int videoStatus;

    /**
     * Any nonzero status counts as having a video, not only 1.
     */
    public boolean hasVideo() {
        return videoStatus != 0;
    }
}
