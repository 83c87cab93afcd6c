/*
 * Models one step of a camp summary report. The server sends a type string and a raw JSON payload,
 * and getItem parses that payload into the step item subclass matching the type and caches it.
 * Each step item carries a status where 1 means unlocked, and several override complete to fetch
 * extra data with blocking network calls, so complete holds the calling thread until each response
 * arrives. makeReportSteps builds the default ordered list of empty steps, and getTitleByType
 * gives each type its header, reading the report and summary titles from the CampSummary spec.
 */
package com.vallenix.android.training_camp.summary;

import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.training_camp.summary.note.CampNote;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.CampApi;
import unnamed.FeedApi;
import unnamed.HeraWebappApi;
import unnamed.JsonUtils2;
import unnamed.EpisodeApi;
import unnamed.MediaMetaUtils;
import unnamed.RetrofitServiceCache;
import unnamed.ShuatiApi;
import unnamed.KeApiConfig;

public class CampReportStep extends BaseData {
    public static final String TYPE_WARMUP = "warm";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_TEACHER = "teacher";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_EXTEND = "extend";
    public static final String TYPE_STUDY_SUMMARY = "summary";

    public String type;
    /**
     * Kept as a raw JsonElement because its shape depends on type; it is only parsed inside
     * getItem.
     */
    @SerializedName("extremeExerciseStepVO")
    public JsonElement content;
    public int stepIndex;
    public int showIndex;

    /**
     * Cache of the parsed content, filled on the first successful getItem call.
     */
    public BaseStepItem item;
    public CampSummary campSummary;

    /**
     * Only the report and summary types read the summary argument, so other types work with a null
     * summary; an unrecognised type returns null.
     */
    public static String getTitleByType(CampSummary summary, String type) {
        switch (type) {
            case TYPE_VIDEO:
                return "名师推荐 — 考点视频";
            case TYPE_REPORT:
                return summary.getCampSummarySpec().getReportTitle();
            case TYPE_TEACHER:
                return "老师点评";
            case TYPE_NEWS:
                return "名师推荐 — 考点拓展";
            case TYPE_EXTEND:
                return "巩固练习";
            case TYPE_STUDY_SUMMARY:
                return summary.getCampSummarySpec().getSummaryTitle();
            case TYPE_WARMUP:
                return "热身练习";
        }
        return null;
    }

    public static CampReportStep make(String type) {
        CampReportStep step = new CampReportStep();
        step.type = type;
        return step;
    }

    /**
     * Builds steps in a fixed order: warm-up, video, report, teacher, news, summary; the extend
     * type is not included. These steps have no content, so getItem returns null and isUnLocked
     * returns false for them.
     */
    public static List<CampReportStep> makeReportSteps() {
        List<CampReportStep> stepList = new LinkedList<>();
        stepList.add(make(CampReportStep.TYPE_WARMUP));
        stepList.add(make(CampReportStep.TYPE_VIDEO));
        stepList.add(make(CampReportStep.TYPE_REPORT));
        stepList.add(make(CampReportStep.TYPE_TEACHER));
        stepList.add(make(CampReportStep.TYPE_NEWS));
        stepList.add(make(CampReportStep.TYPE_STUDY_SUMMARY));
        return stepList;
    }

