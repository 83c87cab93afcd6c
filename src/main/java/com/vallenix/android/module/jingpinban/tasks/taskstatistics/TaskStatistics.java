/*
 * Holds one task's statistics as a task type plus a raw JSON payload, and turns that payload into
 * the matching StatisticsData subclass when asked. The nested classes mirror the payload shapes:
 * EpisodeData, TrainingStatistic, ChallengeStatistic, ManualReview, JamAllData, ShuatibanData and
 * StudyRoomData, with DailyRatioStat and DailyTimeStat as per-day entries. getTaskData parses once
 * and caches the result in taskData, so taskType and statPayload must be set before the first
 * call. setTaskData can install a ready object and skip parsing.
 */
package com.vallenix.android.module.jingpinban.tasks.taskstatistics;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils2;

public class TaskStatistics extends BaseData {
    public int taskType;
    /**
     * Raw payload as received; its shape depends on taskType, so it stays unparsed until
     * getTaskData picks the target class.
     */
    public JsonElement statPayload;
    /**
     * Parsed form of statPayload, filled lazily by getTaskData or directly by setTaskData;
     * transient keeps it out of Java serialization.
     */
    public transient StatisticsData taskData;

    /**
     * Fields shared by every payload kind, and the fallback target for task types without their
     * own subclass.
     */
    public static class StatisticsData extends BaseData implements Serializable {
        public int taskType;
        public int totalCount;
        public int finishCount;
        public long studyTime;
        public String name;
        public String serviceHint;
        public String serviceExplanation;
        public String serviceVolumeExplanation;

