/*
 * Keeps each item as a raw Gson JsonElement, leaving conversion to a concrete type to whoever
 * reads datas; the envelope fields come from Response.
 */
package com.vallenix.android.network.api2.data;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * An array answer of the server: code and message as in Response, the items in datas and the
 * total count of items on the server.
 */
public class ArrResponse extends Response {
    public List<JsonElement> datas;
    public int total;

    public List<JsonElement> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
