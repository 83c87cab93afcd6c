/*
 * Response holding the word-list header data: a title, the study count, progress used as a
 * fraction for both the percent text and the bar width, and the total that, compared with the
 * study count, decides the footer hint.
 */
package com.vallenix.android.module.jingpinban.training.word;

import com.vallenix.android.common.data.BaseData;

public class WordsStat extends BaseData {

    public String title;
    public int studyCount;
    public float progress;
    public int total;
    public String progressHint;

    public float getProgress() {
        return progress;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
