/*
 * Holds the Gson-mapped detail of one study session: its type, start time, room template, user,
 * lessons, optional micro-lesson module and comment summary. getLessonSize and hasMicroLesson
 * derive counts from the lesson list and the micro-lesson module. CommentSummary builds a route
 * query map from its ids and reads or writes one boolean flag per comment key in shared
 * preferences.
 */
package com.vallenix.android.zixi.common.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.SharedPrefs;

public class ZixiDetail extends BaseData {
    //练习
    public static final int TYPE_XINGCE_EXERCISE = 1;
    //答疑
    public static final int TYPE_ANSWER_GUIDE_ROOM = 2;
    //自习
    public static final int TYPE_BSZX = 3;
    @SerializedName("id")
    public long zixiId;
    public String title;

    //1 星策 2 答疑  3 自习
    public int type;

    public long startDayTime;

    @SerializedName("tikuPrefix")
    public String tiCourse;

    @SerializedName("studyRoom")
    public ZixiTemplateInfo templateInfo;

    public ZixiStudyRoom.RoomUser user;

    @SerializedName("lessons")
    public List<ZixiLesson> lessonList;

    @SerializedName("microLessonModule")
    public MicroLessonInfo microLessonInfo;

    public CommentSummary userComment;

    /**
     * Counts the whole micro-lesson module as a single entry and then adds each regular lesson;
     * for example, a non-empty module plus three lessons gives 4, and no module with a null lesson
     * list gives 0.
     */
    public int getLessonSize() {
        int lessonSize = 0;
        if (hasMicroLesson()) {
            lessonSize ++;
        }
        if (lessonList != null) {
            lessonSize += this.lessonList.size();
        }
        return lessonSize;
    }

    public static class MicroLessLessonInfo extends BaseData {
        public String title;
        public long id;
    }

    public static class MicroLesson extends BaseData{
        public MicroLessLessonInfo microLesson;

        public PrefixEpisode episode;
    }

    /**
     * True only when the module exists and CollectionUtils2 reports its list as not empty; a
     * module with an empty list adds nothing to getLessonSize.
     */
    public boolean hasMicroLesson() {
        return microLessonInfo != null && CollectionUtils2.isNotEmpty(microLessonInfo.microLessons);
    }

    public static class MicroLessonInfo extends BaseData {

        public String studyDesc;

        public String shortTitle;

        public List<MicroLesson> microLessons;

        public boolean hasMicroLessons() {
            return CollectionUtils2.isNotEmpty(microLessons);
        }
    }

    public static class ZixiTemplateInfo extends BaseData {
        public String title;
        public long startTime;
        public long endTime;
        public String shortTitle;
        public long dispatchedUserCount;
        public long userCapacity;
        public long templateId;
        public int status;
    }

    public static class CommentSummary extends BaseData {
        public long commentEntityId;
        public long commentEntityType;
        public long commentTemplateId;
        public long userServiceId;
        public boolean hasComment;
        public long userCommentId;

        /**
         * The long ids go in as boxed Long values; hasComment is not part of the map.
         */
        public Map<String, Object> genCommentRouteQueryMap() {
            Map<String, Object> params = new HashMap<>();
            params.put("commentEntityId", commentEntityId);
            params.put("commentEntityType", commentEntityType);
            params.put("commentTemplateId", commentTemplateId);
            params.put("userServiceId", userServiceId);
            params.put("userCommentId", userCommentId);
            return params;
        }

        /**
         * Joins four of the ids with underscores, so ids 10, 2, 5 and 7 give "10_2_5_7";
         * userCommentId is left out, so summaries that differ only in it share one stored flag.
         */
        public String genSpKey() {
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        /**
         * True as soon as hasComment is set; otherwise it reads the flag stored under genSpKey in
         * the named preference file, passing false as the default.
         */
        public boolean hasAutoPopup(String prefName){
            return hasComment || SharedPrefs.get(prefName, genSpKey(), false);
        }

        /**
         * Writes true under the same key that hasAutoPopup reads, so callers must pass the same
         * prefName to both for the saved flag to be seen later.
         */
        public void saveAutoPopup(String prefName){
            SharedPrefs.put(prefName, genSpKey(), true);
        }

    }

}
