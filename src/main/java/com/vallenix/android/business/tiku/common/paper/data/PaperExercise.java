/*
 * Read-only exercise data. isSubmitted turns the int status into a yes-or-no flag.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's exercise on a paper: its id, whether it was handed in, and how many times the paper
 * was finished.
 */
public class PaperExercise extends BaseData {
    public long id;
    public int status;
    public int finishCount;

    public long getId() {
        return id;
    }

    /**
     * Status 1 is a handed-in exercise.
     */
    public boolean isSubmitted() {
        // Any status other than 1, including the default 0, counts as not handed in.
        return status == 1;
    }

    public int getFinishCount() {
        return finishCount;
    }
}
