/*
 * Holds a training plan as a plain data tree: a plan holds a list of phases, each phase holds a
 * list of tasks, and each task holds a list of steps. Every class here extends BaseData and pairs
 * public fields with getters that return those fields directly, so callers receive the same list
 * objects and can change them. No getter checks for null, so a missing title or list reaches
 * callers as null.
 */
package com.vallenix.android.module.article_training.home.plan;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TrainingPlan extends BaseData {
    public long id;
    public int validStatus;
    public String title;
    public List<PlanPhase> phases;

    public long getId() {
        return id;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public String getTitle() {
        return title;
    }

    public List<PlanPhase> getPhases() {
        return phases;
    }

    /**
     * A phase spans startDayTime to endDayTime; nothing here checks that the start comes before
     * the end.
     */
    public static class PlanPhase extends BaseData {
        public long id;
        public String title;
        public long startDayTime;
        public long endDayTime;

        public List<PlanTask> tasks;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getStartDayTime() {
            return startDayTime;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public List<PlanTask> getTasks() {
            return tasks;
        }
    }

    public static class PlanTask extends BaseData {
        public long id;
        public String title;
        /**
         * stepCount and finishCount are stored on their own and are not derived from or checked
         * against the size of steps.
         */
        public int stepCount;
        public int finishCount;
        public int userStatus;

        public List<PlanStep> steps;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStepCount() {
            return stepCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public List<PlanStep> getSteps() {
            return steps;
        }
    }

    public static class PlanStep extends BaseData {
        public long id;
        public long suggestTime;
        public String highlight;
        public String remark;

        public long getId() {
            return id;
        }

        public long getSuggestTime() {
            return suggestTime;
        }

        public String getHighlight() {
            return highlight;
        }

        public String getRemark() {
            return remark;
        }
    }
}
