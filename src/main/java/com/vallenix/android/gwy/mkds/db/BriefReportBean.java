/*
 * ORMLite row type for the mkds_brief_report table, storing a BriefReport under a string key
 * through HistoryRecord.
 */
package com.vallenix.android.gwy.mkds.db;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.HistoryRecord;

@DatabaseTable(tableName = "mkds_brief_report")
public class BriefReportBean extends HistoryRecord {

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads.
     */
    public BriefReportBean() {
    }

    public BriefReportBean(String key, BriefReport value) {
        super(key, value);
    }
}
