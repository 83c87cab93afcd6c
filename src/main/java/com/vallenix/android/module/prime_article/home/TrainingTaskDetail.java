/*
 * Holds one user's training task: its ids and status, the teacher, the task's phase title and
 * title in the nested TrainingTask, and the list of TrainingStep items. Each step parses its own
 * payload when asked. All getters return the fields as they are, so any field the data did not set
 * comes back null or zero.
 */
package com.vallenix.android.module.prime_article.home;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TrainingTaskDetail extends BaseData {

    public long id;
    public long userId;
    public int userStatus;

    public Teacher teacher;

    public TrainingTask trainingTask;

    /**
     * Steps of the task in list order; each one decodes its own payload through getStepInfo.
     */
    public List<TrainingStep> steps;

    public long getId() {
        return id;
    }

    public List<TrainingStep> getSteps() {
        return steps;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public TrainingTask getTrainingTask() {
        return trainingTask;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public static class TrainingTask extends BaseData {
        public long id;
        public String phaseTitle;
        public String title;

        public long getId() {
            return id;
        }

        public String getPhaseTitle() {
            return phaseTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
