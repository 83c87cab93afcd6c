/*
 * Extends the TeacherNotice list model with the fields the detail screen reads: a numeric teacher
 * scope, product titles, the body text that the adapter places in a web page, and a list of
 * attachments.
 */
package com.vallenix.android.module.notification_center.detail;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.notification_center.list.TeacherNotice;

import java.util.ArrayList;

public class NoticeDetail extends TeacherNotice {
    public int teacherScope;
    public ArrayList<String> bizProductTitles;
    public ArrayList<Attachment> attachments;
    public String detail;

    public ArrayList<String> getBizProductTitles() {
        return bizProductTitles;
    }

    /**
     * Maps codes 1 to 5 to fixed role labels. Any other code, including the default 0, returns an
     * empty string, which the adapter treats as having no teacher scope.
     */
    public String getTeacherScope() {
        switch (teacherScope) {
            case 1:
                return "全体老师";
            case 2:
                return "班主任";
            case 3:
                return "辅导老师";
            case 4:
                return "线上老师";
            case 5:
                return "线下老师";
        }

        return "";
    }

    /**
     * The adapter shows length divided by 1024 as kilobytes and uses format to pick the row icon.
     */
    public static class Attachment extends BaseData {
        public String name;
        public int length;
        public String format;
        public String resourceId;
    }
}
