/*
 * Records one answer to one question: the Answer object, the question's id and index, an int time
 * and a flag bit set. The type-based constructor picks the Answer subclass for a question type,
 * the copy constructor reuses another instance's id and answer, and clone() returns a copy that
 * holds a clone of the answer. equals compares id, index, time and answer but not flag.
 */
package com.vallenix.android.business.question.data;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingShenlunAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.data.BaseData;

import unnamed.QuestionTypes;

public class UserAnswer extends BaseData implements Cloneable {

    public Answer answer;
    public long questionIndex;
    public long questionId;
    public int time;
    public int flag;

    public static final int FLAG_OVERTIME = 2;

    public UserAnswer() {
    }

    /**
     * Type codes 210, 202, 214 and 215 are matched first; any other type goes through the
     * QuestionTypes checks in the order choice, rich text, writing, with UnknownTypeAnswer as the
     * fallback, so every branch assigns answer.
     */
    public UserAnswer(int type, int questionId, int questionIndex) {
        super();
        this.questionId = questionId;
        this.questionIndex = questionIndex;
        // 按题目类型创建对应的答案对象
        switch (type) {
            case 210:
                answer = new BlankFillingShenlunAnswer();
                break;
            case 202:
                answer = new BlankFillingAnswer();
                break;
            case 214:
            case 215:
                answer = new FillingCommutativeAnswer();
                break;
            default:
                if (QuestionTypes.isChoice(type)) {
                    answer = new ChoiceAnswer();
                } else if (QuestionTypes.isRichText(type)) {
                    answer = new RichTextAnswer();
                } else if (QuestionTypes.isWriting(type)) {
                    answer = new WritingAnswer();
                } else {
                    answer = new Answer.UnknownTypeAnswer();
                }
                break;
        }
    }

    /**
     * Copies only questionId and the answer reference, so both objects share one Answer, while
     * questionIndex, time and flag stay 0.
     */
    public UserAnswer(UserAnswer userAnswer) {
        super();
        this.questionId = userAnswer.getQuestionId();
        this.answer = userAnswer.getAnswer();
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    /**
     * The cast keeps the low 32 bits, so an index above Integer.MAX_VALUE changes value;
     * getQuestionId casts the same way.
     */
    public int getQuestionIndex() {
        return (int) questionIndex;
    }

    public void setQuestionIndex(long questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQuestionId() {
        return (int) questionId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 是否答题
     */
    public boolean isDone() {
        // A null answer counts as not done; otherwise the Answer decides.
        return answer != null && answer.isDone();
    }

    /**
     * Only the FLAG_OVERTIME bit changes: from flag 5, true gives 7 and false leaves 5; from 7,
     * false gives 5.
     */
    public void setOverTime(boolean isOvertime) {
        if (isOvertime) {
            flag = flag | FLAG_OVERTIME;
        } else {
            flag = flag & ~FLAG_OVERTIME;
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (!(o instanceof UserAnswer)) {
            return false;
        }

        UserAnswer other = (UserAnswer) o;

        if (this.questionId != other.questionId) {
            return false;
        }

        if (this.questionIndex != other.questionIndex) {
            return false;
        }

        if (this.time != other.time) {
            return false;
        }

        // Two null answers count as equal and a null answer on this side alone gives false;
        // otherwise this.answer.equals decides, including when only other.answer is null.
        if (this.answer != null || other.answer != null) {
            if (this.answer == null) {
                return false;
            }
            if (!this.answer.equals(other.answer)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public UserAnswer clone() throws CloneNotSupportedException {
        // The answer is cloned so that edits to the copy's answer do not reach this one; the null
        // check lets a record without an answer be cloned.
        UserAnswer ua = (UserAnswer) super.clone();
        if (ua.answer != null) {
            ua.setAnswer(ua.answer.clone());
        }
        return ua;
    }
}
