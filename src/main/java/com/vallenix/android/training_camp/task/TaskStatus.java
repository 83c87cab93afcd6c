/*
 * Models one achievement stage of a task ladder, the stage's achievement details, and the
 * sub-tasks that must all be met before it can be shared. TaskCombineData writes the status field
 * from the STATUS constants. The isDone result of each sub-task decides between the sharing and
 * achieving states.
 */
package com.vallenix.android.training_camp.task;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TaskStatus extends BaseData {

    /**
     * Status values run in order from locked through achieving and sharing to done. For every task
     * in a non-empty list, TaskCombineData.getTaskStatuses overwrites whatever status the payload
     * carried.
     */
    public static final int STATUS_LOCKED = 0;
    public static final int STATUS_ON_ACHIVIEMENT = 1;
    public static final int STATUS_ON_SHARE = 2;
    public static final int STATUS_DONE = 3;

    public float praiseMoney;
    public int ordinal;
    public int status;
    public TaskAchievement extremeAchievement;

    public TaskAchievement getExtremeAchievement() {
        return extremeAchievement;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public float getPraiseMoney() {
        return praiseMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class TaskAchievement extends BaseData {

        public int id;
        public String name;
        public String level;
        public String achieveUrl;
        public String preAchieveUrl;
        public String shareUrls;

        /**
         * TaskCombineData checks these sub-tasks one by one, and every entry must report isDone
         * for the stage to move to sharing.
         */
        public List<TaskAchievementItem> extremeDetailTaskList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getAchieveUrl() {
            return achieveUrl;
        }

        public String getPreAchieveUrl() {
            return preAchieveUrl;
        }

        public String getShareUrls() {
            return shareUrls;
        }

        public List<TaskAchievementItem> getExtremeDetailTaskList() {
            return extremeDetailTaskList;
        }
    }

    public static class TaskAchievementItem extends BaseData {

        /**
         * type selects which pair of fields isDone compares: counts for TYPE_NUM, forecast scores
         * for TYPE_SCORE.
         */
        public static final int TYPE_NUM = 0;
        public static final int TYPE_SCORE = 1;

        public String detailTaskIcon;
        public String detailTaskName;
        public String preDetailTaskIcon;

        public int type;
        // 完成某一数量的同类型任务
        public int completeNum;
        // 完成的任务数
        public int userCompletedNum;
        // 目标预测分提分
        public float incForecastScore;
        // 完成的预测分提分
        public float userIncForecastScore;

        public String getDetailTaskIcon() {
            return detailTaskIcon;
        }

        public String getDetailTaskName() {
            return detailTaskName;
        }

        public String getPreDetailTaskIcon() {
            return preDetailTaskIcon;
        }

        public int getType() {
            return type;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public int getUserCompletedNum() {
            return userCompletedNum;
        }

        public float getIncForecastScore() {
            return incForecastScore;
        }

        public float getUserIncForecastScore() {
            return userIncForecastScore;
        }

        /**
         * Any type other than TYPE_SCORE falls back to the count comparison. Reaching the target
         * exactly counts as done, e.g. completeNum 5 with userCompletedNum 5, or incForecastScore
         * 2.0 with userIncForecastScore 2.0.
         */
        public boolean isDone() {
            return type == TYPE_SCORE ? userIncForecastScore >= incForecastScore :
                    userCompletedNum >= completeNum;
        }

    }

}
