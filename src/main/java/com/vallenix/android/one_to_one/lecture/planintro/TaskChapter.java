/*
 * A titled list of plan tasks with no methods, so its fields are read and written directly.
 */
package com.vallenix.android.one_to_one.lecture.planintro;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A chapter of a lesson plan and the tasks under it.
 */
public class TaskChapter extends BaseData {
    public String title;
    public List<PlanTask> tasks;
}
