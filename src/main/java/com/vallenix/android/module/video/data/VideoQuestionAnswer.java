/*
 * Pairs a question id with the selected options, held as a boxed Integer list rather than the
 * int[] that isCorrectAnswer takes.
 */
package com.vallenix.android.module.video.data;

import java.util.List;

public class VideoQuestionAnswer {

    public List<Integer> selectedOptions;
    public long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public List<Integer> getSelectedOptions() {
        return selectedOptions;
    }
}
