/*
 * Carries a room id, a type and a JSON `data` string that can be decoded into a map from integer
 * user keys to long durations.
 */
package com.vallenix.android.module.video.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.engine.JsonUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class RoomExtraInfo {
    @SerializedName("room_id")
    public int roomId;

    public int type;
    public String data;
    public Map<Integer, Long> userDurationMap;

    @Nullable
    public Map<Integer, Long> getUserDurationMap() {
        if (TextUtils.isEmpty(data)) {
            userDurationMap = Collections.emptyMap();
        } else {
            Type type = new TypeToken<Map<Integer, Long>>(){}.getType();
            userDurationMap = JsonUtil.fromJson(data, type);
        }
        return userDurationMap;
    }
}
