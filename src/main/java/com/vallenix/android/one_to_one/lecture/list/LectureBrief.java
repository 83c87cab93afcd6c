/*
 * Plain data holder for one row of the lecture list, holding its id, title, start and end times,
 * status codes and evaluation flags. One2OneLectureListViewHolder reads these through getters.
 */
package com.vallenix.android.one_to_one.lecture.list;

import com.vallenix.android.common.data.BaseData;

public class LectureBrief extends BaseData {
    public long id;
    public String title;
    public long endTime;
    public long startTime;
    /**
     * One2OneLectureListViewHolder treats -1 as cancelled and any other value as active.
     */
    public int status;
    /**
     * For an active lecture, 1 makes the row show that a teacher is being assigned and makes the
     * row unclickable.
     */
    public int progressStatus;
    /**
     * Checked only when hasCommented is false, because hasCommented takes priority in the row.
     */
    public boolean canComment;
    public boolean hasCommented;

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isHasCommented() {
        return hasCommented;
    }
}
