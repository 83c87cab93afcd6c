/*
 * Parses a post's extra card from JSON in two steps. from reads the outer type and jumpUrl and
 * keeps the payload as a raw Gson JsonElement. getPayload then converts that element into
 * whichever payload class the caller picks for the type. Both steps return null instead of
 * throwing, so callers must check for null.
 */
package com.vallenix.android.moment.post.data;

import android.text.TextUtils;

import com.google.gson.JsonElement;

import java.util.List;

import unnamed.JsonUtils2;

/**
 * The extra card a post carries in its extraInfo JSON: a type (jingpinban, studyRoom, checkIn,
 * shuatiban), where tapping it leads, and a payload whose fields depend on the type.
 */
public class ClientExtra {
    public String type;
    public String jumpUrl;
    /**
     * Kept unparsed because its shape depends on type, and converted only when getPayload is
     * called.
     */
    public JsonElement payload;

    /**
     * Null for empty or unreadable JSON.
     */
    public static ClientExtra from(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Gson reports malformed JSON and type mismatches as runtime exceptions, and this catch
        // turns them into null.
        try {
            return JsonUtils2.getGson().fromJson(json, ClientExtra.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * The payload read as the given type, or null when missing or unreadable.
     */
    public <T> T getPayload(Class<T> payloadClass) {
        // A null field and a JsonNull element both count as no payload.
        if (payload == null || payload.isJsonNull()) {
            return null;
        }
        try {
            return JsonUtils2.getGson().fromJson(payload, payloadClass);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Holds the fields shared by all card payloads; the three empty subclasses add nothing, so
     * they read the same JSON fields as this class.
     */
    public static class BasePayload {
        public String icon;
        public String title;
        public String desc;
        public String actionTitle;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getActionTitle() {
            return actionTitle;
        }
    }

    public static class StudyRoomPayload extends BasePayload {
    }

    public static class CampCheckInPayload extends BasePayload {
    }

    public static class CampShuatibanPayload extends BasePayload {
    }

    /**
     * A class review shared from jingpinban: the class name, the star score and the chosen tags.
     */
    public static class JingpinbanPayload extends BasePayload {
        public String classTitle;
        /**
         * Read as an int, so a fractional score in the JSON fails conversion and getPayload
         * returns null.
         */
        public int score;
        public List<String> tags;

        public String getClassTitle() {
            return classTitle;
        }

        public int getScore() {
            return score;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
