/*
 * Holds the server's combined task payload and derives each task's display status from the current
 * rank the first time the list is read. The JSON key extremeTasks fills taskStatuses, and
 * getTaskStatuses then rewrites the status field of those same objects in place and caches the
 * list.
 */
package com.vallenix.android.training_camp.task;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils2;

public class TaskCombineData extends BaseData {

    public int currentAchievementRank;

    @SerializedName("extremeTasks")
    public List<TaskStatus> taskStatuses;

    /**
     * Cache of the list once statuses are derived; being transient, serialization skips it, and
     * non-null means the pass has already run.
     */
    public transient List<TaskStatus> innerTaskStatus;

    public int extremeAchievementsStatus;
    public int shareStatus;
    public String content;

    public String getContent() {
        return content;
    }

    public int getCurrentAchievementRank() {
        return currentAchievementRank;
    }

    public List<TaskStatus> getTaskStatuses() {
        if (CollectionUtils2.isEmpty(taskStatuses)) {
            return taskStatuses;
        }
        if (innerTaskStatus != null) {
            return innerTaskStatus;
        }
        // Example with four tasks and currentAchievementRank 1: index 0 becomes done, indexes 2
        // and 3 become locked, and index 1 is decided below.
        for (int i = 0; i < taskStatuses.size(); i++) {
            TaskStatus taskStatus = taskStatuses.get(i);
            if (i > currentAchievementRank) {
                taskStatus.setStatus(TaskStatus.STATUS_LOCKED);
            } else if (i < currentAchievementRank) {
                taskStatus.setStatus(TaskStatus.STATUS_DONE);
            } else {
                // The last task at the current rank counts as done once extremeAchievementsStatus
                // is non-zero, without checking its sub-items.
                if (i == taskStatuses.size() - 1 && extremeAchievementsStatus != 0) {
                    taskStatus.setStatus(TaskStatus.STATUS_DONE);
                } else {
                    boolean allAchieve = true;
                    for (TaskStatus.TaskAchievementItem taskAchievementItem :
                            taskStatus.getExtremeAchievement().getExtremeDetailTaskList()) {
                        if (!taskAchievementItem.isDone()) {
                            allAchieve = false;
                            break;
                        }
                    }
                    taskStatus.setStatus(allAchieve ?
                            TaskStatus.STATUS_ON_SHARE : TaskStatus.STATUS_ON_ACHIVIEMENT);
                }
            }
        }
        innerTaskStatus = taskStatuses;
        return taskStatuses;
    }
}
