/*
 * Stores points in point_server_cache with a uniquely indexed serverPointId, read from JSON key
 * autoIncrIdx. Copying from an FbPointBean leaves the id at 0, so it must be set before insert.
 */
package com.vallenix.android.smartpen.table;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = PointServerCacheBean.TABLE)
public class PointServerCacheBean extends FbPointBean {
    public final static String TABLE = "point_server_cache";

    @SerializedName("autoIncrIdx")
    @DatabaseField(uniqueIndex = true)
    public long serverPointId;

    public PointServerCacheBean() {

    }

    public PointServerCacheBean(FbPointBean source) {
        super(source);
    }

    /**
     * Adds serverPointId to the base values. Only calls through this instance method include it;
     * the static FbPointBean.convert(bean) does not.
     */
    @Override
    public ContentValues convert() {
        ContentValues values = super.convert();
        values.put("serverPointId", serverPointId);
        return values;
    }
}
