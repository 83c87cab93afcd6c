/*
 * ORMLite entity for the kvdb table, storing string key/value pairs through KvBean.
 */
package com.vallenix.android.gufen.db;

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