        public int getTaskType() {
            return taskType;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public long getStudyTime() {
            return studyTime;
        }

        public String getName() {
            return name;
        }

        public String getServiceHint() {
            return serviceHint;
        }

        public String getServiceExplanation() {
            return serviceExplanation;
        }

        public String getServiceVolumeExplanation() {
            return serviceVolumeExplanation;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CorrectRatio extends BaseData implements Serializable {
        public long dayTime;
        public float correctRatio;

        public float getCorrectRatio() {
            return correctRatio;
        }

        public long getDayTime() {
            return dayTime;
        }
    }

    public static class ShuatibanData extends StatisticsData {
        public float highestCorrectRatio;
        public int episodeCount;
        public long episodeListenTime;
        public List<CorrectRatio> liveExerciseStats;

        public float getHighestCorrectRatio() {
            return highestCorrectRatio;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public long getEpisodeListenTime() {
            return episodeListenTime;
        }

        public List<CorrectRatio> getLiveExerciseStats() {
            // Falls back to a new empty list when the payload had no liveExerciseStats, so callers
            // can loop without a null check; the fallback is not stored, so adding to it leaves
            // this object unchanged.
            return liveExerciseStats == null ? new ArrayList<>() : liveExerciseStats;
        }
    }

    public static class StudyRoomData extends StatisticsData {
        public int bestCount;
        public List<DailyRatioStat> dailyStats;

        public int getBestCount() {
            return bestCount;
        }

        public List<DailyRatioStat> getDailyStats() {
            return dailyStats == null ? new ArrayList<>() : dailyStats;
        }
    }

    /**
     * Both blocks are returned as is, so either is null when the payload lacks it.
     */
    public static class JamAllData extends StatisticsData {
        public JamSubData shenlunStat;
        public JamSubData xingceStat;

        public JamSubData getShenlunStat() {
            return shenlunStat;
        }

        public JamSubData getXingceStat() {
            return xingceStat;
        }
    }

    public static class TiKuCourseData implements Serializable {
        public long id;
        public String prefix;
        public String name;
    }

    public static class JamSubData extends StatisticsData {
        public int jamEpisodeCount;
        public TiKuCourseData tikuCourse;
        public int jamCount;
        public List<DailyRatioStat> dailyStats;
        public float highestScore;

        public int getJamEpisodeCount() {
            return jamEpisodeCount;
        }

        public TiKuCourseData getTikuCourse() {
            return tikuCourse;
        }

        public int getJamCount() {
            return jamCount;
        }

        public List<DailyRatioStat> getDailyStats() {
            return dailyStats == null ? new ArrayList<>() : dailyStats;
        }

        public float getHighestScore() {
            return highestScore;
        }
    }

    public static class ManualReview extends StatisticsData {
        public float highestScoreRatio;
        public long episodeListenTime;
        public int manualReviewCount;
        public List<DailyRatioStat> dailyStats;

        public float getHighestScoreRatio() {
            return highestScoreRatio;
        }

        public long getEpisodeListenTime() {
            return episodeListenTime;
        }

        public int getManualReviewCount() {
            return manualReviewCount;
        }

        public List<DailyRatioStat> getDailyStats() {
            return dailyStats == null ? new ArrayList<>() : dailyStats;
        }


        /**
         * Formats highestScoreRatio as a whole percent by truncation: 0.856 times 100 is 85.6,
         * cast to 85, giving "85%".
         */
        public String getHighestPercentRatio() {
            return (int) (highestScoreRatio * 100) + "%";
        }
    }

    public static class DailyRatioStat extends BaseData implements Serializable {
        public long dayTime;
        public float score;
        public float scoreRatio;

        /**
         * The only constructor takes all three values, so entries built by hand must supply each
         * one.
         */
        public DailyRatioStat(long dayTime, float score, float scoreRatio) {
            this.dayTime = dayTime;
            this.score = score;
            this.scoreRatio = scoreRatio;
        }

        public long getDayTime() {
            return dayTime;
        }

        public float getScore() {
            return score;
        }

        public float getScoreRatio() {
            return scoreRatio;
        }

        /**
         * Same truncating format as ManualReview: a scoreRatio of 0.5 gives "50%", and 1.0 gives
         * "100%".
         */
        public String getPercentRatio() {
            return (int) (scoreRatio * 100) + "%";
        }
    }

    public static class DailyTimeStat extends BaseData implements Serializable {
        public long dayTime;
        public long studyTime;

        public long getDayTime() {
            return dayTime;
        }

        public long getStudyTime() {
            return studyTime;
        }
    }

    public static class ChallengeStatistic extends StatisticsData {
        public float highestScoreRatio;
        public int winningCount;
        public List<DailyRatioStat> dailyStats;

        /**
         * Returns the field unchanged, so this is null when the payload had no dailyStats;
         * TrainingStatistic.getDailyStats behaves the same.
         */
        public List<DailyRatioStat> getDailyStats() {
            return dailyStats;
        }

        public float getHighestScoreRatio() {
            return highestScoreRatio;
        }

        public int getWinningCount() {
            return winningCount;
        }
    }

    public static class EpisodeData extends StatisticsData {
        public List<DailyTimeStat> dailyStats;
        public long episodeListenTime;
        public int episodeListenCount;

        public int liveCount;

        public List<DailyTimeStat> getDailyStats() {
            return dailyStats == null ? new ArrayList<>() : dailyStats;
        }

        public int getEpisodeListenCount() {
            return episodeListenCount;
        }

        public long getEpisodeListenTime() {
            return episodeListenTime;
        }

        public int getLiveCount() {
            return liveCount;
        }
    }

    public static class TrainingStatistic extends StatisticsData {
        public float highestScoreRatio;
        public int totalCount4Master;
        public int finishCount4Master;
        public int totalCount4SubTask;
        public int finishCount4SubTask;
        public List<DailyRatioStat> dailyStats;

        public int getTotalCount4Master() {
            return totalCount4Master;
        }

        public int getFinishCount4Master() {
            return finishCount4Master;
        }

        public int getTotalCount4SubTask() {
            return totalCount4SubTask;
        }

        public int getFinishCount4SubTask() {
            return finishCount4SubTask;
        }

        public List<DailyRatioStat> getDailyStats() {
            return dailyStats;
        }

        public float getHighestScoreRatio() {
            return highestScoreRatio;
        }
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * Returns the cached taskData if present; otherwise parses statPayload into the class chosen
     * by taskType and caches it. The declared type is StatisticsData, so callers cast to the
     * subclass their task type maps to. statPayload must be non-null whenever nothing is cached.
     */
    public StatisticsData getTaskData() {
        if (null != taskData) {
            return taskData;
        }
        // Payload type depends on the task type
        switch (taskType) {
            // Types 1 and 101 share the EpisodeData shape; an unlisted type such as 7 reaches
            // default and yields a plain StatisticsData, on which a cast to a subclass would fail.
            case 1:
            case 101:
                taskData = JsonUtils2.fromJson(statPayload.toString(), EpisodeData.class);
                break;
            case 13:
                taskData = JsonUtils2.fromJson(statPayload.toString(), TrainingStatistic.class);
                break;
            case 12:
                taskData = JsonUtils2.fromJson(statPayload.toString(), ChallengeStatistic.class);
                break;
            case 8:
                taskData = JsonUtils2.fromJson(statPayload.toString(), ManualReview.class);
                break;
            case 3:
                taskData = JsonUtils2.fromJson(statPayload.toString(), JamAllData.class);
                break;
            case 4:
                taskData = JsonUtils2.fromJson(statPayload.toString(), ShuatibanData.class);
                break;
            case 2:
                taskData = JsonUtils2.fromJson(statPayload.toString(), StudyRoomData.class);
                break;
            default:
                taskData = JsonUtils2.fromJson(statPayload.toString(), StatisticsData.class);
        }

        return taskData;
    }

    /**
     * Changing the type after getTaskData has run does not reparse; the cached object keeps its
     * old class.
     */
    public void setTaskType(int type) {
        this.taskType = type;
    }

    /**
     * A new payload is ignored by getTaskData while taskData is cached.
     */
    public void setStatPayload(JsonElement payload) {
        this.statPayload = payload;
    }

    /**
     * Later getTaskData calls return this object without reading statPayload or taskType.
     */
    public void setTaskData(StatisticsData data) {
        this.taskData = data;
    }
}
