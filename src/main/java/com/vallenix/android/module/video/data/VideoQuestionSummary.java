/*
 * Answer statistics for one question: an AnswerSummary holding the attending-student count, a
 * scorekeepers figure and one OptionStat per option. VideoQuestion attaches the same AnswerSummary
 * type.
 */
package com.vallenix.android.module.video.data;

import java.util.List;

public class VideoQuestionSummary {

    /**
     * Pairs an option value with num, the count recorded for that option.
     */
    public static class OptionStat {
        public int num;
        public int option;

        public int getNum() {
            return num;
        }

        public int getOption() {
            return option;
        }
    }

    /**
     * Plain holder whose getters return the fields unchanged, including a null optionStats list.
     */
    public static class AnswerSummary {
        public int attendStudents;
        public List<OptionStat> optionStats;
        public int scorekeepers;

        public int getAttendStudents() {
            return attendStudents;
        }

        public List<OptionStat> getOptionStats() {
            return optionStats;
        }

        public int getScorekeepers() {
            return scorekeepers;
        }
    }

    /**
     * Identifies which question answerSummary belongs to.
     */
    public long questionId;
    public AnswerSummary answerSummary;

}
