/*
 * Maps key-value rows to the "kvdb" table. The empty constructor lets the ORM create instances,
 * and genUniqKey uses the key itself as the unique key.
 */
package com.vallenix.android.module.shenlun.storage.db.table;

import com.j256.ormlite.table.DatabaseTable;

import com.vallenix.android.storage.kvdb.KvBean;

/**
 * db表结构 key-value
 */
@DatabaseTable(tableName = "kvdb")
public class KvDbBean extends KvBean {

    public KvDbBean() {
    }

    public KvDbBean(String key, String value) {
        super(key, value);
    }

    @Override
    public String genUniqKey() {
        return key;
    }
}
