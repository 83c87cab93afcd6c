/*
 * Holds the detail of one task set as the task-set detail request returns it: header texts and the
 * list of sub-tasks, each read through a plain getter.
 */
package com.vallenix.android.module.jingpinban.tasks.task_set;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.common.Task;

import java.util.List;

public class TaskSetDetail extends BaseData {
    public String title;
    public String subTitle;
    public String typeName;
    public String suggest;
    public List<Task> subTasks;

    public List<Task> getSubTasks() {
        return subTasks;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }
}
