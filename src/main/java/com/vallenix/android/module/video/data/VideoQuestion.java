/*
 * Choice question holding its type, option count, correct options, answering status and an
 * attached AnswerSummary. It checks a whole answer or a single option against correctOptions.
 */
package com.vallenix.android.module.video.data;

import java.util.Arrays;

import unnamed.CollectionUtils2;

public class VideoQuestion {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int STATUS_ANSWERING = 1;
    public static final int STATUS_ANSWER_END = 2;
    public long questionId;
    // 选择题类型。
    public int type;
    // 选择题选项个数。
    public int optionNum;
    // 正确选项数组。
    public int[] correctOptions;
    // 老师问题状态。
    public int status = STATUS_ANSWERING;
    /**
     * Starts as null and is filled only through setAnswerSummary or a direct field write.
     */
    public VideoQuestionSummary.AnswerSummary answerSummary;

    public VideoQuestionSummary.AnswerSummary getAnswerSummary() {
        return answerSummary;
    }

    public boolean isAnswerEnd() {
        return STATUS_ANSWER_END == status;
    }

    public boolean isAnswering() {
        return STATUS_ANSWERING == status;
    }

    /**
     * An answer counts as correct only when it holds the same multiset of options as
     * correctOptions. Both arrays are sorted in place, so the caller's array and correctOptions
     * stay in ascending order afterwards. For example, correct {3,1} and answer {1,3} both sort to
     * {1,3}, giving true. Answer {1,1} against correct {1,2} passes the length check but fails at
     * index 1.
     */
    public boolean isCorrectAnswer(int[] answer) {
        if (CollectionUtils2.isEmpty(answer)) {
            return false;
        }

        // Returns early when the lengths differ, so the index-by-index loop below never reads past
        // the end of either array.
        if (correctOptions.length != answer.length) {
            return false;
        }

        Arrays.sort(correctOptions);
        Arrays.sort(answer);
        for (int i = 0; i < correctOptions.length; i++) {
            if (correctOptions[i] != answer[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Linear scan that is true as soon as the option appears anywhere in correctOptions. Order and
     * duplicates do not matter here.
     */
    public boolean isCorrectOption(int option) {
        for (int correctOption : correctOptions) {
            if (option == correctOption) {
                return true;
            }
        }

        return false;
    }

    public boolean isSingleOption() {
        return TYPE_SINGLE == type;
    }

    public void setAnswerSummary(VideoQuestionSummary.AnswerSummary answerSummary) {
        this.answerSummary = answerSummary;
    }
}
