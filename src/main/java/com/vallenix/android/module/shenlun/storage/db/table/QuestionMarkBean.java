package com.vallenix.android.module.shenlun.storage.db.table;

import com.j256.ormlite.table.DatabaseTable;

import com.vallenix.android.storage.kvdb.KvBean;

/**
 * db表结构 题目标记
 */
@DatabaseTable(tableName = "question_mark")
public class QuestionMarkBean extends KvBean {
}
