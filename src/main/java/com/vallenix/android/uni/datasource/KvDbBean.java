/*
 * Maps key/value pairs to the ORMLite table "kvdb", using the key itself as the unique key.
 */
package com.vallenix.android.uni.datasource;

import com.vallenix.android.storage.kvdb.KvBean;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "kvdb")
public class KvDbBean extends KvBean {
    public KvDbBean(String key, String value) {
        super(key, value);
    }

    /**
     * ORMLite builds rows from query results through a no-argument constructor.
     */
    public KvDbBean() {
    }

    @Override
    public String genUniqKey() {
        return key;
    }
}
