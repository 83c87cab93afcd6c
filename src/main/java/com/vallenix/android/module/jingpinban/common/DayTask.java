/*
 * One day's task list from JSON, keyed by dayTime. The counts of tasks and finished tasks are
 * separate fields rather than computed from the list.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class DayTask extends BaseData {
    public int finishCount;
    public List<Task> tasks;
    public int taskCount;
    public long dayTime;

    public long getDayTime() {
        return dayTime;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public List<Task> getTasks() {
        return tasks;
    }
}
