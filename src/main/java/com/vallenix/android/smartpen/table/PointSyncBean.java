/*
 * Maps FbPointBean's point fields unchanged to the point_sync table.
 */
package com.vallenix.android.smartpen.table;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = PointSyncBean.TABLE)
public class PointSyncBean extends FbPointBean {
    public final static String TABLE = "point_sync";
}
