/*
 * Parsed server response describing the quests, with an overall status, each quest's id and name,
 * and the time windows in which its tasks open. The JSON names questList and taskVOList are mapped
 * onto quests and openTimes.
 */
package com.vallenix.android.training_camp.quest;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Quests extends BaseData {
    /**
     * Possible values of stat; -1, 0 and 1 are the only states named here.
     */
    public static final int STAT_NO_QUEST = -1;
    public static final int STAT_COMMING_QUEST = 0;
    public static final int STAT_ONGOING_QUEST = 1;

    public int stat;

    @SerializedName("questList")
    public List<Quest> quests;

    public List<Quest> getQuests() {
        return quests;
    }

    public int getStat() {
        return stat;
    }

    public static class Quest extends BaseData {
        public int questId;
        public String questName;

        @SerializedName("taskVOList")
        public List<OpenTime> openTimes;

        public List<OpenTime> getOpenTimes() {
            return openTimes;
        }

        public int getQuestId() {
            return questId;
        }

        public String getQuestName() {
            return questName;
        }
    }

    /**
     * One open window with start and end times as longs, in whatever unit the server sends.
     */
    public static class OpenTime extends BaseData {
        public long startTime;
        public long endTime;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
