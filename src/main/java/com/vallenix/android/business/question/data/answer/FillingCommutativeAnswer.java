/*
 * Holds the user's blank entries, a per-blank result array and the backend's correct answer.
 * Correctness is read from results rather than computed by comparing blanks. of wraps a
 * blank-filling answer's array into this type.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.Arrays;

import unnamed.CollectionUtils2;

public class FillingCommutativeAnswer extends Answer {
    public String[] blanks;
    public int results[]; // [0,1,1,0,1,...]

    // 后台的正确答案
    public String[] backendCorrectAnswer;

    public FillingCommutativeAnswer() {
        type = 214;
    }

    public static FillingCommutativeAnswer of(BlankFillingAnswer answer) {
        FillingCommutativeAnswer fillingCommutativeAnswer = new FillingCommutativeAnswer();
        if (CollectionUtils2.isNotEmptyArray(answer.getBlanks())) {
            // The same array reference is reused. A null or empty source leaves blanks null.
            fillingCommutativeAnswer.blanks = answer.getBlanks();
        }
        return fillingCommutativeAnswer;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FillingCommutativeAnswer)) {
            return false;
        }

        FillingCommutativeAnswer another = (FillingCommutativeAnswer) obj;
        // Only backendCorrectAnswer is compared, element-wise and including both null. The
        // instanceof check also rejects null.
        return Arrays.equals(backendCorrectAnswer, another.backendCorrectAnswer);
    }

    public String[] getBlanks() {
        return blanks;
    }

    public String[] getCorrectAnswer() {
        return backendCorrectAnswer;
    }

    public int[] getResults() {
        return results;
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        // There must be one result per blank, and every result must be 1. For example, results
        // [1,1] with two blanks is correct, while [1,0] or [1] is not.
        if (CollectionUtils2.isEmpty(results) || CollectionUtils2.isEmptyArray(blanks) || results.length != blanks.length) {
            return false;
        }
        for (int i : results) {
            if (i != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return CollectionUtils2.isNotEmptyArray(blanks);
    }
}
