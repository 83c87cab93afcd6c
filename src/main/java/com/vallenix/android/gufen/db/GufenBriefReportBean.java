/*
 * ORMLite entity for the gufen_brief_report table, keeping BriefReport values under string keys
 * through HistoryRecord.
 */
package com.vallenix.android.gufen.db;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.HistoryRecord;

@DatabaseTable(tableName = "gufen_brief_report")
public class GufenBriefReportBean extends HistoryRecord {

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public GufenBriefReportBean() {
    }

    public GufenBriefReportBean(String key, BriefReport value) {
        super(key, value);
    }
}
