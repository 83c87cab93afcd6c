/*
 * Sets type to BLANK_FILLING_TYPE_SHENLUN at construction and otherwise inherits everything from
 * BlankFillingAnswer.
 */
package com.vallenix.android.business.question.data.answer;

public class BlankFillingShenlunAnswer extends BlankFillingAnswer {

    public BlankFillingShenlunAnswer() {
        type = BLANK_FILLING_TYPE_SHENLUN;
    }
}
