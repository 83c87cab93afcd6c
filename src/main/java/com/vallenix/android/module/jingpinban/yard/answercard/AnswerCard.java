/*
 * Data model of an answer card: a list of chapters, the child parts of each chapter, and a status
 * code per question read through isRight, isWrong and notAnswer. Chapter and QuestionResultInfo
 * are Serializable so a chapter can be put into a fragment's argument Bundle.
 */
package com.vallenix.android.module.jingpinban.yard.answercard;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The answer card of a yard book: chapters, their parts, and each question's answer state.
 */
public class AnswerCard extends BaseData {
    public List<Chapter> chapters;

    /**
     * A chapter, or a part of one: parts are the children of a chapter and hold the questions.
     */
    public static class Chapter extends BaseData implements Serializable {
        public String name;
        public List<Chapter> children;
        public List<QuestionResultInfo> questionResultInfo;
    }

    public static class QuestionResultInfo extends BaseData implements Serializable {
        public static final int STATUS_NOT_ANSWERED = 0;
        public static final int STATUS_RIGHT = 1;
        public static final int STATUS_WRONG = 2;

        public long questionId;
        public int status;

        public boolean isRight() {
            return status == STATUS_RIGHT;
        }

        public boolean isWrong() {
            return status == STATUS_WRONG;
        }

        /**
         * Any status other than 1 or 2 counts as unanswered, so unknown codes show the same as 0.
         */
        public boolean notAnswer() {
            return status != STATUS_RIGHT && status != STATUS_WRONG;
        }
    }
}
