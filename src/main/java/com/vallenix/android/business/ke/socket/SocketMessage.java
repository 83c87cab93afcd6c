/*
 * Models a socket message as a type string and a raw JSON payload; the constants name the type
 * values the code knows.
 */
package com.vallenix.android.business.ke.socket;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonUtils2;

public class SocketMessage extends BaseData {
    public static final String TYPE_SMART_PEN_QUICK_QUESTION = "QUICK_QUESTION";
    public static final String TYPE_COIN_GET = "POINTS";
    public static final String TYPE_MNMS_EXERCISE = "EXERCISE";
    public static final String TYPE_INTERVIEW_JAM = "INTERVIEW_JAM";

    public String type;
    public JsonElement payload;

    /**
     * Builds the outgoing text by putting the type and payload into a map under "type" and
     * "payload", the same names as this class's two fields, and serializing that map to JSON.
     */
    public static String encode(String type, Object payload) {
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.put("type", type);
        messageMap.put("payload", payload);
        return JsonUtils2.toJson(messageMap);
    }
}
