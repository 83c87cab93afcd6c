/*
 * Plain data of one leave request with getters. status is the only field with a setter, so a
 * caller can change the review status of a loaded request in place.
 */
package com.vallenix.android.im.vacation;

import com.vallenix.android.common.data.BaseData;

/**
 * A leave request of a teacher: type, reason, time span and review status.
 */
public class TeacherVacation extends BaseData {
    public long id;
    public String typeName;
    public String reason;
    public long startTime;
    public long endTime;
    public int status;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReason() {
        return reason;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
