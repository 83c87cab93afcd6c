/*
 * Holds an answer given as one choice string, either passed in directly or built from an array of
 * choice ids by ChoiceAnswerUtils.formatChoiceIds. Equality and hashing depend on choice alone,
 * and isDone reports the answer finished once that string is non-empty.
 */
package com.vallenix.android.business.question.data.answer.cet;

import com.vallenix.android.business.question.data.answer.Answer;

import unnamed.ChoiceAnswerUtils;
import unnamed.StringUtils2;

public class SortChoiceAnswer extends Answer {

    public String choice;

    /**
     * Both other constructors call this one first, so the inherited type field is set to 211
     * however the choice is supplied.
     */
    public SortChoiceAnswer() {
        this.type = 211;
    }

    public SortChoiceAnswer(int[] choiceIdArray) {
        this();
        choice = ChoiceAnswerUtils.formatChoiceIds(choiceIdArray);
    }

    public SortChoiceAnswer(String choice) {
        this();
        this.choice = choice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortChoiceAnswer)) return false;

        SortChoiceAnswer answer = (SortChoiceAnswer) o;

        // Two answers whose choice is null compare equal, and the inherited type is not compared.
        if (choice != null ? !choice.equals(answer.choice) : answer.choice != null) return false;

        return true;
    }

    public String getChoice() {
        return choice;
    }

    @Override
    public int hashCode() {
        return choice != null ? choice.hashCode() : 0;
    }

    @Override
    public boolean isDone() {
        return !StringUtils2.isEmpty(choice);
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public String toString() {
        return "choice : " + choice;
    }

}
