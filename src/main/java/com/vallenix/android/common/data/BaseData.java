/*
 * Base for data objects: writeJson turns the whole instance into JSON through GsonProvider, and
 * isValid is true unless a subclass overrides it.
 */
package com.vallenix.android.common.data;

import com.vallenix.android.network.IJsonable;

import unnamed.GsonProvider;

/**
 * 数据基类
 */
public class BaseData implements IJsonable {

    /**
     * 序列化为 JSON 字符串
     */
    public String writeJson() {
        return GsonProvider.toJson(this);
    }

    public boolean isValid() {
        return true;
    }
}
