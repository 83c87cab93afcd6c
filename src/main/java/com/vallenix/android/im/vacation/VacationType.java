/*
 * Gson data model for a vacation type, mapping two server field names onto type and typeName,
 * while desc uses its own name.
 */
package com.vallenix.android.im.vacation;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class VacationType extends BaseData {
    @SerializedName("teacherTimetableEventType")
    public int type;
    @SerializedName("vacationTypeName")
    public String typeName;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
