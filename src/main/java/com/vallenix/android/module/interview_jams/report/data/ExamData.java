/*
 * Holds the exam overview section of a report, parsed from a payload element of type 1 (JAM_INFO),
 * with the jam itself and the user's draw result.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.vallenix.android.module.interview_jams.prepare.data.DrawLots;
import com.vallenix.android.module.interview_jams.prepare.data.InterviewJam;

/**
 * 考试概况.
 */
public class ExamData extends ReportItem {
    public InterviewJam interviewJam;
    public DrawLots userDraw;

    public InterviewJam getInterviewJam() {
        return interviewJam;
    }

    public DrawLots getUserDraw() {
        return userDraw;
    }
}
