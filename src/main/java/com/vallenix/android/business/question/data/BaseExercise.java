/*
 * Base data for an exercise: id, status and timestamps. Any status above
 * Exercise.STATUS_NOT_SUBMITTED (0) counts as submitted, so STATUS_FINISH (1) does too.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public abstract class BaseExercise extends BaseData {
    public long createdTime;
    public long id;
    public int status;
    public long updatedTime;

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * The stored long id is narrowed to int by the cast, while setId still takes a long.
     */
    public int getId() {
        return (int) id;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public boolean isSubmitted() {
        return getStatus() > Exercise.STATUS_NOT_SUBMITTED;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
}
