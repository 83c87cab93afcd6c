/*
 * Holds a list of marked items that each carry their own status. The group is correct only when
 * the list is non-empty and every item's status is 1. The result is read from the items, not from
 * the argument passed to isCorrect.
 */
package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;

public class GroupAnswer extends Answer {

    public List<MarkedItem> answers;

    public GroupAnswer() {
        setType(221);
    }

    public List<MarkedItem> getAnswers() {
        return answers;
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        // A null or empty list is never done, so it is never correct.
        if (!isDone()) {
            return false;
        }
        for (MarkedItem answer : answers) {
            if (!answer.isCorrect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return CollectionUtils2.isNotEmptyList(answers);
    }

    public void setAnswers(List<MarkedItem> answers) {
        this.answers = answers;
    }

    /**
     * One marked item in the group. status 1 means correct and 0 means wrong, so any other value
     * makes both isCorrect and isWrong false. type 0 means required.
     */
    public static class MarkedItem extends BaseData {
        public int index;
        public String word;
        public int status;
        public int type;

        public int getIndex() {
            return index;
        }

        public int getStatus() {
            return status;
        }

        public String getWord() {
            return word;
        }

        public boolean isCorrect() {
            return status == 1;
        }

        public boolean isRequired() {
            return type == 0;
        }

        public boolean isWrong() {
            return status == 0;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