    public BaseStepItem getItem() {
        // Checked before the cache, so a step without content always yields null even if item was
        // set by hand.
        if (content == null) {
            return null;
        }
        if (item != null) {
            return item;
        }
        // The element is turned back into JSON text so JsonUtils2 can parse it into the concrete
        // class.
        String json = content.toString();
        switch (type) {
            case TYPE_VIDEO:
                item = JsonUtils2.fromJson(json, VideoStepItem.class);
                break;
            case TYPE_WARMUP:
                item = JsonUtils2.fromJson(json, WarmUpExerciseStepItem.class);
                break;
            case TYPE_REPORT:
                item = JsonUtils2.fromJson(json, ReportStepItem.class);
                break;
            case TYPE_TEACHER:
                item = JsonUtils2.fromJson(json, TeacherStepItem.class);
                break;
            case TYPE_NEWS:
                item = JsonUtils2.fromJson(json, FeedStepItem.class);
                break;
            case TYPE_EXTEND:
                item = JsonUtils2.fromJson(json, ExtendExerciseStepItem.class);
                break;
            case TYPE_STUDY_SUMMARY:
                item = JsonUtils2.fromJson(json, StudySummaryStepItem.class);
                break;
            // An unknown type leaves item null, so parsing is tried again on every call.
            default:
                break;
        }
        return item;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public String getType() {
        return type;
    }

    public boolean isUnLocked() {
        // The second getItem call returns the cached item, so parsing happens at most once here.
        return getItem() != null && getItem().isUnLocked();
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * Common base for step payloads: status decides whether the step is unlocked, and complete is
     * a hook for subclasses that need extra data.
     */
    public static class BaseStepItem extends BaseData {
        public int status;
        public String type;


        public String getType() {
            return type;
        }

        public boolean isUnLocked() {
            return status == 1;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Base steps need nothing more, so this does nothing.
         */
        public void complete(CampSummary productLesson) throws RequestAbortedException, ApiException {

        }
    }

    public static class FeedStepItem extends BaseStepItem {
        @SerializedName("content")
        public String feedId;
        public FeedSummary feedSummary;

        @Override
        public void complete(CampSummary productLesson) {
            // Blocks until the first article summary response arrives; a non-numeric id is sent as
            // 0.
            feedSummary = RetrofitServiceCache.getInstance(1).getService(HeraWebappApi.getBaseUrl(), FeedApi.class).getArticleSummary(getFeedId()).blockingFirst().getData();
        }

        public long getFeedId() {
            // Only plain digit strings are parsed, e.g. "12345" gives 12345, while "", "12a" or
            // "-5" give 0; a digit string too long for a long still throws NumberFormatException.
            if (!TextUtils.isEmpty(feedId) && TextUtils.isDigitsOnly(feedId)) {
                return Long.parseLong(feedId);
            }
            return 0;
        }

        public FeedSummary getFeedSummary() {
            return feedSummary;
        }

        /**
         * Both this and getThumbnail return null until complete has stored a summary.
         */
        public String getSummary() {
            return feedSummary != null ? feedSummary.getTitle() : null;
        }

        public String getThumbnail() {
            return feedSummary != null ? feedSummary.getThumbnailUrl() : null;
        }
    }

    public static class ReportStepItem extends BaseStepItem {
        public long totalTime;
        public int questionCount;

        public int getQuestionCount() {
            return questionCount;
        }

        public long getTotalTime() {
            return totalTime;
        }
    }

    public static class VideoStepItem extends BaseStepItem {
        /**
         * Passed to MediaMetaUtils.selectMediaMeta on every complete call; as a public mutable
         * static list, any change affects all video steps.
         */
        public static List<Integer> QUALITY_ORDER_LIST = new ArrayList<>();
        public Episode episode;
        public MediaMeta mediaMeta;
        public String prefix;

        // 选取媒体时的清晰度优先顺序
        static {
            QUALITY_ORDER_LIST.add(2);
            QUALITY_ORDER_LIST.add(1);
            QUALITY_ORDER_LIST.add(3);
            QUALITY_ORDER_LIST.add(0);
        }

        @Override
        public void complete(CampSummary productLesson) throws RequestAbortedException, ApiException {
            // The extreme id serves as the episode id in the request and as the key into the
            // response map, and the first episode in that entry is used.
            int episodeId = productLesson.getExtremeId();
            Episode episode = RetrofitServiceCache.getInstance(1).getService(KeApiConfig.getBaseUrl(), ShuatiApi.class).getTikuEpisodes(
                    getPrefix(),
                    productLesson.getCoursePrefix(),
                    String.valueOf(episodeId),
                    productLesson.getCampSummarySpec().getTikuType()).blockingFirst().getData().get(episodeId).get(0);
            setEpisode(episode);
            // Media metadata is fetched only for media types 1 and 2; for others, mediaMeta keeps
            // whatever it held before.
            if (episode != null && (episode.getMediaType() == 2 || episode.getMediaType() == 1)) {
                // Looks up media for the episode by its id, biz type and biz id, then picks one
                // entry using the preferred quality order.
                List<MediaMeta> mediaMetas = EpisodeApi.create(getPrefix()).getMediaMetaByContent(episode.getId(), 0, episode.getBizType(), episode.getBizId()).blockingFirst().getData();
                MediaMeta mediaMeta = MediaMetaUtils.selectMediaMeta(mediaMetas, QUALITY_ORDER_LIST);
                setMediaMeta(mediaMeta);
            }
        }

        public Episode getEpisode() {
            return episode;
        }

        /**
         * Returns 0 when complete has not stored an episode; getMediaType does the same.
         */
        public long getEpisodeId() {
            return episode != null ? episode.getId() : 0;
        }

        public MediaMeta getMediaMeta() {
            return mediaMeta;
        }

        public int getMediaType() {
            return episode != null ? episode.getMediaType() : 0;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setEpisode(Episode episode) {
            this.episode = episode;
        }

        public void setMediaMeta(MediaMeta mediaMeta) {
            this.mediaMeta = mediaMeta;
        }
    }

    /**
     * Warm-up exercise result; elapsedTime is read from the JSON "time" field.
     */
    public static class WarmUpExerciseStepItem extends BaseStepItem {
        public int exerciseId;
        @SerializedName("time")
        public long elapsedTime;
        public float correctRatio;
        public int exerciseStatus;

        public float getCorrectRatio() {
            return correctRatio;
        }

        public long getElapsedTime() {
            return elapsedTime;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        /**
         * exerciseStatus 1 means finished; the setter writes 1 or 0, so the two methods
         * round-trip.
         */
        public boolean isExerciseFinished() {
            return exerciseStatus == 1;
        }

        public void setExerciseFinished(boolean exerciseFinished) {
            exerciseStatus = exerciseFinished ? 1 : 0;
        }
    }

    /**
     * Teacher comment step; teacherInfo holds the teacher as JSON text and is parsed only when a
     * teacher field is first read.
     */
    public static class TeacherStepItem extends BaseStepItem {
        public int teacherId;
        public String content;
        public String teacherInfo;
        public boolean expand;

        public Teacher teacher;

        public int getTeacherId() {
            return teacherId;
        }

        /**
         * Parses once and keeps the result; if parsing yields null, it is tried again on the next
         * getter call.
         */
        private void ensure() {
            if (teacher == null) {
                teacher = JsonUtils2.fromJson(teacherInfo, Teacher.class);
            }
        }

        public String getAvatarUrl() {
            ensure();
            // Asks for a 320 by 320 avatar; returns null when no teacher could be parsed.
            return teacher != null ? teacher.getAvatarUrl(320, 320) : null;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            ensure();
            return teacher != null ? teacher.getBrief() : null;
        }

        public String getName() {
            ensure();
            return teacher != null ? teacher.getName() : null;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    /**
     * Follow-up exercise step, using the same finished convention as the warm-up step: status 1 is
     * finished, anything else is not.
     */
    public static class ExtendExerciseStepItem extends BaseStepItem {
        public int exerciseId;
        public int exerciseStatus;

        public int getExerciseId() {
            return exerciseId;
        }

        public boolean isExerciseFinished() {
            return exerciseStatus == 1;
        }

        public void setExerciseFinished(boolean exerciseFinished) {
            exerciseStatus = exerciseFinished ? 1 : 0;
        }
    }

    public static class StudySummaryStepItem extends BaseStepItem {
        /**
         * Read from the JSON "keypointName" field.
         */
        @SerializedName("keypointName")
        public String keynote;
        public String summary;
        public List<String> imageUrls;
        public CampNote note;
        public boolean expand;

        @Override
        public void complete(CampSummary productLesson) {
            // Locked steps skip the request, so their note stays as it was.
            if (!isUnLocked()) {
                return;
            }
            // Serves as a sentinel; onErrorReturnItem hands back this exact object on failure, so
            // errors never escape complete.
            CampNote defaultNote = new CampNote();
            CampNote r = CampApi.getInstance().getNote(productLesson.getCoursePrefix(),
                    productLesson.getProductId(),
                    productLesson.getExerciseId())
                    .onErrorReturnItem(defaultNote)
                    .blockingFirst();
            // 拿到的是默认对象时视为没有笔记
            if (r == defaultNote) {
                r = null;
            }
            note = r;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getKeynote() {
            return keynote;
        }

        public CampNote getNote() {
            return note;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setNote(CampNote note) {
            this.note = note;
        }
    }
}
