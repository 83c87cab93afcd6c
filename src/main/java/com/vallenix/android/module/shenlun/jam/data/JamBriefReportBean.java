/*
 * Persists one JamBriefReport as an ORMLite row of table jam_brief_report, with the whole report
 * serialized by Gson into value. The report constructor stamps the row with the current user's id,
 * or zero, and derives the string primary key from that uid and the report id.
 */
package com.vallenix.android.module.shenlun.jam.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.GsonProvider;
import unnamed.UserManager;

@DatabaseTable(tableName = "jam_brief_report")
public class JamBriefReportBean {
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_UID = "uid";

    @DatabaseField(id = true)
    public String id;
    @DatabaseField(uniqueIndexName = "uid_jamId")
    public long uid;
    @DatabaseField(uniqueIndexName = "uid_jamId")
    public long jamId;
    @DatabaseField
    public String value;
    @DatabaseField
    public long startTime;

    public JamBriefReportBean() {
    }

    /**
     * Joins uid and jamId with an underscore, e.g. uid 42 and jamId 7 give "42_7", the same pair
     * the unique index covers.
     */
    public String genId() {
        return String.format("%s_%s", this.uid, this.jamId);
    }

    public JamBriefReportBean(JamBriefReport report) {
        this.uid = UserManager.getInstance().getUserIdOrZero();
        this.jamId = report.getId();
        this.startTime = report.getStartTime();
        this.value = GsonProvider.getGson().toJson(report);
        // Runs last because genId reads the uid and jamId set above.
        this.id = genId();
    }
}
