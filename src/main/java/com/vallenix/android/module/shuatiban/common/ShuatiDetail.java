/*
 * Detail of one course enrolment as parsed from JSON: ids, the course prefix, teacher, message
 * flags, comment summary, share info, study report and the day-by-day task modules. The nested
 * CommentSummary also decides whether an automatic comment popup has been used up, storing a flag
 * in SharedPrefs under a key built from its ids. The other nested types are plain data with
 * getters.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SharedPrefs;

/**
 * 刷题班 详情
 */
public class ShuatiDetail extends BaseData {
    public int id;
    /**
     * The JSON key tikuPrefix is read into this field.
     */
    @SerializedName("tikuPrefix")
    public String tiCourse;
    public PrimeShuati primeShuati;
    public Teacher teacher;
    public Message message;
    public CommentSummary userComment;
    public ShareInfo shareInfo;

    /**
     * The study report block arrives under the JSON key studyReportVO.
     */
    @SerializedName("studyReportVO")
    public UserReport userReport;

    @SerializedName("modules")
    public List<DayTask> dayTasks;

    public List<DayTask> getDayTasks() {
        return dayTasks;
    }

    public int getId() {
        return id;
    }

    public Message getMessage() {
        return message;
    }

    public PrimeShuati getPrimeShuati() {
        return primeShuati;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTiCourse() {
        return tiCourse;
    }

    public CommentSummary getUserComment() {
        return userComment;
    }

    public UserReport getUserReport() {
        return userReport;
    }

    /**
     * 评价入口与逻辑封装
     */
    public static class CommentSummary extends BaseData {
        /**
         * 路由用参数
         */
        public long commentEntityId;
        /**
         * Entity type and template id are route parameters like commentEntityId above.
         */
        public long commentEntityType;
        public long commentTemplateId;

        public long userServiceId;
        public long userCommentId;

        /**
         * 自动浮层
         */
        public boolean hasComment;


        /**
         * Puts all five ids into a route query map, each boxed as a Long.
         */
        public Map<String, Object> genCommentRouteQueryMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("commentEntityId", commentEntityId);
            map.put("commentEntityType", commentEntityType);
            map.put("commentTemplateId", commentTemplateId);
            map.put("userServiceId", userServiceId);
            map.put("userCommentId", userCommentId);
            return map;
        }

        /**
         * Joins four ids with underscores, leaving out userCommentId. For example, 12, 3, 7 and 99
         * give "12_3_7_99".
         */
        public String genSpKey() {
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        /**
         * True if the server reports an existing comment, or if saveAutoPopup already stored true
         * under this key in the same spName. An unset key reads as false.
         */
        public boolean hasAutoPopup(String spName) {
            return hasComment || SharedPrefs.get(spName, genSpKey(), Boolean.FALSE).booleanValue();
        }

        /**
         * Writes under the same key hasAutoPopup reads, so later calls with this spName return
         * true.
         */
        public void saveAutoPopup(String spName) {
            // 自动浮层出现过一次后，后续不会再弹
            // 接口返回评价信息后，不会再弹
            SharedPrefs.put(spName, genSpKey(), Boolean.TRUE);
        }
    }

    /**
     * New-message flags and count; newMsgCount is the only field here with a setter.
     */
    public static class Message extends BaseData {
        public boolean hasNew;
        public boolean hasNewTask;
        public int newMsgCount;

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public boolean isHasNewTask() {
            return hasNewTask;
        }

        public void setNewMsgCount(int newMsgCount) {
            this.newMsgCount = newMsgCount;
        }
    }

    /**
     * Course id, title and brief. Also embedded in ShuatiItem, where the title labels the item on
     * the sale page.
     */
    public static class PrimeShuati extends BaseData {
        public String brief;
        public long id;
        public String title;

        public String getBrief() {
            return brief;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ShareInfo extends BaseData {
        public String shareDesc;
        public String shareId;
        public String title;

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareId() {
            return shareId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Study report block; its teacher is separate from the detail's own teacher field.
     */
    public static class UserReport extends BaseData {
        public String subTitle;
        public String suggest;
        public Teacher teacher;
        public String title;

        public String getSubTitle() {
            return subTitle;
        }

        public String getSuggest() {
            return suggest;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }
    }
}
