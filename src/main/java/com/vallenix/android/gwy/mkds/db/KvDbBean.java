/*
 * ORMLite row for the kvdb table, holding string key-value pairs through KvBean; the empty
 * constructor lets ORMLite instantiate rows.
 */
package com.vallenix.android.gwy.mkds.db;

import com.vallenix.android.storage.kvdb.KvBean;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "kvdb")
public class KvDbBean extends KvBean {

    public KvDbBean() {
    }

    public KvDbBean(String key, String value) {
        super(key, value);
    }
}
