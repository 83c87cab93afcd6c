/*
 * Extends the base report with an exercise's per-question answers, paper-wide score figures,
 * contest statistics in jamStat, time and daily correct-rate analyses, and writing analyses. Most
 * members are plain accessors. The logic lies in getQuestionCount, which fills an unset count from
 * the chapter list and stores it, in hasWrongQuestion, which scans the answers for a wrong entry,
 * and in processWritingAnalysisList, which indexes writing analyses by question id. Two JSON keys
 * are mapped to differently named fields through Gson's SerializedName.
 */
package com.vallenix.android.business.question.data.report;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.data.IExerciseReport;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils2;

public class ExerciseReport extends BaseReport<ExerciseKeypointReport> implements IExerciseReport {

    /**
     * Known values for the type field; nothing in this class checks type against them.
     */
    public static final int TYPE_HISTORY_EXAM = 1;
    public static final int TYPE_TEMPLATE_PRACTICE = 2;

    public AnswerReport[] answers;
    public int presetTime;
    public Episode video;
    public String shareUrl;
    /**
     * Starting at an empty string means a report built with new returns "" rather than null from
     * getTrendLabel until a label is set.
     */
    public String trendLabel = "";
    public double scoreRank;
    public double beatPercentage;
    public List<WritingAnalysis> analysis;
    public List<Chapter> chapters;
    public JamStatEntity jamStat;
    public boolean zyk;
    /**
     * Read back by getProvinceId; no other member uses it.
     */
    public long pd;
    public int type;
    public int courseId;
    public long paperId;
    public int sheetId;
    public double score;
    public double paperAverageScore;
    public double paperHighestScore;
    public double paperScoreRank;
    public double paperScoreSigma;
    public String provinceName;
    public long submitTime;
    public int subjectAnswerCount;
    public int submitRank;
    public long jamStartTime;
    public long jamEndTime;
    public double answerableScore;
    public double difficulty;
    public double avgCorrectNum;
    public int correctRate;
    public int highestCorrectNum;
    public int totalCount;
    public long getReportTime;
    /**
     * Gson fills this field from the JSON key answerTimes and the next one from dailyStat, so the
     * Java field names can change freely but the annotation values must match the JSON.
     */
    @SerializedName("answerTimes")
    public AnswerTimeAnalysis answerTimeAnalysis;
    @SerializedName("dailyStat")
    public AnswerCorrectRateAnalysis answerCorrectRateAnalysis;

    /**
     * Builds a new HashMap keyed by each analysis's questionId; a null or empty list gives an
     * empty map, never null. Duplicate ids keep the later entry, so [A with id 5, B with id 5]
     * gives {5: B}. Elements must be non-null because questionId is read from each.
     */
    public static Map<Integer, WritingAnalysis> processWritingAnalysisList(List<WritingAnalysis> writingAnalysisList) {
        Map<Integer, WritingAnalysis> writingAnalysisMap = new HashMap<>();
        if (CollectionUtils2.isEmpty(writingAnalysisList)) {
            return writingAnalysisMap;
        }
        for (WritingAnalysis analysis : writingAnalysisList) {
            writingAnalysisMap.put(analysis.questionId, analysis);
        }
        return writingAnalysisMap;
    }


    public List<WritingAnalysis> getAnalysis() {
        return analysis;
    }

    public double getAnswerableScore() {
        return answerableScore;
    }

    public AnswerReport[] getAnswers() {
        return answers;
    }

    public double getAvgCorrectNum() {
        return avgCorrectNum;
    }

