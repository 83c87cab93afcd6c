/*
 * The fields hold a frame's numeric type and its payload, kept as a raw JsonElement for a reader
 * to parse by type. encode builds an outgoing frame as a JSON object with the same two keys,
 * serialized through the shared Gson instance.
 */
package com.vallenix.android.module.pk.socket;

import com.google.gson.JsonElement;
import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

import unnamed.GsonProvider;

/** A PK socket frame: a numeric message type and its payload. */
public class SocketMessage extends BaseData {
    public int type;
    public JsonElement payload;

    public int type() {
        return type;
    }

    public JsonElement getPayload() {
        return payload;
    }

    public static String encode(int type, Object payload) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("payload", payload);
        return GsonProvider.getGson().toJson(message);
    }
}
