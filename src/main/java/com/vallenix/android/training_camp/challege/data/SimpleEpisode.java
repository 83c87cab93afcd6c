/*
 * Gson-mapped episode reference by business id, episode id and type; the JSON key prefix is read
 * into keCourse.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class SimpleEpisode extends BaseData {
    public long bizId;
    public long episodeId;
    public int type;

    @SerializedName("prefix")
    public String keCourse;
}