    public double getBeatPercentage() {
        return beatPercentage;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public int getCourseId() {
        return courseId;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public long getGetReportTime() {
        return getReportTime;
    }

    public int getHighestCorrectNum() {
        return highestCorrectNum;
    }

    /**
     * The id is the exercise id held in the base report; there is no separate id field.
     */
    public int getId() {
        return getExerciseId();
    }

    public long getJamEndTime() {
        return jamEndTime;
    }

    public long getJamStartTime() {
        return jamStartTime;
    }

    public JamStatEntity getJamStat() {
        return jamStat;
    }

    public double getPaperAverageScore() {
        return paperAverageScore;
    }

    public double getPaperHighestScore() {
        return paperHighestScore;
    }

    public long getPaperId() {
        return paperId;
    }

    public double getPaperScoreRank() {
        return paperScoreRank;
    }

    public double getPaperScoreSigma() {
        return paperScoreSigma;
    }

    public int getPresetTime() {
        return presetTime;
    }

    public long getProvinceId() {
        return pd;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * A positive stored count is returned unchanged. Otherwise each chapter's questionCount is
     * added onto the stored value and the sum is written back: stored 0 with chapters of 10 and 15
     * gives 25, and later calls return 25 at once. With null chapters the stored value is returned
     * as it is, and a sum that stays at 0 or below is recomputed on every call.
     */
    @Override
    public int getQuestionCount() {
        int questionCount = super.getQuestionCount();
        if (questionCount > 0) {
            return questionCount;
        }
        // questionCount 不大于0时，累加 chapter 中的题数
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                questionCount += chapter.questionCount;
            }
            // Storing the sum through super.setQuestionCount means the chapter loop stops running
            // once a positive count has been saved.
            super.setQuestionCount(questionCount);
        }
        return super.getQuestionCount();
    }

    public double getScore() {
        return score;
    }

    public double getScoreRank() {
        return scoreRank;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSheetId() {
        return sheetId;
    }

    public int getSubmitRank() {
        return submitRank;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTrendLabel() {
        return trendLabel;
    }

    public int getType() {
        return type;
    }

    public Episode getVideo() {
        return video;
    }

    /**
     * 是否存在答错的题目
     */
    public boolean hasWrongQuestion() {
        // Null or empty answers, as judged by ArrayUtils.isEmptyArray, give false without a scan.
        if (ArrayUtils.isEmptyArray(answers)) {
            return false;
        }
        // Stops at the first entry whose isWrong is true, which covers partially wrong statuses
        // and skips entries with question id 0; elements must be non-null.
        for (AnswerReport answer : answers) {
            if (answer.isWrong()) {
                return true;
            }
        }
        return false;
    }

    public boolean isZyk() {
        return zyk;
    }

    public void setAnswerableScore(double answerableScore) {
        this.answerableScore = answerableScore;
    }

    public void setAnswers(AnswerReport[] answers) {
        this.answers = answers;
    }

    public void setJamStat(JamStatEntity jamStat) {
        this.jamStat = jamStat;
    }

    public void setPaperAverageScore(double paperAverageScore) {
        this.paperAverageScore = paperAverageScore;
    }

    public void setPaperScoreRank(double paperScoreRank) {
        this.paperScoreRank = paperScoreRank;
    }

    public void setPresetTime(int presetTime) {
        this.presetTime = presetTime;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScoreRank(double scoreRank) {
        this.scoreRank = scoreRank;
    }

    public void setTrendLabel(String trendLabel) {
        this.trendLabel = trendLabel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(Episode video) {
        this.video = video;
    }

    /**
     * Filled from the answerTimes key: desc holds the text and answerTimeItems pairs counts with
     * the SPEED_TYPE constants 1 to 4.
     */
    public static class AnswerTimeAnalysis extends BaseData {

        /**
         * 用时标准
         */
        static public final int SPEED_TYPE_STANDARD = 1;
        /**
         * 用时较慢
         */
        static public final int SPEED_TYPE_SLOW = 2;
        /**
         * 用时较快
         */
        static public final int SPEED_TYPE_FAST = 3;
        /**
         * 未答题
         */
        static public final int SPEED_TYPE_NOT_ANSWER = 4;

        /**
         * 报告描述
         */
        public String desc;
        /**
         * 时间相关分析数据
         */
        public List<TimeItem> answerTimeItems;

        /**
         * One bucket of the time breakdown: count goes with a type value from the SPEED_TYPE
         * constants of the enclosing class.
         */
        public static class TimeItem extends BaseData {

            public int count;
            /**
             * 用时类型：
             * 1：标准
             * 2：慢
             * 3：快
             * 4：未答
             */
            public int type;
        }
    }

    /**
     * Filled from the dailyStat key; its three float fields have no accessors and are read
     * directly.
     */
    public static class AnswerCorrectRateAnalysis extends BaseData {
        public float avgCorrectRate;
        public float highestCorrectRate;
        public float beatRatio;
    }

    /**
     * Plain holder of contest statistics; its questionCount is separate from the report's own
     * count and getQuestionCount never reads it.
     */
    public static class JamStatEntity extends BaseData {

        public int jamId;
        public int courseId;

        public int presetTime;

        public double avgScore;
        public double highestScore;

        // 答题数
        public double avgAnswerCount;

        public double sigma;

        public int totalUser;

        /**
         * Per-chapter averages as boxed Double lists; nothing here ties their length to the
         * report's chapters list.
         */
        public List<Double> avgChapterTime;
        public List<Double> avgChapterScore;

        public int questionCount;

        public double getAvgAnswerCount() {
            return avgAnswerCount;
        }

        public List<Double> getAvgChapterScore() {
            return avgChapterScore;
        }

        public List<Double> getAvgChapterTime() {
            return avgChapterTime;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public int getCourseId() {
            return courseId;
        }

        public double getHighestScore() {
            return highestScore;
        }

        public int getJamId() {
            return jamId;
        }

        public int getPresetTime() {
            return presetTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public double getSigma() {
            return sigma;
        }

        public int getTotalUser() {
            return totalUser;
        }

        public void setAvgAnswerCount(double avgAnswerCount) {
            this.avgAnswerCount = avgAnswerCount;
        }

        public void setAvgChapterScore(List<Double> avgChapterScore) {
            this.avgChapterScore = avgChapterScore;
        }

        public void setAvgChapterTime(List<Double> avgChapterTime) {
            this.avgChapterTime = avgChapterTime;
        }

        public void setAvgScore(double avgScore) {
            this.avgScore = avgScore;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setHighestScore(double highestScore) {
            this.highestScore = highestScore;
        }

        public void setJamId(int jamId) {
            this.jamId = jamId;
        }

        public void setPresetTime(int presetTime) {
            this.presetTime = presetTime;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setSigma(double sigma) {
            this.sigma = sigma;
        }

        public void setTotalUser(int totalUser) {
            this.totalUser = totalUser;
        }
    }
}
