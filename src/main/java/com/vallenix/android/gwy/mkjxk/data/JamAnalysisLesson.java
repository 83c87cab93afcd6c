/*
 * A diagnosis lesson entry linking a diagnosis id to its subject, teacher and the user's lesson
 * record.
 */
package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.common.data.BaseData;

public class JamAnalysisLesson extends BaseData {
    public int jamAnalysisId;
    public int lessonType;
    public JamAnalysisLessonDetail.Subject subject;
    public Teacher teacher;
    public int userJamAnalysisLessonId;
}
