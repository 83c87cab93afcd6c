/*
 * Keeps key-value records in their own "paper_pdf" table, reusing KvDbBean's fields and key rule;
 * marked deprecated.
 */
package com.vallenix.android.module.shenlun.storage.db.table;

import com.j256.ormlite.table.DatabaseTable;

/**
 * db表结构 题目pdf记录
 */
@DatabaseTable(tableName = "paper_pdf")
@Deprecated
public class PaperPdfBean extends KvDbBean {
    public PaperPdfBean() {
    }

    public PaperPdfBean(String key, String value) {
        super(key, value);
    }
}
