/*
 * Carries a report as three public fields set once by the constructor; none of the values is
 * checked, so a null reason is kept as given.
 */
package com.vallenix.android.module.coroom.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A report of a student in a room, sent to the server.
 */
public class InformStudent extends BaseData {
    public String reason;
    public long userId;
    public long lessonId;

    public InformStudent(String reason, long userId, long lessonId) {
        this.reason = reason;
        this.userId = userId;
        this.lessonId = lessonId;
    }
}
