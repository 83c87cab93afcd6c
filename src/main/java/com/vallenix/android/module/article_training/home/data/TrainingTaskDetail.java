/*
 * Extends the task summary with its list of steps and its teacher; getSteps returns a fresh empty
 * list when steps is null, and getTeacher may return null.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.business.ke.data.Teacher;

import java.util.ArrayList;
import java.util.List;

public class TrainingTaskDetail extends TrainingTaskSummary {

    public List<TrainingStep> steps;
    public Teacher teacher;

    public List<TrainingStep> getSteps() {
        return steps == null ? new ArrayList<TrainingStep>() : steps;
    }

    public Teacher getTeacher() {
        return teacher;
    }
}
