/*
 * Holds a parsed course detail: its id, teacher, prefix, and the user's remark summary read from
 * the JSON key primeInterviewRemark. The getters return the fields directly.
 */
package com.vallenix.android.module.interview_qa.home;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  入口主页课程详情
 */
public class InterviewRemarkDetail extends BaseData {

    public long id;

    /** 辅导老师 */
    public Teacher teacher;

    public String tikuPrefix;

    @SerializedName("primeInterviewRemark")
    public UserInterviewRemarkDetail userRemarkDetail;

    public long getId() {
        return id;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTikuPrefix() {
        return tikuPrefix;
    }

    public UserInterviewRemarkDetail getUserRemarkDetail() {
        return userRemarkDetail;
    }

    /**
     * Extends the summary with a list of day times and the current day, which is read from
     * currentDayTime.
     */
    public static class UserInterviewRemarkDetail extends InterviewRemarkItem.UserInterviewRemarkSummary {

        public List<Long> dayTimes;

        @SerializedName("currentDayTime")
        public long selectedTime;

        public List<Long> getDayTimes() {
            return dayTimes;
        }

        public long getSelectedTime() {
            return selectedTime;
        }
    }
}
