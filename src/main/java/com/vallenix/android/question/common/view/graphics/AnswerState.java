/*
 * The constant names are lower case, so name() and valueOf() use exactly these spellings.
 */
package com.vallenix.android.question.common.view.graphics;

/**
 * How an option or a drawn answer is shown: while answering it is selected or unselected; in the
 * solution it is correct, incorrect, or a correct one the user missed.
 */
public enum AnswerState {
    unselected,
    selected,
    correct,
    incorrect,
    miss
}
