/*
 * Statistics data for a set of classroom questions, held in public fields that also have getters:
 * for each question, the correct option and answer counts per option; per-question user answers
 * with a status and chosen answer; and a total user count. KeTangStatisticsDialog.show hands an
 * instance to StatisticsConverter.toQuestionItems, which turns it into the QuestionItem list that
 * the dialog pages through.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class Statistics extends BaseData {

    public List<QuestionStat> questionStats;
    public List<UserAnswer> userAnswers;
    public int totalUser;

    public List<QuestionStat> getQuestionStats() {
        return questionStats;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public List<UserAnswer> getUserAnswers() {
        return userAnswers;
    }

    /**
     * Statistics for one question: the correct option as a string, plus one OptionStat per option.
     */
    public static class QuestionStat extends BaseData {
        public String correctOption;
        public int questionId;
        public List<OptionStat> optionStats;

        public String getCorrectOption() {
            return correctOption;
        }

        public int getQuestionId() {
            return questionId;
        }

        /**
         * Returns optionStats, not the outer questionStats, despite the name.
         */
        public List<OptionStat> getQuestionStats() {
            return optionStats;
        }
    }

    /**
     * Answer count for the option at position index.
     */
    public static class OptionStat extends BaseData {
        public int answerCount;
        public int index;

        public int getAnswerCount() {
            return answerCount;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * One user answer: the question id is a long here but an int in QuestionStat, and status is an
     * int code.
     */
    public static class UserAnswer extends BaseData {
        public long questionId;
        public int status;
        public String userChoiceAnswer;

        public long getQuestionId() {
            return questionId;
        }

        public int getStatus() {
            return status;
        }

        public String getUserChoiceAnswer() {
            return userChoiceAnswer;
        }
    }
}
