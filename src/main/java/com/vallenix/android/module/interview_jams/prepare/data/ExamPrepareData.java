/*
 * Describes the preparation flow for one interview jam: the jam itself, a hint, an IM group with a
 * no-chat window, the user's status and an ordered list of steps. Each PrepareStep carries its
 * payload as raw JSON. getPayload turns that JSON into the detail class that matches stepType
 * (VideoDetail, DeviceCheckDetail, DrawLotsDetail or ExamDetail), caches it, and returns it.
 * setPayload can put a ready-made object into that cache instead. The remaining nested classes are
 * the payload shapes and the JamSheet that an exam payload refers to.
 */
package com.vallenix.android.module.interview_jams.prepare.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import java.util.List;

import unnamed.JsonUtils2;

public class ExamPrepareData extends BaseData {

    public long id;
    public InterviewJam interviewJam;
    public String hint;
    /**
     * Group id plus the start and end times of the period during which chat is not allowed.
     */
    public ImData imGroup;
    public List<PrepareStep> steps;
    public int userStatus;

    public long getId() {
        return id;
    }

    public InterviewJam getInterviewJam() {
        return interviewJam;
    }

    public String getHint() {
        return hint;
    }

    public ImData getImGroup() {
        return imGroup;
    }

    public List<PrepareStep> getSteps() {
        return steps;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public static class ImData extends BaseData {
        public long groupId;
        public long notChatStartTime;
        public long notChatEndTime;

        public long getGroupId() {
            return groupId;
        }

        public long getNotChatStartTime() {
            return notChatStartTime;
        }

        public long getNotChatEndTime() {
            return notChatEndTime;
        }
    }

    /**
     * stepType takes one of the four type constants and selects the payload class, and status
     * takes one of the STEP_ constants.
     */
    public static class PrepareStep extends BaseData {
        public static final int INTRODUCTION = 1;
        public static final int EQUIPMENT_TEST = 10;
        public static final int DRAW = 20;
        public static final int EXAM = 40;

        public static final int STEP_NOT_START = 1;
        public static final int STEP_PROCESSING = 5;
        public static final int STEP_FINISH = 10;

        public String title;
        public long startTime;
        public long endTime;
        public int stepType;
        public int status;
        /**
         * The raw JSON stays here until getPayload parses it. payloadObject is transient, so Java
         * serialization skips it and Gson does too under its default rules, which means only the
         * raw form travels.
         */
        public JsonElement payload;
        public transient Object payloadObject;

        public String getTitle() {
            return title;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStepType() {
            return stepType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so the step's progress can change locally
         * without reloading.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Parsing is lazy and parses once. For example, with stepType 20 (DRAW) the first call
         * builds a DrawLotsDetail from payload and stores it, and later calls return that same
         * object. An unknown stepType returns null unless setPayload supplied an object. A parse
         * that yields null is retried on the next call.
         */
        public Object getPayload() {
            if (payloadObject != null) {
                return payloadObject;
            }
            // For the four known types, payload must be non-null, because its toString is called
            // before parsing.
            switch (stepType) {
                case INTRODUCTION:
                    payloadObject = JsonUtils2.fromJson(payload.toString(), VideoDetail.class);
                    break;
                case EQUIPMENT_TEST:
                    payloadObject = JsonUtils2.fromJson(payload.toString(), DeviceCheckDetail.class);
                    break;
                case DRAW:
                    payloadObject = JsonUtils2.fromJson(payload.toString(), DrawLotsDetail.class);
                    break;
                case EXAM:
                    payloadObject = JsonUtils2.fromJson(payload.toString(), ExamDetail.class);
                    break;
                default:
                    break;
            }
            return payloadObject;
        }

        /**
         * Replaces the cached object and leaves the raw JSON untouched. Later getPayload calls
         * return this object whatever stepType is.
         */
        public void setPayload(Object payload) {
            this.payloadObject = payload;
        }
    }

    /**
     * 视频介绍
     */
    public static class VideoDetail extends BaseData {
        public String videoCoverUrl;
        public String introUrl;

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        /**
         * The video URL comes from the introUrl field.
         */
        public String getVideoUrl() {
            return introUrl;
        }
    }

    public static class DeviceCheckDetail extends BaseData {

        /**
         * UN_CHECK equals the int default of 0, but the constructor only ever stores AVAILABLE or
         * UNAVAILABLE.
         */
        public static final int UN_CHECK = 0;
        public static final int AVAILABLE = 1;
        public static final int UNAVAILABLE = -1;

        public int testResult;

        /**
         * true maps to AVAILABLE (1) and false maps to UNAVAILABLE (-1).
         */
        public DeviceCheckDetail(boolean available) {
            testResult = available ? AVAILABLE : UNAVAILABLE;
        }

        public int getTestResult() {
            return testResult;
        }
    }

    public static class DrawLotsDetail extends BaseData {
        public String drawHint;
        public DrawLots userDraw;

        public DrawLotsDetail(DrawLots userDraw, String drawHint) {
            this.userDraw = userDraw;
            this.drawHint = drawHint;
        }

        public String getDrawHint() {
            return drawHint;
        }

        public DrawLots getUserDraw() {
            return userDraw;
        }
    }

    public static class ExamDetail extends BaseData {

        /**
         * These values are compared against the status field below.
         */
        public static final int LATE = -1;
        public static final int NORMAL = 1;

        public JamSheet jamSheet;
        public int status;
        public String userHint;
        public String statusHint;
        public long examStartTime;
        public long examEndTime;

        public JamSheet getJamSheet() {
            return jamSheet;
        }

        public int getStatus() {
            return status;
        }

        public String getUserHint() {
            return userHint;
        }

        public String getStatusHint() {
            return statusHint;
        }

        public long getExamStartTime() {
            return examStartTime;
        }

        public long getExamEndTime() {
            return examEndTime;
        }
    }

    /**
     * Same field set as QuestionsData, held here as part of an ExamDetail.
     */
    public static class JamSheet extends BaseData {
        public long id;
        public String title;
        public long tikuPaperId;
        public String tikuPrefix;
        public long viewStartTime;
        public long viewEndTime;
        public boolean showBeforeExam;

        public long getId() {
            return id;
        }

        public long getTikuPaperId() {
            return tikuPaperId;
        }

        public String getTikuPrefix() {
            return tikuPrefix;
        }

        public String getTitle() {
            return title;
        }

        public long getViewEndTime() {
            return viewEndTime;
        }

        public long getViewStartTime() {
            return viewStartTime;
        }

        public boolean isShowBeforeExam() {
            return showBeforeExam;
        }
    }
}
