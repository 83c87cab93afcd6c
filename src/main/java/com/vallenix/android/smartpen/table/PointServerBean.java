/*
 * Stores points in point_server_cache, adding serverPointId, which is read from JSON key
 * autoIncrIdx and uniquely indexed. Its copy constructor leaves serverPointId at 0, and the
 * inherited convert() leaves it out.
 */
package com.vallenix.android.smartpen.table;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = PointServerBean.TABLE)
public class PointServerBean extends FbPointBean {
    public final static String TABLE = "point_server_cache";
    public final static String KEY_SERVER_POINT_ID = "serverPointId";

    @SerializedName("autoIncrIdx")
    @DatabaseField(uniqueIndex = true)
    public long serverPointId;

    public PointServerBean() {
    }

    public PointServerBean(FbPointBean source) {
        super(source);
    }

}
