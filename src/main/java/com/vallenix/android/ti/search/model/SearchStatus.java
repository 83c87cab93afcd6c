/*
 * Holds a boolean status and a course prefix parsed from JSON. The prefix is stored in the field
 * tiCourse.
 */
package com.vallenix.android.ti.search.model;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class SearchStatus extends BaseData {

    @SerializedName("status")
    public boolean status;

    @SerializedName("coursePrefix")
    public String tiCourse;

}
