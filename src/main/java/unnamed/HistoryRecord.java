/*
 * Base ORMLite entity for stored reports. The second constructor copies a BriefReport's id and
 * start time into columns and serialises the whole report into value. It then derives the primary
 * key from the current user, the course and the report id.
 */
package unnamed;

import com.j256.ormlite.field.DatabaseField;
import com.vallenix.android.gwy.mkds.data.BriefReport;

/**
 * One stored report of a user's history: the report as JSON in value, with the user, course and
 * start time to query by. A report is stored once per user and course (the id is built from them).
 */
public abstract class HistoryRecord {

    @DatabaseField(id = true, columnName = "uniqKey")
    public String uniqKey;

    @DatabaseField(columnName = "uid")
    public int uid;

    @DatabaseField(columnName = "tiCourse")
    public String tiCourse;

    @DatabaseField(columnName = "reportId")
    public int reportId;

    @DatabaseField(columnName = "startTime")
    public long startTime;

    @DatabaseField(columnName = "value")
    public String value;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public HistoryRecord() {
    }

    public HistoryRecord(String tiCourse, BriefReport report) {
        this.uid = UserManager.getInstance().getUserIdOrZero();
        this.tiCourse = tiCourse;
        this.reportId = report.getId();
        this.startTime = report.getStartTime();
        this.value = JsonUtils2.toJson(report);
        // uid must be assigned before this line because the key reads the field. For example, uid
        // 7, course "xc" and report 1001 give "7-xc-1001", so storing the same report again for
        // that user and course produces the same id.
        this.uniqKey = String.format("%s-%s-%s", uid, tiCourse, reportId);
    }
}
