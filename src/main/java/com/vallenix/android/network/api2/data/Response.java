/*
 * Holds one server reply as an integer code, a raw JSON payload and a message, and turns itself
 * back into JSON text through the shared Gson from JsonMapper.
 */
package com.vallenix.android.network.api2.data;

import com.vallenix.android.network.IJsonable;
import com.google.gson.JsonElement;

import unnamed.JsonMapper;

public class Response implements IJsonable{
    public static final int ERROR = -1;
    public static final int SUCC = 1;

    public int code;
    public JsonElement data;
    public String msg;

    public int getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String writeJson() {
        return JsonMapper.getGson().toJson(this);
    }
}
