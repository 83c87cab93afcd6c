/*
 * Keeps the chosen blanks as a String array and compares answers as sets. The answer counts as
 * done once at least one blank is present, and clone copies the array so changes to a copy leave
 * the original alone.
 */
package com.vallenix.android.business.question.data.answer;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The chosen blank ids of a stem-choice or link-up question; their order does not count.
 */
public class EnumAnswer extends Answer {

    public String[] blanks;

    public EnumAnswer() {
        type = ENUM_TYPE;
    }

    public String[] getBlanks() {
        return blanks;
    }

    public void setBlanks(String[] blanks) {
        this.blanks = blanks;
    }

    @Override
    public boolean isDone() {
        return blanks != null && blanks.length > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnumAnswer)) {
            return false;
        }
        String[] other = ((EnumAnswer) obj).blanks;
        if (blanks == null || other == null) {
            // Equal only when both arrays are null; one null array never equals a non-null one.
            return blanks == other;
        }
        // Duplicates also collapse, so ["a","b","a"] equals ["b","a"].
        return new HashSet<>(Arrays.asList(blanks)).equals(new HashSet<>(Arrays.asList(other)));
    }

    @Override
    public int hashCode() {
        // Built from the same set as equals, so equal answers always share a hash code.
        return blanks == null ? 0 : new HashSet<>(Arrays.asList(blanks)).hashCode();
    }

    @Override
    public Answer clone() throws CloneNotSupportedException {
        EnumAnswer answer = (EnumAnswer) super.clone();
        // Without this copy the clone would share the blanks array with the original.
        if (blanks != null) {
            answer.setBlanks(blanks.clone());
        }
        return answer;
    }
}
