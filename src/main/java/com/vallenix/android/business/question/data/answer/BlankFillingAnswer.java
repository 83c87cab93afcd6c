/*
 * Holds one entered string per blank and grades it against a correct answer whose blanks may each
 * list several accepted spellings joined by SPLIT_CHAR. isCorrect and isWrong both first require
 * that the correct answer is done and this answer counts as answered, then compare blank by blank.
 * equals and hashCode compare the raw arrays exactly, with no splitting.
 */
package com.vallenix.android.business.question.data.answer;

import java.util.Arrays;

import unnamed.ArrayCopyUtils;
import unnamed.ArrayUtils;
import unnamed.BlankAnswerUtils;
import unnamed.CollectionUtils;
import unnamed.LogFacade;
import unnamed.StringUtils2;

@Deprecated
public class BlankFillingAnswer extends Answer {
    public static final String SPLIT_CHAR = "/";
    public String[] blanks;

    public BlankFillingAnswer() {
        type = 202;
    }

    public BlankFillingAnswer(String[] answer) {
        this();
        setBlanks(answer);
    }

    /**
     * Counts must match first. Then each correct blank is split on SPLIT_CHAR and the entry at the
     * same index must equal one part. For example, a correct "3/three" accepts "3" or "three", but
     * an entry of "3/three" itself does not match.
     */
    private boolean isAnswerCorrect(BlankFillingAnswer answer) {
        if (blanks.length != answer.blanks.length) {
            return false;
        }

        for (int i = 0; i < blanks.length; i++) {
            String correctAnswer = answer.blanks[i];
            // 正确答案可用 SPLIT_CHAR 分隔多个可接受的写法
            String[] answerParts = correctAnswer.split(SPLIT_CHAR);
            if (!ArrayUtils.contains(answerParts, blanks[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlankFillingAnswer)) {
            return false;
        }

        BlankFillingAnswer answer = (BlankFillingAnswer) obj;
        // This is an exact element-wise match, so unlike grading, ["3"] does not equal
        // ["3/three"]. Two null arrays are equal.
        return Arrays.equals(blanks, answer.blanks);
    }

    public int getBlankCount() {
        // A null array counts as zero blanks.
        return null == blanks ? 0 : blanks.length;
    }

    public String[] getBlanks() {
        return blanks;
    }

    @Override
    public int hashCode() {
        return null != blanks ? Arrays.hashCode(blanks) : 0;
    }

    @Override
    public boolean isAnswered() {
        return BlankAnswerUtils.hasAnswer(blanks);
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (!(correctAnswer instanceof BlankFillingAnswer)) {
            LogFacade.log(this, new Exception("correct answer type error!"));
            // A correct answer of another type is logged and graded as correct rather than
            // throwing.
            return true;
        }

        BlankFillingAnswer answer = (BlankFillingAnswer) correctAnswer;
        // isAnswered(answer) runs first, so the per-blank comparison only sees a non-null, fully
        // filled correct answer.
        return isAnswered(answer) && isAnswerCorrect(answer);
    }

    @Override
    public boolean isDone() {
        if (CollectionUtils.isEmptyArray(blanks)) {
            return false;
        }

        // A single blank entry makes the whole answer not done.
        for (String blank : blanks) {
            if (StringUtils2.isBlank(blank)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isWrong(Answer correctAnswer) {
        // There is no type check here, so passing another Answer subtype throws
        // ClassCastException.
        BlankFillingAnswer answer = (BlankFillingAnswer) correctAnswer;
        return isAnswered(answer) && !isAnswerCorrect(answer);
    }

    public void setBlank(String answer) {
        // An array is only allocated when none exists. An existing array keeps its length, and
        // only index 0 is overwritten.
        if (blanks == null) {
            blanks = new String[1];
        }
        blanks[0] = answer;
    }

    public void setBlanks(String[] answer) {
        blanks = answer;
    }

    private boolean isAnswered(BlankFillingAnswer answer) {
        // Both sides must be filled: the correct answer done with no blank entry, and this answer
        // answered as judged by BlankAnswerUtils.
        return null != answer && answer.isDone() && isAnswered();
    }

    @Override
    public Answer clone() throws CloneNotSupportedException {
        BlankFillingAnswer answer = (BlankFillingAnswer) super.clone();
        // super.clone shares the blanks reference, so the clone's array is replaced with the
        // result of ArrayCopyUtils.copy.
        answer.setBlanks(ArrayCopyUtils.copy(answer.getBlanks()));
        return answer;
    }
}
