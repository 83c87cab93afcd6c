/*
 * Report model whose server payload is kept as raw JSON and turned into typed report sections on
 * demand. getReportList walks the payload array, picks a ReportItem subclass from each element's
 * numeric "type" field, and parses the element into that class. The result is cached in the
 * transient reportList, so Gson does not serialize it. The report's own userStatus feeds into the
 * parsed ScoreData as its absent flag. CommentSummary builds the route query map and the
 * shared-preferences key used to remember whether the comment popup was already shown.
 */
package com.vallenix.android.module.interview_jams.report.data;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.interview_jams.prepare.data.ExamPrepareData;
import com.vallenix.android.module.interview_jams.prepare.data.InterviewJam;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JsonUtils2;
import unnamed.SharedPrefs;

/**
 * 报告模型.
 */
public class InterviewReport extends BaseData {
    public long userJamId;
    public int userStatus;
    public InterviewJam interviewJam;
    /**
     * Holds the same im group type used by the prepare screens.
     */
    public ExamPrepareData.ImData imGroup;
    //原样返回
    public JsonElement payloads;
    // 点评讲评相关 ======
    public CommentSummary userComment;

    //非序列化
    public transient List<ReportItem> reportList;

    public ExamPrepareData.ImData getImGroup() {
        return imGroup;
    }

    public InterviewJam getInterviewJam() {
        return interviewJam;
    }

    /**
     * Builds the list on the first call after payloads is set and returns the cached list on later
     * calls, so later changes to payloads are not picked up. It returns null while payloads is
     * null, and an empty list when payloads is not a JSON array.
     */
    public List<ReportItem> getReportList() {
        if (reportList == null && payloads != null) {
            reportList = new ArrayList<>();
            ScoreData scoreData;
            if (payloads.isJsonArray()) {
                for (JsonElement element : payloads.getAsJsonArray()) {
                    // Every array element must be a JSON object, because getAsJsonObject throws
                    // for any other element kind.
                    JsonElement type = element.getAsJsonObject().get("type");
                    // Elements with no "type" or with a non-primitive "type" are skipped. A
                    // primitive "type" must still be numeric for getAsInt to succeed.
                    if (type == null || !type.isJsonPrimitive()) {
                        continue;
                    }
                    // Type codes with no case, such as 9, add nothing to the list.
                    switch (type.getAsInt()) {
                        case ReportItem.JAM_INFO:
                            convertJson(reportList, element, ExamData.class);
                            break;
                        case ReportItem.SHEET:
                            convertJson(reportList, element, QuestionData.class);
                            break;
                        case ReportItem.ANALYSIS_EPISODE:
                        // Both episode kinds parse into VideoData. They differ only by their type
                        // value.
                        case ReportItem.EXAM_EPISODE:
                            convertJson(reportList, element, VideoData.class);
                            break;
                        case ReportItem.EXAM_SCORE:
                            // ScoreData is the one section that needs data outside its own JSON.
                            // For example, userStatus -1 on the report makes the parsed score
                            // section report isAbsent() true.
                            scoreData = convertJson(reportList, element, ScoreData.class);
                            if (scoreData != null) {
                                scoreData.setAbsent(isAbsent());
                            }
                            break;
                        case ReportItem.EXAM_GRADE:
                            convertJson(reportList, element, TeacherComment.class);
                            break;
                        case ReportItem.ABILITY_DISTRIBUTION:
                            convertJson(reportList, element, AbilityData.class);
                            break;
                        case ReportItem.EXAM_PHASE:
                            convertJson(reportList, element, SpeakingTimeData.class);
                            break;
                    }
                }
            }
        }
        return reportList;
    }

    /**
     * Re-serializes the element to a string and parses it with JsonUtils2. It adds the object to
     * reportList only when parsing returns non-null, and returns it either way so the caller can
     * adjust it.
     */
    private <T extends ReportItem> T convertJson(@NonNull List<ReportItem> reportList, JsonElement element, Class<T> clazz) {
        T data = JsonUtils2.fromJson(element.toString(), clazz);
        if (data != null) {
            reportList.add(data);
        }
        return data;
    }

    public CommentSummary getUserComment() {
        return userComment;
    }

    public long getUserJamId() {
        return userJamId;
    }

    public boolean isAbsent() {
        // A userStatus of -1 marks the user as absent. Any other value counts as present.
        return userStatus == -1;
    }

    public static class CommentSummary extends BaseData {
        public boolean hasComment;
        public long commentEntityId;
        public long commentEntityType;
        public long commentTemplateId;
        public long userServiceId;
        public long userCommentId;

        /**
         * Builds a fresh map with all five ids, boxed as Long values.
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
         * Joins four of the ids with underscores: entity 12, type 3, template 45 and service 678
         * give "12_3_45_678". userCommentId is not part of the key.
         */
        public String genSpKey() {
            return String.format("%s_%s_%s_%s", commentEntityId, commentEntityType, commentTemplateId, userServiceId);
        }

        public boolean hasAutoPopup(String spName) {
            // Returns true right away when hasComment is set, so preferences are read only when
            // there is no comment yet. A missing key reads as false.
            return hasComment || SharedPrefs.get(spName, genSpKey(), Boolean.FALSE).booleanValue();
        }

        public void saveAutoPopup(String spName) {
            // Marks this comment summary's key as shown in the given preferences file, so
            // hasAutoPopup returns true from then on.
            SharedPrefs.put(spName, genSpKey(), Boolean.TRUE);
        }
    }
}
