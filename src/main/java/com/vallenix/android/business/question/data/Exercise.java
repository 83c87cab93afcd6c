/*
 * An exercise session holding the question sheet, the user's answers keyed by their question's
 * zero-based position in the sheet, and scoring and timing fields. putUserAnswers needs the sheet
 * to be set first, because it maps each answer's question id to that position. Elapsed time is the
 * larger of the stored value and the sum of per-answer times. clone gives a copy with its own
 * cloned sheet and its own answer map, but the UserAnswer objects are shared between the two.
 */
package com.vallenix.android.business.question.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EmptyUtils;

public class Exercise extends BaseExercise implements Cloneable {
    public static final int STATUS_NOT_SUBMITTED = 0;
    public static final int STATUS_FINISH = 1;

    public Sheet sheet;
    public long currentTime;
    public HashMap<Long, UserAnswer> userAnswers = new HashMap<Long, UserAnswer>();
    public int correctCount;
    public int version;
    public int quizId;
    public int elapsedTime;

    /**
     * Sums getTime() over the answers in int arithmetic; an empty collection gives 0.
     */
    public static int calculateAnswerTotalTime(Collection<UserAnswer> userAnswers) {
        if (EmptyUtils.isEmpty(userAnswers)) {
            return 0;
        }
        int totalTime = 0;
        for (UserAnswer userAnswer : userAnswers) {
            totalTime += userAnswer.getTime();
        }
        return totalTime;
    }

    public int getAnswerTotalTime() {
        return calculateAnswerTotalTime(userAnswers.values());
    }

    public int getCorrectCount() {
        // correctCount is only read once the exercise is submitted, so calling this before
        // submission throws.
        if (!isSubmitted()) {
            throw new RuntimeException("It is not a FinishedExerciseVO");
        }
        return correctCount;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * For example, answers timed 20 and 30 sum to 50. A stored elapsedTime of 40 then reports 50,
     * and a stored 70 reports 70.
     */
    public int getElapsedTime() {
        return Math.max(getAnswerTotalTime(), elapsedTime);
    }

    /**
     * @return the quizId
     */
    public int getQuizId() {
        return quizId;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public UserAnswer getUserAnswer(long index) {
        synchronized (userAnswers) {
            return userAnswers.get(index);
        }
    }

    public HashMap<Long, UserAnswer> getUserAnswers() {
        synchronized (userAnswers) {
            return userAnswers;
        }
    }

    public int getVersion() {
        return version;
    }

    public void increaseVersion() {
        this.version++;
    }

    public void putUserAnswers(List<UserAnswer> userAnswers) {
        // Maps each question id to its zero-based position in the sheet; if an id is repeated, its
        // last position wins. Answers whose question id is not on the sheet are skipped, and an
        // answer for a position already filled replaces the old one. For example, sheet ids [7, 9]
        // with one answer for question 9 store that answer under key 1.
        HashMap<Integer, Integer> indexes = new HashMap<Integer, Integer>();
        int[] questionIds = sheet.getQuestionIds();
        for (int i = 0; i < questionIds.length; i++) {
            indexes.put(questionIds[i], i);
        }

        for (UserAnswer userAnswer : userAnswers) {
            Integer questionId = userAnswer.getQuestionId();
            if (indexes.containsKey(questionId)) {
                this.userAnswers.put((long) indexes.get(questionId), userAnswer);
            }
        }
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setSheet(Sheet sheet) {
        this.sheet = sheet;
    }

    public void setUserAnswers(HashMap<Long, UserAnswer> userAnswers) {
        this.userAnswers = userAnswers;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public Exercise clone() throws CloneNotSupportedException {
        Exercise v = (Exercise) super.clone();
        v.setSheet(v.getSheet().clone());
        HashMap<Long, UserAnswer> userAnswers = v.getUserAnswers();
        if (userAnswers != null) {
            HashMap<Long, UserAnswer> copiedUserAnswers = new HashMap<Long, UserAnswer>();
            for (Map.Entry<Long, UserAnswer> entry : userAnswers.entrySet()) {
                copiedUserAnswers.put(entry.getKey(), entry.getValue());
            }
            v.setUserAnswers(copiedUserAnswers);
        }
        return v;
    }
}
