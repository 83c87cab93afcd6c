/*
 * Holds a list of interview questions, each with its number, its text and its question-bank
 * prefix, course id and question id.
 */
package com.vallenix.android.module.interview_jams.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class InterviewQuestion extends BaseData {
    public List<Question> questions;

    /**
     * Declared as a non-static inner class, so each Question is tied to an enclosing
     * InterviewQuestion instance.
     */
    public class Question extends BaseData {
        public int number;
        public String content;
        public String tikuPrefix;
        public int tikuCourseId;
        public int tikuQuestionId;
    }
}
