/*
 * One day of the course plan, parsed as an entry of ShuatiDetail's modules list. It holds the
 * day's timestamp, id, total and finished task counts, and the Task list.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 刷题班 dayTask
 */
public class DayTask extends BaseData {
    public long dayTime;
    public int finishCount;
    public int id;
    public int taskCount;
    public List<Task> tasks;

    public long getDayTime() {
        return dayTime;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getId() {
        return id;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public List<Task> getTasks() {
        return tasks;
    }
}
