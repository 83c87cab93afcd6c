/*
 * Generic page of typed items with an int cursor. writeJson serializes this whole object, both
 * fields included, through the shared Gson from JsonMapper.
 */
package com.vallenix.android.network.api2.data;

import com.vallenix.android.network.IJsonable;

import java.util.List;

import unnamed.JsonMapper;

/**
 * A list answer of the server: the items in datas, with the cursor of the next page.
 */
public class ListResponse<T> implements IJsonable {
    public List<T> datas;
    public int cursor;

    public List<T> getDatas() {
        return datas;
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public String writeJson() {
        return JsonMapper.getGson().toJson(this);
    }
}
