/*
 * Home data for one prime lecture: the learner, assigned teachers, group chat state, live episode,
 * comment summary, notice placement and customer-service config, all read from JSON. A second
 * group of transient fields is skipped by Gson, and getRoomUrl, isShowStudyRoom and
 * isShowTaskDailyReport read those flags. CommentSummary is the only part with behaviour: it
 * writes a per-comment flag to SharedPrefs in saveAutoPopup and reads it back in hasAutoPopup.
 */
package com.vallenix.android.module.jingpinban.common;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.home.data.ExtraEntry;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SharedPrefs;

public class PrimeLecture extends BaseData {
    public ExclusiveTeachers exclusiveTeachers;
    public GroupMessage groupMessage;
    public int id;
    public PrimeLectureBrief lecture;
    public String studyTitle;
    public User user;
    public MasterLive masterLive;
    public CommentSummary userComment;
    /**
     * Read from the JSON key "noticeLocationVO".
     */
    @SerializedName("noticeLocationVO")
    public NoticeLocation noticeLocation;
    public KeFuConfig keFuConfig;
    public String teacherDispatchHint;
    public String teacherDispatchTaskHint;
    public int validStatus;

    /**
     * Gson leaves transient fields out, so after parsing they hold null, false or 0 unless
     * assigned later.
     */
    public transient List<ExtraEntry.CommonEntry> commonEntries;
    public transient String tikuPrefix;
    public transient boolean showCoStudyRoom;
    public transient boolean showTaskDailyReport;
    public transient boolean showExerciseStudyRoom;
    public transient ExtraEntry.AwardedTask awardedTasks;
    public transient ExtraEntry.UserYardEntry userYard;
    public transient int unCheckNoticeCount;

    public ExclusiveTeachers getExclusiveTeachers() {
        return exclusiveTeachers;
    }

    public GroupMessage getGroupMessage() {
        return groupMessage;
    }

    public int getId() {
        return id;
    }

    public KeFuConfig getKeFuConfig() {
        return keFuConfig;
    }

    public PrimeLectureBrief getLecture() {
        return lecture;
    }

    public MasterLive getMasterLive() {
        return masterLive;
    }

    public NoticeLocation getNoticeLocation() {
        return noticeLocation;
    }

    public String getRoomUrl(){
        // The co-study list is returned when showCoStudyRoom is true. Otherwise the zixi list is
        // returned, even when showExerciseStudyRoom is also false.
        return showCoStudyRoom ? "/costudyroom/list" :  "/zixi/room/list";
    }

    public boolean isShowStudyRoom() {
        return showCoStudyRoom || showExerciseStudyRoom;
    }

    public String getStudyTitle() {
        return studyTitle;
    }

    public String getTeacherDispatchHint() {
        return teacherDispatchHint;
    }

    public String getTeacherDispatchTaskHint() {
        return teacherDispatchTaskHint;
    }

    public User getUser() {
        return user;
    }

    public CommentSummary getUserComment() {
        return userComment;
    }

    public boolean isShowTaskDailyReport() {
        return showTaskDailyReport;
    }

    public boolean isTeacherReady() {
        // Any nonzero validStatus counts as ready, and only 0 means not ready.
        return validStatus != 0;
    }

    public static class CommentSummary extends BaseData {
        public long commentEntityId;
        public long commentEntityType;
        public long commentTemplateId;
        public boolean hasComment;
        public long userCommentId;
        public long userServiceId;

        /**
         * Builds the route query from five ids, each boxed as a Long. hasComment is not included.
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

        public String genSpKey() {
            // Joins four ids with underscores, so ids 12, 3, 7 and 99 give "12_3_7_99".
            // userCommentId is left out, so comments that differ only in that id share one key.
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        public boolean hasAutoPopup(String keySp) {
            // When hasComment is true the prefs are not read at all. Otherwise the flag stored
            // under keySp and genSpKey() is returned, with Boolean.FALSE passed as the fallback.
            return hasComment || SharedPrefs.get(keySp, genSpKey(), Boolean.FALSE).booleanValue();
        }

        public void saveAutoPopup(String keySp) {
            // The saved TRUE is the value hasAutoPopup reads back for the same keySp and the same
            // four ids.
            SharedPrefs.put(keySp, genSpKey(), Boolean.TRUE);
        }
    }

    public static class Course extends BaseData {
        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Wraps the list of assigned teachers, each parsed as an OwnTeacher from the "teachers" array.
     */
    public static class ExclusiveTeachers extends BaseData {
        public List<OwnTeacher> teachers;

        public List<OwnTeacher> getTeachers() {
            return teachers;
        }
    }

    public static class GroupMessage extends BaseData {
        public boolean hasNew;
        public int imTargetId;

        public int getImTargetId() {
            return imTargetId;
        }

        public boolean isHasNew() {
            return hasNew;
        }
    }

    public static class KeFuConfig extends BaseData {
        public KeFuInfo config;
        public String contentName;
        public boolean hasOnlineChat;
        public boolean hasPhoneSupport;
        public boolean hasWechatInstructor;
    }

    public static class KeFuInfo extends BaseData {
        public String phone;
        /**
         * Gson fills imAccount from the JSON key "robotName".
         */
        @SerializedName("robotName")
        public String imAccount;
        public String skillGroup;
        public String wechatInstructorUrl;

    }

    public static class NoticeLocation extends BaseData {
        public int location;
        public String locationId;
    }

    public static class MasterLive extends BaseData {
        public PrefixEpisode episode;

        public PrefixEpisode getEpisode() {
            return episode;
        }
    }

    /**
     * Lecture summary with its course and a startDayTime to endDayTime span. It is distinct from
     * PrimeLectureItem's own PrimeLectureBrief, which carries only a title.
     */
    public static class PrimeLectureBrief extends BaseData {
        public String brief;
        public Course course;
        public long endDayTime;
        public int id;
        public long startDayTime;
        public String title;

        public String getBrief() {
            return brief;
        }

        public Course getCourse() {
            return course;
        }

        public long getEndDayTime() {
            return endDayTime;
        }

        public int getId() {
            return id;
        }

        public long getStartDayTime() {
            return startDayTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
