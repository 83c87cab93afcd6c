/*
 * Extends AnswerSet with a flat list of answers. When that list is null or empty, every overridden
 * method falls back to the AnswerSet behaviour over the keyed details. Otherwise done and answered
 * hold if any element does, and correctness and equality compare the elements in order. The
 * constructor sets 216, but the deserializer also builds this class for 217.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.CollectionUtils2;

public class ArgumentAnswer extends AnswerSet {

    public List<Answer> answers;

    /**
     * The JSON "type" may overwrite this default, for example with 217.
     */
    public ArgumentAnswer() {
        type = PICK_ARGUMENT_TYPE;
    }

    // answers 为空时按 AnswerSet 处理
    private boolean isSuperType(){
        return CollectionUtils2.isEmpty(answers);
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    @Override
    public boolean isDone() {
        if(isSuperType()){
            return super.isDone();
        }

        List<Answer> answers = getAnswers();
        if (CollectionUtils2.isEmpty(answers)) {
            return false;
        }

        // Returns true on the first element that is done.
        for (Answer answer : answers) {
            if (answer.isDone()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAnswered() {
        if(isSuperType()){
            return super.isAnswered();
        }
        List<Answer> answers = getAnswers();
        if (CollectionUtils2.isEmpty(answers)) {
            return false;
        }

        for (Answer answer : answers) {
            if (answer.isAnswered()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCorrect(Answer answer) {
        // Answer.isCorrect calls the equals override in this class, so an exact match returns
        // early. The loop below is then used for a looser match.
        if (super.isCorrect(answer)) {
            return true;
        }

        // Only another ArgumentAnswer can match element by element. Details in a nested AnswerSet
        // are not considered here.
        if (this.answers == null || !(answer instanceof ArgumentAnswer)) {
            return false;
        }

        List<Answer> answers = ((ArgumentAnswer) answer).getAnswers();
        // Both lists must be non-empty and the same length. For example, two answers against three
        // gives false.
        if (!CollectionUtils2.isNotEmpty(this.answers) || !CollectionUtils2.isNotEmpty(answers)
                || this.answers.size() != answers.size()) {
            return false;
        }

        // Elements are compared by position using their own isCorrect, which can be looser than
        // equals. A null element on this side fails the match.
        for (int i = 0; i < this.answers.size(); i++) {
            if (this.answers.get(i) == null) {
                return false;
            } else if (!this.answers.get(i).isCorrect(answers.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // With no flat answers, equality is judged only on the keyed details, and the argument's
        // answers list is ignored.
        if(isSuperType()){
            return super.equals(obj);
        }
        if (!(obj instanceof ArgumentAnswer)) {
            return false;
        }

        List<Answer> userAnswers = ((ArgumentAnswer) obj).getAnswers();
        List<Answer> answers = this.getAnswers();
        // This side is non-empty at this point, so an argument with a null or empty list is
        // unequal.
        if (!(CollectionUtils2.isNotEmpty(answers) && CollectionUtils2.isNotEmpty(userAnswers))) {
            return CollectionUtils2.isEmpty(answers) && CollectionUtils2.isEmpty(userAnswers);
        }

        if (answers.size() != userAnswers.size()) {
            return false;
        }

        boolean equals = true;
        for (int i = 0; i < answers.size(); i++) {

            // A null element on both sides counts as a match at that position. A null only on this
            // side ends the loop as unequal.
            if (answers.get(i) == null && userAnswers.get(i) == null) {
                continue;
            }

            if (answers.get(i) == null) {
                equals = false;
                break;
            }

            // Delegates to the element's equals. A null user element reaches this call only when
            // this side's element is not null.
            equals = answers.get(i).equals(userAnswers.get(i));
            if (!equals) {
                break;
            }
        }

        return equals;
    }
}
