/*
 * Response model for the rewarded-task points panel: counts and point totals, a hint string with
 * an argument array, the current activity id, and the user's tasks, each holding reward amounts,
 * step points, progress and receive state.
 */
package com.vallenix.android.module.jingpinban.rewardedtask.data;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RewardedPoint extends BaseData {

    // 未完成的学习任务数量
    public int unFinishTaskCount;
    // 当前的欲望值
    public int currentPoints;

    public int availablePointsMax;

    public String pointsHint;

    public String[] pointsHintArgs;
    // 是否有未领取的欲望
    public boolean hasUnReceivedPoints;
    // 当前欲望获取活动的唯一标识
    public long pointsActivityId;

    public List<RewardedTask> userTasks;

    public static class RewardedTask extends BaseData {
        public long pointsTaskId;
        public String name;
        public String iconId;
        public int receiveStatus;
        public String jumpTo;
        public String brief;
        public String desc;
        // 每次领取的数额
        public int awardPoints;
        public int[] stepTaskPoints;
        public String stepTaskHint;
        public int floorPoints;
        public int nextAwardPoints;
        public boolean hasCompleted;
        public int progress;
        public int ceilPoints;
        public long nextDeadLine;
        public String pointsRange;
        public boolean canReceive;
        public boolean showProgress;
        public int threshold;

        /**
         * Returns desc whenever TextUtils.isEmpty finds text in it (null counts as empty),
         * otherwise brief, which may itself be null or empty.
         */
        public String getBrief() {
            return TextUtils.isEmpty(desc) ? brief : desc;
        }
    }
}
