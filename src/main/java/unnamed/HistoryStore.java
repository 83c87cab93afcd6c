/*
 * Stores report history per user and per course: brief reports are kept as JSON rows of a
 * subclass-chosen record type in an ORMLite database, and two long values per course live in a
 * key-value table. Subclasses supply the database helper, and every query and key is scoped by
 * course and by the id from getUserIdOrZero. saveReports builds records reflectively from a
 * (String, BriefReport) constructor, while queryReports parses each row's JSON back into a
 * BriefReport.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.BriefReport;
import com.vallenix.android.storage.kvdb.KvBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class HistoryStore {
    /**
     * The record type must have a public constructor taking (String course, BriefReport report),
     * which saveReports looks up by reflection.
     */
    public Class<? extends HistoryRecord> recordClass;
    public Class<? extends KvBean> kvClass;

    public HistoryStore(Class<? extends HistoryRecord> recordClass, Class<? extends KvBean> kvClass) {
        this.recordClass = recordClass;
        this.kvClass = kvClass;
    }

    public abstract OrmLiteSqliteOpenHelper getHelper();
    public <T, ID> RuntimeExceptionDao<T, ID> getDao(Class clazz) {
        return getHelper().getRuntimeExceptionDao(clazz);
    }

    /**
     * Key shape is label-course-userId, so course "math" for user 42 gives
     * "mkds.history.version.label-math-42".
     */
    public static String versionLabelKey(String course) {
        return String.format("%s-%s-%s", "mkds.history.version.label", course, UserManager.getInstance().getUserIdOrZero());
    }

    public static String userHistoryKey(String course){
        return String.format("%s-%s-%s", "mkds.history.version.user", course, UserManager.getInstance().getUserIdOrZero());
    }


    /**
     * Deletes only the current user's rows for this course; returns false when the delete throws
     * SQLException.
     */
    public boolean deleteByCourse(String course) {
        try {
            DeleteBuilder builder = getDao(recordClass).deleteBuilder();
            builder.where()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero())
                    .and()
                    .eq("tiCourse", course);
            builder.delete();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }


    public List<BriefReport> queryReports(String course) {
        try {

            // Rows are ordered by ascending startTime, so the returned reports run oldest first.
            QueryBuilder builder = getDao(recordClass).queryBuilder();
            List<HistoryRecord> records = builder.orderBy("startTime", true)
                    .where()
                    .eq("uid", UserManager.getInstance().getUserIdOrZero())
                    .and()
                    .eq("tiCourse", course)
                    .query();
            List<BriefReport> reports = new ArrayList<>();
            for (HistoryRecord record : records) {
                // Each row's value field holds the report serialized as JSON.
                reports.add(JsonUtils2.fromJson(record.value, BriefReport.class));
            }
            return reports;
        } catch (SQLException e) {
            e.printStackTrace();
            // On a query failure the method returns an empty list rather than null, so callers can
            // iterate without a check.
            return new ArrayList<>();
        }

    }

    public long getVersion(String course) {
        // Returns 0 when no version was ever stored for this user and course.
        return newKvStore().getLong(versionLabelKey(course), 0);
    }

    /**
     * Builds a new KvCache over the same helper on every call.
     */
    public KvCache newKvStore() {
        return new KvCache(getHelper(), kvClass);
    }

    public long getUserValue(String course) {
        return newKvStore().getLong(userHistoryKey(course), 0);
    }

    public boolean saveReports(String course, List<BriefReport> reports) {
        try {
            RuntimeExceptionDao<HistoryRecord, Long> dao = getDao(recordClass);
            for (BriefReport report : reports) {
                // Any failure while constructing or writing a record ends the loop and returns
                // false, and reports already written stay in the table.
                HistoryRecord record = recordClass.getConstructor(String.class, BriefReport.class).newInstance(course, report);
                // createOrUpdate updates a row that already has the record's id instead of failing
                // on the duplicate.
                dao.createOrUpdate(record);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setVersion(String course, long version) {
        return newKvStore().putLong(versionLabelKey(course), version);
    }

    public boolean setUserValue(String course, long value) {
        return newKvStore().putLong(userHistoryKey(course), value);
    }
}
