/*
 * Holds the reservation detail response: the reservation summary, its modules, the share settings
 * and a recommended plan. The activity reads the modules to build tabs and decide on sharing, and
 * reads supportShare and shareId to decide whether to share and what to share.
 */
package com.vallenix.android.one_to_one.detail.reservation;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.one_to_one.home.Lesson;
import com.vallenix.android.one_to_one.home.ReservationSummary;
import com.vallenix.android.one_to_one.lecture.planintro.PlanTask;
import com.vallenix.android.one_to_one.lecture.planintro.TaskChapter;

import java.util.List;

public class ReservationDetail extends BaseData {

    public ReservationSummary reservation;
    public List<ModuleModel> modules;
    public boolean supportShare;
    public String shareId;
    public RecommendPlan recommendPlan;

    /**
     * Delegates to reservation, so reservation must be set before this is called.
     */
    public Lesson getLesson() {
        return reservation.getLesson();
    }

    public List<ModuleModel> getModules() {
        return modules;
    }

    public RecommendPlan getRecommendPlan() {
        return recommendPlan;
    }

    public ReservationSummary getReservation() {
        return reservation;
    }

    public String getShareId() {
        return shareId;
    }

    public boolean isSupportShare() {
        return supportShare;
    }

    /**
     * Plan data made of task chapters, learning tasks and a template id, read only through its
     * getters.
     */
    public static class RecommendPlan extends BaseData {
        public List<TaskChapter> taskChapters;
        public List<PlanTask> learningTasks;
        public int templateId;

        public List<PlanTask> getLearningTasks() {
            return learningTasks;
        }

        public List<TaskChapter> getTaskChapters() {
            return taskChapters;
        }

        public int getTemplateId() {
            return templateId;
        }
    }
}
