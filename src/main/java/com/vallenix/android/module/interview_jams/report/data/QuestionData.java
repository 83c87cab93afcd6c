/*
 * Report section for the question sheet, parsed from a payload element of type 2 (SHEET).
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.module.interview_jams.prepare.data.QuestionsData;

public class QuestionData extends ReportItem {
    public QuestionsData sheet;

    public QuestionsData getSheet() {
        return sheet;
    }
}
