/*
 * Describes one lesson of a study session as Gson maps it: its video snapshot, the study room it
 * runs in, share card, episode, exercise and instant-messaging settings. The nested types hold the
 * accessory, snapshot media, share, question, exercise, study-plan and IM records that these
 * fields and ZixiStudyRoom point to. The getters only return fields and compute nothing.
 */
package com.vallenix.android.zixi.common.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZixiLesson extends ZixiBriefInfo {

    /**
     * Filled from the JSON key snapshotVideoCoverUrl, so the field name and the wire name differ.
     */
    @SerializedName("snapshotVideoCoverUrl")
    public String defaultSnapshotImageUrl;
    public SnapshotMedia snapshotMedia;
    /**
     * Gson fills this from the key lesson, so a payload that names it studyRoom leaves the field
     * null.
     */
    @SerializedName("lesson")
    public ZixiStudyRoom studyRoom;
    public ZixiShareInfo shareInfo;
    public PrefixEpisode episode;
    public Exercise exercise;
    public boolean showIM;
    public boolean imInService;
    /**
     * Read from the JSON key imMessage; showIM and imInService are plain booleans next to it.
     */
    @SerializedName("imMessage")
    public IMInfo imInfo;
    public String imToast;

    public String getDefaultSnapshotImageUrl() {
        return defaultSnapshotImageUrl;
    }

    public SnapshotMedia getSnapshotMedia() {
        return snapshotMedia;
    }

    public ZixiStudyRoom getStudyRoom() {
        return studyRoom;
    }

    public ZixiShareInfo getShareInfo() {
        return shareInfo;
    }

    public Exercise getExercise() {
        return exercise;
    }

    /**
     * Attachment carried in a study plan's payload; type is meant to hold one of the TYPE_PDF or
     * TYPE_QUESTION values declared here.
     */
    public static class AccessoryInfo extends BaseData {

        public static final int TYPE_PDF = 1;
        public static final int TYPE_QUESTION = 2;

        public int type;
        public String downloadUrl;
        /**
         * Read from the JSON key canDownload, while canCheck keeps its own name.
         */
        @SerializedName("canDownload")
        public boolean enable;
        public boolean canCheck;
        public Question[] questions;
    }


    public static class SnapshotMedia extends BaseData {
        public String format;
        public long size;
        public String cloudFileId;
        public String url;
        public long duration;
        public long width;
        public long height;
        public long realSize;
        public long bitrate;

        public String getCloudFileId() {
            return cloudFileId;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ZixiShareInfo extends BaseData {

        public String actionTitle;
        public String desc;
        public String icon;
        public String title;

        public String getActionTitle() {
            return actionTitle;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Question extends BaseData {
        public String tikuPrefix;
        public int tikuCourseId;
        public int tikuQuestionId;
    }

    public static class Exercise extends BaseData {
        @Expose(serialize = false, deserialize = false)
        public int exerciseTimeRemain;
        @Expose(serialize = false, deserialize = false)
        public long tiSheetId;
        @Expose(serialize = false, deserialize = false)
        public boolean isSubmit;
        public long tikuExerciseId;
        public String tikuPrefix;
        public float scoreRatio;

        public float getScoreRatio() {
            return scoreRatio;
        }

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }
    }

    public static class StudyPlan extends BaseData {
        public long startTime;
        public long endTime;
        public String studyContent;
        /**
         * The JSON key payload is mapped onto accessoryInfo.
         */
        @SerializedName("payload")
        public AccessoryInfo accessoryInfo;

        public long getEndTime() {
            return endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStudyContent() {
            return studyContent;
        }
    }

    public static class IMInfo extends BaseData {
        public boolean group;
        public String imTargetId;
    }

}
