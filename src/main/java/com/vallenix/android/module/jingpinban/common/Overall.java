/*
 * Snapshot of a learner's overall progress as deserialized from JSON: question counts, forecast
 * and latest scores, live study time, per-service stats and interview abilities, plus a show type.
 * Most nested stat classes share one shape, a startDayTime to endDayTime window with a per-day
 * list. ForecastScoreStat and UserJamScoreStat both reuse DailyScoreStats for their points.
 * Getters return fields unchanged, so any section absent from the JSON reads as null, 0 or false.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Overall extends BaseData {
    public static final int SHOW_TYPE_NORMAL = 1;
    public static final int SHOW_TYPE_MIANSHI = 2;

    public int answerQuestionCount;
    public AnswerQuestionStat answerQuestionStat;
    public float forecastScore;
    public ForecastScoreStat forecastScoreStat;
    public float latestJamScore;
    public MasterLiveStat masterLiveStat;
    public User user;
    public UserJamScoreStat userJamScoreStat;
    public UserPrimeLecture userPrimeLecture;
    public long finishEpisodeTime;
    public List<UserPrimeServiceStat> userPrimeServiceStats;
    /**
     * Gson fills this from the JSON key "userInterviewAbilityVO", so renaming the field does not
     * change which key is read.
     */
    @SerializedName("userInterviewAbilityVO")
    public UserInterviewAbilityStat userInterviewAbilityStat;
    public float interviewFactorAbilityScore;

    /**
     * The JSON object under "primeLecture" is read into SmartpenConfig, which takes only its
     * supportIntelligentPen flag and leaves the other keys of that object unread.
     */
    @SerializedName("primeLecture")
    public SmartpenConfig smartpenConfig;
    public int showType;

    public int getAnswerQuestionCount() {
        return answerQuestionCount;
    }

    public AnswerQuestionStat getAnswerQuestionStat() {
        return answerQuestionStat;
    }

    public long getFinishEpisodeTime() {
        return finishEpisodeTime;
    }

    public float getForecastScore() {
        return forecastScore;
    }

    public ForecastScoreStat getForecastScoreStat() {
        return forecastScoreStat;
    }

    public float getInterviewFactorAbilityScore() {
        return interviewFactorAbilityScore;
    }

    public float getLatestJamScore() {
        return latestJamScore;
    }

    public MasterLiveStat getMasterLiveStat() {
        return masterLiveStat;
    }

    public int getShowType() {
        return showType;
    }

    public User getUser() {
        return user;
    }

    public UserInterviewAbilityStat getUserInterviewAbilityStat() {
        return userInterviewAbilityStat;
    }

    public UserJamScoreStat getUserJamScoreStat() {
        return userJamScoreStat;
    }

    public UserPrimeLecture getUserPrimeLecture() {
        return userPrimeLecture;
    }

    public List<UserPrimeServiceStat> getUserPrimeServiceStats() {
        return userPrimeServiceStats;
    }

    /**
     * Answer counts over the window from startDayTime to endDayTime, with an average and a per-day
     * list.
     */
    public static class AnswerQuestionStat extends BaseData {
        public int averageAnswerCount;
        public long endDayTime;
        public long startDayTime;
        public List<UserAnswerQuestionDailyStats> userAnswerQuestionDailyStats;

        public int getAverageAnswerCount() {
            return averageAnswerCount;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public long getStartDayTime() {
            return startDayTime;
        }

        public List<UserAnswerQuestionDailyStats> getUserAnswerQuestionDailyStats() {
            return userAnswerQuestionDailyStats;
        }

        public static class UserAnswerQuestionDailyStats extends BaseData {
            public int answerCount;
            public long dayTime;

            public int getAnswerCount() {
                return answerCount;
            }

            public long getDayTime() {
                return dayTime;
            }
        }
    }

    /**
     * Forecast scores over a startDayTime to endDayTime window, with the highest score kept apart
     * from the per-day DailyScoreStats list.
     */
    public static class ForecastScoreStat extends BaseData {
        public List<DailyScoreStats> dailyStats;
        public long endDayTime;
        public float highestForecastScore;
        public long startDayTime;

        public List<DailyScoreStats> getDailyStats() {
            return dailyStats;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public float getHighestForecastScore() {
            return highestForecastScore;
        }

        public long getStartDayTime() {
            return startDayTime;
        }
    }

    /**
     * Study time over a day window, given as an average plus per-day DailyTimeStats entries.
     */
    public static class MasterLiveStat extends BaseData {
        public long averageStudyTime;
        public List<DailyTimeStats> dailyStats;
        public long endDayTime;
        public long startDayTime;

        public long getAverageStudyTime() {
            return averageStudyTime;
        }

        public List<DailyTimeStats> getDailyStats() {
            return dailyStats;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public long getStartDayTime() {
            return startDayTime;
        }
    }

    /**
     * Same shape as ForecastScoreStat, but here the DailyScoreStats list is named eachJamStats and
     * the peak value is highestJamScore.
     */
    public static class UserJamScoreStat extends BaseData {
        public List<DailyScoreStats> eachJamStats;
        public long endDayTime;
        public float highestJamScore;
        public long startDayTime;

        public List<DailyScoreStats> getEachJamStats() {
            return eachJamStats;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public float getHighestJamScore() {
            return highestJamScore;
        }

        public long getStartDayTime() {
            return startDayTime;
        }
    }

    public static class UserPrimeLecture extends BaseData {
        public long id;
        public String studentNo;
    }

    /**
     * Unlike the other nested types, this one does not extend BaseData. Its SerializedName repeats
     * the field name, so Gson reads the key "supportIntelligentPen".
     */
    public static class SmartpenConfig {
        @SerializedName("supportIntelligentPen")
        public boolean supportIntelligentPen;
    }

    /**
     * Per-service counts of finished and unfinished tasks, together with study time. name and
     * specialHint are strings that stay null when absent from the JSON.
     */
    public static class UserPrimeServiceStat extends BaseData {
        public int finishCount;
        public String name;
        public String specialHint;
        public long studyTime;
        public int taskType;
        public int unFinishCount;

        public int getFinishCount() {
            return finishCount;
        }

        public String getName() {
            return name;
        }

        public String getSpecialHint() {
            return specialHint;
        }

        public long getStudyTime() {
            return studyTime;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getUnFinishCount() {
            return unFinishCount;
        }
    }

    /**
     * Holds the interview ability factors read from the "userInterviewAbilityVO" object.
     */
    public static class UserInterviewAbilityStat extends BaseData {
        public List<Ability> factorAbilities;

        public List<Ability> getFactorAbilities() {
            return factorAbilities;
        }

        /**
         * One ability factor, scored as userScore out of totalScore.
         */
        public static class Ability extends BaseData {
            public long id;
            public String name;
            public float totalScore;
            public float userScore;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * For userScore 30 and totalScore 40 this gives 0.75. A totalScore of 0 or less skips
             * the division and returns 1, and a userScore above totalScore yields more than 1.
             */
            public float getRatio() {
                // 默认百分百
                return totalScore > 0 ? userScore / totalScore: 1;
            }

            public float getTotalScore() {
                return totalScore;
            }

            public float getUserScore() {
                return userScore;
            }
        }
    }

    /**
     * One dated score point, shared by ForecastScoreStat.dailyStats and
     * UserJamScoreStat.eachJamStats.
     */
    public static class DailyScoreStats extends BaseData {
        public long dayTime;
        public float score;

        public long getDayTime() {
            return dayTime;
        }

        public float getScore() {
            return score;
        }
    }

    /**
     * One dated study-time point, used in MasterLiveStat.dailyStats.
     */
    public static class DailyTimeStats extends BaseData {
        public long dayTime;
        public long studyTime;

        public long getDayTime() {
            return dayTime;
        }

        public long getStudyTime() {
            return studyTime;
        }
    }
}
