/*
 * Holds a question sheet reference: an id and title, a tiku paper id and prefix, a viewing window
 * given by start and end times, and a flag saying whether it is shown before the exam.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;

public class QuestionsData extends BaseData {
    public long id;
    public String title;
    public long tikuPaperId;
    public String tikuPrefix;
    public long viewStartTime;
    public long viewEndTime;
    public boolean showBeforeExam;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTikuPaperId() {
        return tikuPaperId;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public long getViewStartTime() {
        return viewStartTime;
    }

    public long getViewEndTime() {
        return viewEndTime;
    }

    public boolean isShowBeforeExam() {
        return showBeforeExam;
    }
}
