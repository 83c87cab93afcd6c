/*
 * Binds the fields inherited from KvBean to the ORMLite table named kv.
 */
package com.vallenix.android.smartpen.table;

import com.vallenix.android.storage.kvdb.KvBean;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "kv")
public class KvdbBean extends KvBean {
}
