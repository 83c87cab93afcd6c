/*
 * Holds one remark product in a list. InterviewRemarkRouter opens the home of the first returned
 * item by its id, and the nested summary carries only a title.
 */
package com.vallenix.android.module.interview_qa.home;

import com.vallenix.android.common.data.BaseData;

/**
 * One interview remark product the user holds, as listed in the sale center history.
 */
public class InterviewRemarkItem extends BaseData {

    public long id;

    public UserInterviewRemarkSummary summary;

    public long getId() {
        return id;
    }

    public UserInterviewRemarkSummary getSummary() {
        return summary;
    }

    public static class UserInterviewRemarkSummary extends BaseData {

        public String title;

        public String getTitle() {
            return title;
        }
    }
}
