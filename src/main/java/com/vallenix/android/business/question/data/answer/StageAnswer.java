/*
 * Stores answers as a list of stages, each a list of strings. isAnswered needs only one non-empty
 * stage, while isDone needs every stage non-empty, so a partly filled answer is answered but not
 * done. equals treats null and empty outer lists alike.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.CollectionUtils2;

public class StageAnswer extends Answer {
    public List<List<String>> stageAnswers;

    public StageAnswer() {
        type = 219;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StageAnswer)) {
            return false;
        }

        StageAnswer answer = (StageAnswer) obj;
        // Null and empty outer lists count as equal. For example, null compared with an empty list
        // returns true.
        if (CollectionUtils2.isEmptyList(stageAnswers) && CollectionUtils2.isEmptyList(answer.getStageAnswers())) {
            return true;
        }
        if (CollectionUtils2.isEmptyList(stageAnswers) || CollectionUtils2.isEmptyList(answer.getStageAnswers())) {
            return false;
        }
        if (stageAnswers.size() != answer.getStageAnswers().size()) {
            return false;
        }
        // List.equals then compares stages and their strings in order.
        return stageAnswers.equals(answer.getStageAnswers());
    }

    public List<List<String>> getStageAnswers() {
        return stageAnswers;
    }

    @Override
    public boolean isAnswered() {
        if (CollectionUtils2.isEmptyList(stageAnswers)) {
            return false;
        }
        // For example, [[], ["a"]] returns true here, but isDone returns false for it.
        for (List<String> splitedAnswers : stageAnswers) {
            if (CollectionUtils2.isNotEmptyList(splitedAnswers)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isDone() {
        if (CollectionUtils2.isEmptyList(stageAnswers)) {
            return false;
        }
        for (List<String> splitedAnswers : stageAnswers) {
            if (CollectionUtils2.isEmptyList(splitedAnswers)) {
                return false;
            }
        }
        return true;
    }

    public void setStageAnswers(List<List<String>> stageAnswers) {
        this.stageAnswers = stageAnswers;
    }
}
