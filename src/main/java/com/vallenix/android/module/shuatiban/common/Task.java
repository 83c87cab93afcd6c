/*
 * One daily task with type and status codes, title, subtitle, teacher, a user enrolment id and a
 * raw JSON payload. getTask parses that payload on demand into whichever TaskPayload subclass the
 * caller asks for; a null payload gives null.
 */
package com.vallenix.android.module.shuatiban.common;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import unnamed.JsonUtils2;

public class Task extends BaseData {
    // 任务类型
    public static final int TYPE_LIVE_SHUATI = 1;
    public static final int TYPE_POST_EXERCISE = 2;
    public static final int TYPE_MICRO_LESSON = 3;
    public static final int TYPE_RAPID_CALC = 4;
    // 任务状态
    public static final int STATUS_COMING = 1;
    /**
     * Status values are 1, 3, 5 and 10, which are not consecutive, so they are matched exactly.
     */
    public static final int STATUS_ONGOING = 3;
    public static final int STATUS_UNFINISHED = 5;
    public static final int STATUS_FINISHED = 10;

    public int id;
    public int status;
    public String subTitle;
    public String suggest;
    public int taskType;
    public Teacher teacher;
    public String title;
    /**
     * Kept as raw JSON so its layout can differ by task type until getTask parses it.
     */
    public JsonElement payload;
    public long userPrimeShuatiId;


    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuggest() {
        return suggest;
    }

    /**
     * Turns the payload back into a JSON string and parses it as the requested class, building a
     * new object on every call. Changes to the returned object never reach payload.
     */
    public <T extends TaskPayload> T getTask(Class<T> taskPayload) {
        if (payload == null) {
            return null;
        }
        return JsonUtils2.fromJson(payload.toString(), taskPayload);
    }

    public int getTaskType() {
        return taskType;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public long getUserPrimeShuatiId() {
        return userPrimeShuatiId;
    }

    /**
     * Status is the only field with a setter, so a task's state can be changed in place.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Base of the four payload classes; holds its own taskType read from the payload JSON.
     */
    public static class TaskPayload extends BaseData {
        public int taskType;
        public int getTaskType() {
            return taskType;
        }
    }

    public static class LiveTask extends TaskPayload {
        public PrefixEpisode episode;
        public int liveExerciseCount;

        public PrefixEpisode getEpisode() {
            return episode;
        }

        public int getLiveExerciseCount() {
            return liveExerciseCount;
        }
    }

    public static class ExerciseTask extends TaskPayload {
        public TikuExercise tikuExercise;

        public TikuExercise getTikuExercise() {
            return tikuExercise;
        }
    }

    public static class MiniEpisodeTask extends TaskPayload {
        public PrefixEpisode episode;

        public PrefixEpisode getEpisode() {
            return episode;
        }
    }

    public static class RapidCalculateTask extends TaskPayload {
        public String jumpUrl;
        public String wechatId;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getWechatId() {
            return wechatId;
        }
    }
}
