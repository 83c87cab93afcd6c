/*
 * Gson-mapped state for the quest home screen: top-level share data, comment and participant
 * count, plus a nested user whose current and next Quest each carry OpenTime windows.
 * SerializedName annotations map JSON keys that differ from field names, such as questUserVO and
 * myBonus. Every nested type extends BaseData and exposes plain getters. The boolean helpers
 * enable and showFlag turn integer status codes into flags.
 */
package com.vallenix.android.module.pk.quest.home;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestState extends BaseData {
    public String comment;
    /**
     * Read from JSON key questRefundReminderVO and passed unchanged to the refund reminder dialog
     * on every render.
     */
    @SerializedName("questRefundReminderVO")
    public QuestRefundReminder questRefundReminder;
    /**
     * Read from JSON key questUserVO; the activity's render path requires it to be present.
     */
    @SerializedName("questUserVO")
    public QuestUser questUser;
    public String shareUrl;
    /**
     * Shown as the participant count on the home screen.
     */
    public int userCount;

    public static class Quest extends BaseData {
        public int courseId;
        public String icon;
        public int ordinal;
        public int questId;
        public String questName;
        /**
         * The activity hides a quest's group when CollectionUtils2 reports this list as empty.
         */
        public List<OpenTime> openTimes;

        public String getIcon() {
            return this.icon;
        }

        public List<OpenTime> getOpenTimes() {
            return this.openTimes;
        }

        public int getQuestId() {
            return this.questId;
        }

        public String getQuestName() {
            return this.questName;
        }
    }

    public static class QuestRefundReminder extends BaseData {
        public float bonus;
        public int day;
        public int rank;
        public String shareUrl;
        public int showFlag;
        public int type;
        public int winCount;

        public float getBonus() {
            return this.bonus;
        }

        public int getDay() {
            return this.day;
        }

        public int getRank() {
            return this.rank;
        }

        public String getShareUrl() {
            return this.shareUrl;
        }

        public int getType() {
            return this.type;
        }

        public int getWinCount() {
            return this.winCount;
        }

        /**
         * Only the exact value 1 is true; 0, 2 or negatives give false.
         */
        public boolean showFlag() {
            return this.showFlag == 1;
        }
    }

    public static class QuestUser extends BaseData {
        /**
         * Read from JSON key myBonus.
         */
        @SerializedName("myBonus")
        public float bonus;
        public Quest currentTask;
        public String icon;
        public int myStat;
        public Quest nextTask;
        public int questCount;
        public int rank;
        public int score;
        /**
         * Read from upperBonus, or from upperBound when that key is used instead. Under Gson's
         * alternate handling, if both appear, the one read last wins.
         */
        @SerializedName(alternate = {"upperBound"}, value = "upperBonus")
        public float upperBonus;
        public int userId;
        public String userName;
        /**
         * Remaining challenge count. startPkMatch refuses at 0 or below, and the home screen
         * clamps negatives to 0 for display.
         */
        public int vitality;
        public VitalityDetail vitalityDetail;
        public int winCount;

        /**
         * A myStat of 0 or above enables the user; -1 disables, and startPkMatch then shows a
         * toast instead of routing.
         */
        public boolean enable() {
            return this.myStat >= 0;
        }

        public float getBonus() {
            return this.bonus;
        }

        public Quest getCurrentTask() {
            return this.currentTask;
        }

        public String getIcon() {
            return this.icon;
        }

        public Quest getNextTask() {
            return this.nextTask;
        }

        public int getRank() {
            return this.rank;
        }

        public int getScore() {
            return this.score;
        }

        public float getUpperBonus() {
            return this.upperBonus;
        }

        public int getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }

        public int getVitality() {
            return this.vitality;
        }

        public VitalityDetail getVitalityDetail() {
            return this.vitalityDetail;
        }

        public int getWinCount() {
            return this.winCount;
        }
    }

    public static class VitalityDetail extends BaseData {
        public int commonVitality;
        public int extremeTaskVitality;
        public int firstShareVitality;
        public int total;

        public int getCommonVitality() {
            return this.commonVitality;
        }

        public int getExtremeTaskVitality() {
            return this.extremeTaskVitality;
        }

        public int getFirstShareVitality() {
            return this.firstShareVitality;
        }

        public int getTotal() {
            return this.total;
        }
    }

    public static class OpenTime extends BaseData {
        /**
         * Compared with System.currentTimeMillis, so both times are epoch milliseconds. The window
         * is start-inclusive and end-exclusive.
         */
        public long endTime;
        public long startTime;

        public long getEndTime() {
            return this.endTime;
        }

        public long getStartTime() {
            return this.startTime;
        }
    }

    public String getComment() {
        return this.comment;
    }

    public QuestRefundReminder getQuestRefundReminder() {
        return this.questRefundReminder;
    }

    public QuestUser getQuestUser() {
        return this.questUser;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public int getUserCount() {
        return this.userCount;
    }
}
