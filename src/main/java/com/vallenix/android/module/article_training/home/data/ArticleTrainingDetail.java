/*
 * Holds the full data of one article training: its phases, notices, episodes, teacher and study
 * title, on top of the summary fields it inherits. The list getters return a fresh empty list when
 * a field is null, so callers can iterate without null checks, while the teacher, study title and
 * notice location getters pass the field through and may return null.
 */
package com.vallenix.android.module.article_training.home.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.notification_center.list.Notice;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleTrainingDetail extends ArticleTrainingSummary {

    /**
     * These status values are the same numbers as TrainingStep's STATUS_LOCKED, STATUS_ONGOING and
     * STATUS_FINISHED, which the phase and task classes compare against.
     */
    public static final int STATUS_LOCKED = 1;
    public static final int STATUS_ONGOING = 5;
    public static final int STATUS_FINISHED = 10;

    public List<TrainingPhaseSummary> phases;
    public List<Notice> notices;
    public List<PrefixEpisode> episodes;
    public Teacher teacher;
    public String studyTitle;

    /**
     * Gson's SerializedName maps the JSON key noticeLocationVO to this field, so renaming the Java
     * field leaves the key that is read unchanged.
     */
    @SerializedName("noticeLocationVO")
    public NoticeLocation noticeLocation;

    /**
     * The empty list is built on each call and never stored, so anything added to it is lost;
     * getNotices and getPhases behave the same way.
     */
    public List<PrefixEpisode> getEpisodes() {
        return episodes == null ? new ArrayList<PrefixEpisode>() : episodes;
    }

    public NoticeLocation getNoticeLocation() {
        return noticeLocation;
    }

    public List<Notice> getNotices() {
        return notices == null ? new ArrayList<Notice>() : notices;
    }

    public List<TrainingPhaseSummary> getPhases() {
        return phases == null ? new ArrayList<TrainingPhaseSummary>() : phases;
    }

    public String getStudyTitle() {
        return studyTitle;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public static class NoticeLocation extends BaseData {

        public long location;
        public String locationId;

        public long getLocation() {
            return location;
        }

        public String getLocationId() {
            return locationId;
        }
    }
}
