/*
 * Models a room event received as JSON, with an integer type and action plus a raw `extra` string.
 * The string is turned into a typed payload only when it is asked for. `getLottery` parses `extra`
 * once and keeps the result in `payloadObj`, so later calls reuse the same object. The nested
 * subclass adds two time fields under JSON names that differ from the field names.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.module.video.engine.JsonUtil;
import com.google.gson.annotations.SerializedName;

public class RoomEvent {

    public static final int TYPE_INTERVIEW_JAM_QUESTION = 1;
    public static final int TYPE_LOTTERY = 4;
    public static final int TYPE_GRAPH_CUTTING = 5;

    public int type;
    public int action;
    public String extra;

    /**
     * Holds the decoded payload so that `extra` is parsed at most once while a `LotteryData` is
     * kept here. Gson skips transient fields, so this is never read from or written to JSON.
     */
    public transient Object payloadObj;

    /**
     * Parses `extra` only for type 4 events when no `LotteryData` is cached and `extra` is
     * non-null. It returns whatever `LotteryData` sits in `payloadObj`, even when `type` has since
     * changed. It returns null when nothing was parsed, for example for a type 5 event.
     */
    public LotteryData getLottery() {
        if (type == RoomEvent.TYPE_LOTTERY && !(payloadObj instanceof LotteryData) && extra != null) {
            payloadObj = JsonUtil.getDeserializer().fromJson(extra, LotteryData.class);
        }
        if (payloadObj instanceof LotteryData) {
            return (LotteryData) payloadObj;
        } else {
            return null;
        }
    }

    public static class LotteryData {
        public static final int STATUS_START = 0;
        public static final int STATUS_END = 1;
        public static final int STATUS_RESULT = 2;

        public long activityId;
        public long activityItemId;
        public int status;
    }


    public static class BszxRoomEvent extends RoomEvent {

        public static final int ACTION_EXERCISE = 1;
        public static final int ACTION_QA = 2;

        public static final String EXTRA_EXERCISE_SEND = "1";
        public static final String EXTRA_EXERCISE_RECEIVE = "2";

        /**
         * Maps the JSON key "lapsed_time" onto `elapsedTime`, so the JSON key and the Java field
         * name differ on purpose.
         */
        @SerializedName("lapsed_time")
        public long elapsedTime;

        @SerializedName("happened_time")
        public long happenedTime;
    }

    public static final int TYPE_BSZX = 3;

    public static final int ACTION_INTERVIEW_JAM_OPEN = 1;
}
