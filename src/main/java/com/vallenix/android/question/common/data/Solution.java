/*
 * Combines a question with its solution text, source, tags, flags and accessories, copied from a
 * separate solution object.
 */
package com.vallenix.android.question.common.data;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;

import unnamed.CollectionUtils2;

public class Solution extends Question {

    public IdName[] keypoints, flags, tags;

    public String solution, source;
    public Accessory[] solutionAccessories;

    /**
     * keypoints is not copied here and stays null.
     */
    public Solution(Question question, PureSolution pureSolution) {
        super(question);
        this.solution = pureSolution.solution;
        this.source = pureSolution.source;
        this.tags = pureSolution.tags;
        this.flags = pureSolution.flags;
        this.solutionAccessories = pureSolution.solutionAccessories;
    }

    public static String[] EMPTY_UBB = {
            "[p][/p]",
            "[p] [/p]",
            "[p]\u00A0[/p]",
            "[p]\u7565[/p]"
    };

    /**
     * Counts as empty when the text is blank or exactly equals one entry of EMPTY_UBB. The match
     * is on the whole string, so "[p][/p]" is empty but the same text with surrounding whitespace
     * is not.
     */
    public static boolean isEmptyUbb(@Nullable String ubb) {
        if (CollectionUtils2.isBlank(ubb)) {
            return true;
        }

        for (String emptyUbb : EMPTY_UBB) {
            if (ubb.equals(emptyUbb)) {
                return true;
            }
        }
        return false;
    }
}
