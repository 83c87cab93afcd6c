/*
 * Adds the phase's task list to the phase summary; getTasks returns a fresh empty list when none
 * was set.
 */
package com.vallenix.android.module.article_training.home.data;

import java.util.ArrayList;
import java.util.List;

public class TrainingPhaseDetail extends TrainingPhaseSummary {

    public List<TrainingTaskSummary> tasks;

    public List<TrainingTaskSummary> getTasks() {
        return tasks == null ? new ArrayList<TrainingTaskSummary>() : tasks;
    }
}
