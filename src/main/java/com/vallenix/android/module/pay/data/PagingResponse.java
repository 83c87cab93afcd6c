/*
 * Wraps one page of a list response (the items, a nextId cursor, and a status code and message),
 * and writeJson turns the whole object back into JSON through JsonUtils2.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.network.IJsonable;

import java.util.List;

import unnamed.JsonUtils2;

public class PagingResponse<T> implements IJsonable {
    public long nextId;
    public List<T> datas;
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<T> getDatas() {
        return datas;
    }

    public String getMsg() {
        return msg;
    }

    public long getNextId() {
        return nextId;
    }

    @Override
    public String writeJson() {
        return JsonUtils2.toJson(this);
    }
}
