/*
 * uniqKey is the table's primary key, so each key maps to a single row per user. For example, key
 * "theme" with user id 42 gives uniqKey "theme-42". The no-arg constructor lets ORMLite build
 * beans when reading rows.
 */
package com.vallenix.android.storage.kvdb;

import com.j256.ormlite.field.DatabaseField;

import unnamed.UserManager;

/**
 * One key/value row of a "kvdb" table. Rows are identified by genUniqKey(), which by default ties
 * the key to the signed-in user, so users sharing a database keep separate values.
 */
public abstract class KvBean {

    @DatabaseField(id = true, columnName = "uniqKey")
    public String uniqKey;

    @DatabaseField(columnName = "key")
    public String key;

    @DatabaseField(columnName = "value")
    public String value;

    @DatabaseField(columnName = "updateTime")
    public long updateTime;

    public KvBean() {
    }

    public KvBean(String key, String value) {
        this.key = key;
        this.value = value;
        // key must be set before genUniqKey runs, because the unique key is built from it.
        // updateTime records only the construction time.
        this.uniqKey = genUniqKey();
        this.updateTime = System.currentTimeMillis();
    }

    public String genUniqKey() {
        return key + "-" + UserManager.getInstance().getUserIdOrZero();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
